/*
 * Wraps the profile camera screen, which holds a camera view, a capture button, a preview panel
 * with a zoomable image and two buttons, plus an included toolbar. Static tables set up at class
 * load tell mapBindings where each view lands in 8 slots. The constructor casts those slots into
 * fields and marks everything dirty. One locked bit mask records a toolbar change (bit 1) or a
 * full rebind (bit 2). executeBindings clears the mask and forwards to the toolbar binding,
 * because no expressions belong to this layout.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.cameraview.CameraView;
import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLButton;
import com.alletia.sbaseobjects.views.imageZoom.ImageViewTouch;

public class ActivityProfileCameraBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending work as bits: 1 means the toolbar changed and 2 means a full rebind was requested.
     */
    private long mDirtyFlags;
    public final RelativeLayout activityProfileCamera;
    public final CameraView camera;
    public final ACLButton confirmar;
    public final LinearLayout linearPreview;
    public final ImageViewTouch preview;
    public final ACLButton repetir;
    public final FloatingActionButton takePicture;
    /**
     * Observed as local field 0, the only observed field here.
     */
    public final ToolbarBinding toolbar;

    static {
        // Eight slots: 0 is the root, 1 the toolbar binding and 2 to 7 the views located by id.
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        // The toolbar is included directly under the root (slot 0), and its binding fills slot 1.
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera, 2);
        sViewsWithIds.put(R.id.take_picture, 3);
        sViewsWithIds.put(R.id.linearPreview, 4);
        sViewsWithIds.put(R.id.preview, 5);
        sViewsWithIds.put(R.id.repetir, 6);
        sViewsWithIds.put(R.id.confirmar, 7);
    }

    public ActivityProfileCameraBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 means a single observed local field, the toolbar.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slot indices must match the static tables. For example, R.id.camera maps to slot 2,
        // which is cast into camera below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityProfileCamera = (RelativeLayout) bindings[0];
        // Removes the tag used to find the root during mapping.
        this.activityProfileCamera.setTag(null);
        this.camera = (CameraView) bindings[2];
        this.confirmar = (ACLButton) bindings[7];
        this.linearPreview = (LinearLayout) bindings[4];
        this.preview = (ImageViewTouch) bindings[5];
        this.repetir = (ACLButton) bindings[6];
        this.takePicture = (FloatingActionButton) bindings[3];
        this.toolbar = (ToolbarBinding) bindings[1];
        setRootTag(root);
        // Runs last because invalidateAll dereferences toolbar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, so a pending bit 1 is absorbed into the full rebind.
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this mask or the toolbar binding has something
        // outstanding.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The layout declares no variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 on the toolbar sets bit 1, and returning true requests a rebind.
                    // Other field ids are ignored.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Resets the mask under the lock, so changes flagged afterwards survive for the next pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The whole pass is delegated to the toolbar binding.
        this.toolbar.executePendingBindings();
    }

    public static ActivityProfileCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProfileCameraBinding) DataBindingUtil.inflate(inflater, R.layout.activity_profile_camera, root, attachToRoot, bindingComponent);
    }

    public static ActivityProfileCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileCameraBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout detached and passes it to bind, which checks the tag.
        return bind(inflater.inflate(R.layout.activity_profile_camera, null, false), bindingComponent);
    }

    public static ActivityProfileCameraBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileCameraBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws a RuntimeException that shows
        // the tag actually found.
        if ("layout/activity_profile_camera_0".equals(view.getTag())) {
            return new ActivityProfileCameraBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
