/*
 * Binds the personal-data edit form: an included toolbar above eleven label and edit-text pairs.
 * The constructor turns one mapBindings pass over the root into 24 typed fields, and the edit
 * texts are exposed as public final fields with no value bound by expression. Dirty state is
 * shared among invalidateAll, onChangeToolbar and executeBindings through mDirtyFlags and the
 * instance lock, with each rebind passing through to the toolbar binding. New instances come from
 * the inflate overloads or from bind, which first verifies the view's layout tag.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityProfilePersonalDataEditBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 slots are 0 for the root, 1 for the toolbar include, and 2 to 23 for the 22 id'd
        // views, which alternate label then edit text (even slot label, odd slot edit text).
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        // Registers the toolbar include at the root (index 0) into slot 1, inflated from the
        // toolbar layout.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.alletia.acldirectpromo.R.layout.toolbar});
        // Each put ties a resource id to the slot its view occupies; the constructor reads the
        // same indexes, e.g. tvMail from slot 22 and etMail from 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvNombre, 2);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.etNombre, 3);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tv1Apellido, 4);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.et1Apellido, 5);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tv2Apellido, 6);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.et2Apellido, 7);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvDni, 8);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.etDni, 9);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvTelefon, 10);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.etTelefon, 11);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvMovil, 12);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.etMovil, 13);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvDireccion, 14);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.etDireccion, 15);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvCP, 16);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.etCP, 17);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvCiudad, 18);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.etCiudad, 19);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvProvincia, 20);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.etProvincia, 21);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvMail, 22);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.etMail, 23);
    }
    /**
     * Bitset with 0x1 for a toolbar change and 0x2 for a full invalidate; the -1 value lasts only
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    public final com.alletia.acldirectpromo.customstuff.views.ACLEdittext et1Apellido;
    public final com.alletia.acldirectpromo.customstuff.views.ACLEdittext et2Apellido;
    public final com.alletia.acldirectpromo.customstuff.views.ACLEdittext etCP;
    public final com.alletia.acldirectpromo.customstuff.views.ACLEdittext etCiudad;
    public final com.alletia.acldirectpromo.customstuff.views.ACLEdittext etDireccion;
    public final com.alletia.acldirectpromo.customstuff.views.ACLEdittext etDni;
    public final com.alletia.acldirectpromo.customstuff.views.ACLEdittext etMail;
    public final com.alletia.acldirectpromo.customstuff.views.ACLEdittext etMovil;
    public final com.alletia.acldirectpromo.customstuff.views.ACLEdittext etNombre;
    public final com.alletia.acldirectpromo.customstuff.views.ACLEdittext etProvincia;
    public final com.alletia.acldirectpromo.customstuff.views.ACLEdittext etTelefon;
    private final android.widget.LinearLayout rootLayout;
    public final com.alletia.acldirectpromo.databinding.ToolbarBinding toolbar;
    public final android.widget.TextView tv1Apellido;
    public final android.widget.TextView tv2Apellido;
    public final android.widget.TextView tvCP;
    public final android.widget.TextView tvCiudad;
    public final android.widget.TextView tvDireccion;
    public final android.widget.TextView tvDni;
    public final android.widget.TextView tvMail;
    public final android.widget.TextView tvMovil;
    public final android.widget.TextView tvNombre;
    public final android.widget.TextView tvProvincia;
    public final android.widget.TextView tvTelefon;

    public ActivityProfilePersonalDataEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 tells the base class that one local field (the toolbar, id 0) can report
        // changes.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.et1Apellido = (com.alletia.acldirectpromo.customstuff.views.ACLEdittext) bindings[5];
        this.et2Apellido = (com.alletia.acldirectpromo.customstuff.views.ACLEdittext) bindings[7];
        this.etCP = (com.alletia.acldirectpromo.customstuff.views.ACLEdittext) bindings[17];
        this.etCiudad = (com.alletia.acldirectpromo.customstuff.views.ACLEdittext) bindings[19];
        this.etDireccion = (com.alletia.acldirectpromo.customstuff.views.ACLEdittext) bindings[15];
        this.etDni = (com.alletia.acldirectpromo.customstuff.views.ACLEdittext) bindings[9];
        this.etMail = (com.alletia.acldirectpromo.customstuff.views.ACLEdittext) bindings[23];
        this.etMovil = (com.alletia.acldirectpromo.customstuff.views.ACLEdittext) bindings[13];
        this.etNombre = (com.alletia.acldirectpromo.customstuff.views.ACLEdittext) bindings[3];
        this.etProvincia = (com.alletia.acldirectpromo.customstuff.views.ACLEdittext) bindings[21];
        this.etTelefon = (com.alletia.acldirectpromo.customstuff.views.ACLEdittext) bindings[11];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root LinearLayout; clearing its tag after mapping removes the layout tag
        // that bind checked.
        this.rootLayout.setTag(null);
        // An include yields its own binding, so this cast is to ToolbarBinding, not a View.
        this.toolbar = (com.alletia.acldirectpromo.databinding.ToolbarBinding) bindings[1];
        this.tv1Apellido = (android.widget.TextView) bindings[4];
        this.tv2Apellido = (android.widget.TextView) bindings[6];
        this.tvCP = (android.widget.TextView) bindings[16];
        this.tvCiudad = (android.widget.TextView) bindings[18];
        this.tvDireccion = (android.widget.TextView) bindings[14];
        this.tvDni = (android.widget.TextView) bindings[8];
        this.tvMail = (android.widget.TextView) bindings[22];
        this.tvMovil = (android.widget.TextView) bindings[12];
        this.tvNombre = (android.widget.TextView) bindings[2];
        this.tvProvincia = (android.widget.TextView) bindings[20];
        this.tvTelefon = (android.widget.TextView) bindings[10];
        // Stores this binding on the root view.
        setRootTag(root);
        // Last step: every field, toolbar included, is set by now, which invalidateAll needs.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing, so a pending 0x1 from the toolbar is
     * dropped; then the toolbar is invalidated too and a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when the flags are nonzero, e.g. 0x2 right after construction, or when the toolbar
     * reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * No variables exist in this layout; false tells the caller the id was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the toolbar; only it reaches onChangeToolbar.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.alletia.acldirectpromo.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0, ORs 0x1 into the flags: 0x0 after a pass becomes 0x1, and a pending 0x2
     * becomes 0x3; returning true reports that the change was recorded.
     */
    private boolean onChangeToolbar(com.alletia.acldirectpromo.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the flags in one synchronized block, then runs the toolbar's pending
     * bindings; the edit texts are untouched by this pass, so text already typed is not rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        toolbar.executePendingBindings();
    }

    /**
     * Default-component variant of the four-argument inflate.
     */
    public static ActivityProfilePersonalDataEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the edit layout into root, attaching only if attachToRoot is true,
     * and returns the typed binding.
     */
    public static ActivityProfilePersonalDataEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityProfilePersonalDataEditBinding>inflate(inflater, com.alletia.acldirectpromo.R.layout.activity_profile_personal_data_edit, root, attachToRoot, bindingComponent);
    }
    public static ActivityProfilePersonalDataEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the view is inflated unattached and then handed to bind for the tag check.
     */
    public static ActivityProfilePersonalDataEditBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alletia.acldirectpromo.R.layout.activity_profile_personal_data_edit, null, false), bindingComponent);
    }
    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static ActivityProfilePersonalDataEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfilePersonalDataEditBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, raises a RuntimeException carrying that tag before any
        // field is assigned.
        if (!"layout/activity_profile_personal_data_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfilePersonalDataEditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
