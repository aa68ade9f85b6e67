/*
 * Binds a form layout made of labels, two ACLEdittext inputs, an EditText, a toggle inside a
 * frame, four separator views and a progress bar, plus an included toolbar. A single tree walk
 * fills a 16-slot array that the constructor casts into fields. After that, mDirtyFlags, guarded
 * by locking on the instance, records full invalidations and toolbar changes. executeBindings
 * clears the flags and runs the toolbar's pending bindings, the only rebind work since the layout
 * declares no variables. Instances come from inflate or bind, which checks the root's tag.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLEdittext;
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;

public class ActivityReclamacionesBinding extends ViewDataBinding {

    /**
     * Sixteen slots: slot 0 is the root RelativeLayout, slot 1 the toolbar binding, and slots 2 to
     * 15 the views with ids.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include hangs off the root at slot 0, and its ToolbarBinding is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        // Slots follow this id table, for example R.id.etEmail in slot 8 becomes etEmail and
        // R.id.separator4 in slot 14 becomes separator4.
        sViewsWithIds.put(R.id.txtPedido, 2);
        sViewsWithIds.put(R.id.frameToggleBtn, 3);
        sViewsWithIds.put(R.id.toggleBtn, 4);
        sViewsWithIds.put(R.id.txtPedidoContent, 5);
        sViewsWithIds.put(R.id.separator1, 6);
        sViewsWithIds.put(R.id.txtEmail, 7);
        sViewsWithIds.put(R.id.etEmail, 8);
        sViewsWithIds.put(R.id.separator2, 9);
        sViewsWithIds.put(R.id.txtTelefono, 10);
        sViewsWithIds.put(R.id.etTelefono, 11);
        sViewsWithIds.put(R.id.separator3, 12);
        sViewsWithIds.put(R.id.etMensaje, 13);
        sViewsWithIds.put(R.id.separator4, 14);
        sViewsWithIds.put(R.id.pbReclamaciones, 15);
    }
    // views
    public final ACLEdittext etEmail;
    public final EditText etMensaje;
    public final ACLEdittext etTelefono;
    public final FrameLayout frameToggleBtn;
    /**
     * Kept only so the root's tag can be cleared.
     */
    private final RelativeLayout mboundView0;
    public final ACLProgressBar pbReclamaciones;
    public final View separator1;
    public final View separator2;
    public final View separator3;
    public final View separator4;
    public final ToggleButton toggleBtn;
    public final ToolbarBinding toolbar;
    public final TextView txtEmail;
    public final TextView txtPedido;
    public final TextView txtPedidoContent;
    public final TextView txtTelefono;
    /**
     * Bits: 0x1 means the toolbar changed and 0x2 means everything is invalid. The -1 start
     * reports pending work until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityReclamacionesBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is reserved for the toolbar, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1);
        // The casts below depend on matching types: etMensaje is read as a plain EditText while
        // the email and phone inputs are ACLEdittext, and the separators are plain View. A type
        // change in the layout without a change here throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.etEmail = (ACLEdittext) bindings[8];
        this.etMensaje = (EditText) bindings[13];
        this.etTelefono = (ACLEdittext) bindings[11];
        this.frameToggleBtn = (FrameLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root carries a tag to clear; setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.pbReclamaciones = (ACLProgressBar) bindings[15];
        this.separator1 = (View) bindings[6];
        this.separator2 = (View) bindings[9];
        this.separator3 = (View) bindings[12];
        this.separator4 = (View) bindings[14];
        this.toggleBtn = (ToggleButton) bindings[4];
        this.toolbar = (ToolbarBinding) bindings[1];
        this.txtEmail = (TextView) bindings[7];
        this.txtPedido = (TextView) bindings[2];
        this.txtPedidoContent = (TextView) bindings[5];
        this.txtTelefono = (TextView) bindings[10];
        setRootTag(root);
        // Placed after all fields are set, because invalidateAll calls toolbar.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending toolbar bit with the broader full-invalidation
                // bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar first ensures the scheduled rebind finds work in it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the toolbar is queried afterwards without it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every call returns false and leaves state unchanged.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, can trigger a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1 only for toolbar fieldId 0; the true result requests a
                        // rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so bits set by a later change
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All rebind work is delegated to the toolbar, since no view here has expressions.
        toolbar.executePendingBindings();
    }
    public static ActivityReclamacionesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReclamacionesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent and attaches only when attachToRoot is
        // true.
        return (ActivityReclamacionesBinding)DataBindingUtil.<ActivityReclamacionesBinding>inflate(inflater, R.layout.activity_reclamaciones, root, attachToRoot, bindingComponent);
    }
    public static ActivityReclamacionesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReclamacionesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the XML root's layout_ attributes are not applied, then
        // defers to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_reclamaciones, null, false), bindingComponent);
    }
    public static ActivityReclamacionesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReclamacionesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_reclamaciones_0" is accepted. A null or foreign tag
        // throws a RuntimeException with that tag in its message.
        if (!"layout/activity_reclamaciones_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReclamacionesBinding(bindingComponent, view);
    }

}
