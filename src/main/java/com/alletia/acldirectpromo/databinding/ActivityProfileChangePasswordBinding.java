/*
 * Wraps the change-password screen, which has three edit texts and a progress bar inside an inner
 * linear layout that also includes a toolbar. The static tables set up at class load let
 * mapBindings place every view into 7 slots. The constructor then casts the slots into fields and
 * marks everything dirty. A locked bit mask records a toolbar change (bit 1) or a full rebind (bit
 * 2). executeBindings clears that mask and forwards to the toolbar binding, because this layout
 * has no expressions of its own.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLEdittext;
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;

public class ActivityProfileChangePasswordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ACLEdittext etActual;
    public final ACLEdittext etConfirmar;
    public final ACLEdittext etNueva;
    /**
     * Pending work as bits: 1 means the toolbar changed and 2 means a full rebind was requested.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    /**
     * The inner layout that contains the toolbar; it is kept so its mapping tag can be cleared.
     */
    private final LinearLayout mboundView1;
    public final ACLProgressBar pb;
    public final ToolbarBinding toolbar;

    public ActivityProfileChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 means the toolbar is the only observed local field.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Seven slots: 0 is the root, 1 the inner LinearLayout, 2 the toolbar binding and 3 to 6
        // the views found by id. Note that etNueva is slot 4 and etConfirmar is slot 5, as set in
        // the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etActual = (ACLEdittext) bindings[3];
        this.etConfirmar = (ACLEdittext) bindings[5];
        this.etNueva = (ACLEdittext) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Removes the mapping tag from the inner layout.
        this.mboundView1.setTag(null);
        this.pb = (ACLProgressBar) bindings[6];
        this.toolbar = (ToolbarBinding) bindings[2];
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
        // A pending toolbar binding also counts as pending here.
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
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resets the mask under the lock, so later changes set fresh bits.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The pass only forwards to the toolbar binding.
        this.toolbar.executePendingBindings();
    }

    public static ActivityProfileChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProfileChangePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_profile_change_password, root, attachToRoot, bindingComponent);
    }

    public static ActivityProfileChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileChangePasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout detached and then checks its tag through bind.
        return bind(inflater.inflate(R.layout.activity_profile_change_password, null, false), bindingComponent);
    }

    public static ActivityProfileChangePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException naming the tag actually found.
        if ("layout/activity_profile_change_password_0".equals(view.getTag())) {
            return new ActivityProfileChangePasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        sIncludes = includedLayouts;
        // The toolbar sits under slot 1, the inner LinearLayout, not under the root, and its
        // binding fills slot 2.
        includedLayouts.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are for views located by id; these numbers must match the casts in the
        // constructor.
        sViewsWithIds.put(R.id.etActual, 3);
        sViewsWithIds.put(R.id.etNueva, 4);
        sViewsWithIds.put(R.id.etConfirmar, 5);
        sViewsWithIds.put(R.id.pb, 6);
    }
}
