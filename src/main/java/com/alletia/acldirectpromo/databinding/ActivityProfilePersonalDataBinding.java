/*
 * Binds the personal-data screen layout, whose six label and value rows sit under a
 * SwipeRefreshLayout beneath an included toolbar. The constructor maps the root view once into 21
 * slots and casts each slot to its field. After that, invalidateAll, the toolbar change callback
 * and executeBindings share mDirtyFlags, and each method that touches it does so inside
 * synchronized(this). No expressions are bound here, so each binding pass ends by flushing the
 * toolbar. Callers obtain instances through inflate or bind, both of which end up with a view
 * carrying this layout's tag.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityProfilePersonalDataBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots are the root at 0, the toolbar include at 1, and the 19 id'd views at 2 to 20;
        // a new view with an id needs the count raised along with a new put below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(21);
        // The include is declared on the root (index 0) and bound into slot 1 using the toolbar
        // layout.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.alletia.acldirectpromo.R.layout.toolbar});
        // Keys are resource ids and values are slot indexes into the array mapBindings returns;
        // e.g. R.id.swipe lands in slot 2 and is read back as bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.swipe, 2);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.linearNombre, 3);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvLabelNombre, 4);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvNombre, 5);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.linearDNI, 6);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvLabelDNI, 7);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvDNI, 8);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.linearTelefon, 9);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvLabelTelefon, 10);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvTelefon, 11);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.linearMovil, 12);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvLabelMovil, 13);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvMovil, 14);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.linearDireccion, 15);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvLabelDireccion, 16);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvDireccion, 17);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.linearMail, 18);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvLabelMail, 19);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvMail, 20);
    }
    /**
     * Starts as -1, but the constructor's invalidateAll resets it to 0x2, so before the first pass
     * the value is 0x2, or 0x3 if the toolbar has already reported a change.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout linearDNI;
    public final android.widget.LinearLayout linearDireccion;
    public final android.widget.LinearLayout linearMail;
    public final android.widget.LinearLayout linearMovil;
    public final android.widget.LinearLayout linearNombre;
    public final android.widget.LinearLayout linearTelefon;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v4.widget.SwipeRefreshLayout swipe;
    public final com.alletia.acldirectpromo.databinding.ToolbarBinding toolbar;
    public final android.widget.TextView tvDNI;
    public final android.widget.TextView tvDireccion;
    public final android.widget.TextView tvLabelDNI;
    public final android.widget.TextView tvLabelDireccion;
    public final android.widget.TextView tvLabelMail;
    public final android.widget.TextView tvLabelMovil;
    public final android.widget.TextView tvLabelNombre;
    public final android.widget.TextView tvLabelTelefon;
    public final android.widget.TextView tvMail;
    public final android.widget.TextView tvMovil;
    public final android.widget.TextView tvNombre;
    public final android.widget.TextView tvTelefon;

    public ActivityProfilePersonalDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 1 as the observable local field count, reserving local field 0 for the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.linearDNI = (android.widget.LinearLayout) bindings[6];
        this.linearDireccion = (android.widget.LinearLayout) bindings[15];
        this.linearMail = (android.widget.LinearLayout) bindings[18];
        this.linearMovil = (android.widget.LinearLayout) bindings[12];
        this.linearNombre = (android.widget.LinearLayout) bindings[3];
        this.linearTelefon = (android.widget.LinearLayout) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is slot 0; its layout tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        // The slot holds the included layout's binding object, not a view, because of the
        // sIncludes entry.
        this.toolbar = (com.alletia.acldirectpromo.databinding.ToolbarBinding) bindings[1];
        this.tvDNI = (android.widget.TextView) bindings[8];
        this.tvDireccion = (android.widget.TextView) bindings[17];
        this.tvLabelDNI = (android.widget.TextView) bindings[7];
        this.tvLabelDireccion = (android.widget.TextView) bindings[16];
        this.tvLabelMail = (android.widget.TextView) bindings[19];
        this.tvLabelMovil = (android.widget.TextView) bindings[13];
        this.tvLabelNombre = (android.widget.TextView) bindings[4];
        this.tvLabelTelefon = (android.widget.TextView) bindings[10];
        this.tvMail = (android.widget.TextView) bindings[20];
        this.tvMovil = (android.widget.TextView) bindings[14];
        this.tvNombre = (android.widget.TextView) bindings[5];
        this.tvTelefon = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Triggers the first rebind request; it relies on toolbar being assigned above.
        invalidateAll();
    }

    /**
     * Resets to exactly 0x2, discarding any 0x1 bit, then invalidates the toolbar so both bindings
     * rebind together.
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
     * Checks its own flags under the lock, then falls through to the toolbar; returns false only
     * when both are clean.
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
     * Returns false for any variable id, since this layout declares nothing to accept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Dispatches on local field: 0 routes to onChangeToolbar with the object cast to
     * ToolbarBinding; other ids yield false.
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
     * Only field id 0 marks the binding dirty (bit 0x1) and returns true; any other field id is
     * ignored with false.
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
     * Takes and zeroes the flags in one locked step, so a concurrent onChangeToolbar either lands
     * before the reset or sets a bit for the next pass; the pass itself only flushes the toolbar.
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

    public static ActivityProfilePersonalDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil with the layout id, which inflates into root, attaching if
     * attachToRoot is true, and returns this binding type.
     */
    public static ActivityProfilePersonalDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityProfilePersonalDataBinding>inflate(inflater, com.alletia.acldirectpromo.R.layout.activity_profile_personal_data, root, attachToRoot, bindingComponent);
    }
    public static ActivityProfilePersonalDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached with a null parent and then calls bind, so no parent layout params are
     * applied to the root.
     */
    public static ActivityProfilePersonalDataBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alletia.acldirectpromo.R.layout.activity_profile_personal_data, null, false), bindingComponent);
    }
    /**
     * Same as the two-argument bind with DataBindingUtil's default component.
     */
    public static ActivityProfilePersonalDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfilePersonalDataBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's, a null tag included, with a
        // RuntimeException quoting the tag found, so the constructor's casts only run against this
        // layout's views.
        if (!"layout/activity_profile_personal_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfilePersonalDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
