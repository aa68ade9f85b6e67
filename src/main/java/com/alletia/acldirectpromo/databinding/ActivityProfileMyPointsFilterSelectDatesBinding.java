/*
 * Binds the date-filter layout: the constructor resolves every view into a public final field
 * through one slot array, and the included toolbar's own binding is driven alongside this one. The
 * layout declares no variables, so the only state is mDirtyFlags. invalidateAll sets it,
 * onChangeToolbar ORs into it, and executeBindings clears it under the same lock before asking the
 * toolbar to flush. Instances come from the inflate overloads, which load the layout resource, or
 * from bind, which refuses a view whose tag does not name this layout.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityProfileMyPointsFilterSelectDatesBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 11 slots mapBindings fills: slot 0 is the root, slot 1 the included
        // toolbar, and slots 2 to 10 the views registered with ids below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // Under the root (index 0), the "toolbar" include goes to slot 1 and is inflated from the
        // toolbar layout, so bindings[1] comes back as a ToolbarBinding rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.alletia.acldirectpromo.R.layout.toolbar});
        // Maps resource id to slot index; each index here must match the cast the constructor
        // reads from bindings, e.g. btnAplicarFechas at 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.layoutRowDesde, 2);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvDesde, 3);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvDataDesde, 4);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.separador1, 5);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.layoutRowHasta, 6);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvHasta, 7);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.tvDataHasta, 8);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.separador2, 9);
        sViewsWithIds.put(com.alletia.acldirectpromo.R.id.btnAplicarFechas, 10);
    }
    /**
     * Bit 0 (0x1) marks a toolbar change and bit 1 (0x2) a full invalidate; the -1 start value is
     * overwritten with 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    public final com.alletia.acldirectpromo.customstuff.views.ACLButton btnAplicarFechas;
    public final android.widget.LinearLayout layoutRowDesde;
    public final android.widget.LinearLayout layoutRowHasta;
    private final android.widget.RelativeLayout rootLayout;
    public final android.view.View separador1;
    public final android.view.View separador2;
    public final com.alletia.acldirectpromo.databinding.ToolbarBinding toolbar;
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvDataDesde;
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvDataHasta;
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvDesde;
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvHasta;

    public ActivityProfileMyPointsFilterSelectDatesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; the toolbar binding is local field 0, the
        // id onFieldChange switches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnAplicarFechas = (com.alletia.acldirectpromo.customstuff.views.ACLButton) bindings[10];
        this.layoutRowDesde = (android.widget.LinearLayout) bindings[2];
        this.layoutRowHasta = (android.widget.LinearLayout) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.separador1 = (android.view.View) bindings[5];
        this.separador2 = (android.view.View) bindings[9];
        this.toolbar = (com.alletia.acldirectpromo.databinding.ToolbarBinding) bindings[1];
        this.tvDataDesde = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[4];
        this.tvDataHasta = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[8];
        this.tvDesde = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[3];
        this.tvHasta = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[7];
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Must come after every field is assigned, since invalidateAll dereferences toolbar.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing, cascades the invalidation into the toolbar
     * binding, then schedules executeBindings through requestRebind.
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
     * True when this binding has any flag set or the toolbar has its own work pending; the toolbar
     * is checked outside this lock.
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
     * The layout has no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only local field 0 (the toolbar) is observed; any other id reports no change.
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
     * Field id 0 sets bit 0x1, e.g. flags of 0x2 after construction become 0x3 until the next
     * executeBindings; other field ids return false and leave the flags alone.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a change arriving mid-pass sets a fresh bit
        // instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout is bound to an expression, so the pass only flushes the included
        // toolbar's bindings.
        toolbar.executePendingBindings();
    }

    /**
     * Same as the four-argument inflate with DataBindingUtil's default component.
     */
    public static ActivityProfileMyPointsFilterSelectDatesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent, DataBindingUtil does both inflation and binding; attachToRoot decides whether
     * the result is added to root.
     */
    public static ActivityProfileMyPointsFilterSelectDatesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityProfileMyPointsFilterSelectDatesBinding>inflate(inflater, com.alletia.acldirectpromo.R.layout.activity_profile_my_points_filter_select_dates, root, attachToRoot, bindingComponent);
    }
    public static ActivityProfileMyPointsFilterSelectDatesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, so the tag check
     * applies.
     */
    public static ActivityProfileMyPointsFilterSelectDatesBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alletia.acldirectpromo.R.layout.activity_profile_my_points_filter_select_dates, null, false), bindingComponent);
    }
    public static ActivityProfileMyPointsFilterSelectDatesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileMyPointsFilterSelectDatesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; anything else, a null tag
        // included, throws before the constructor runs.
        if (!"layout/activity_profile_my_points_filter_select_dates_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileMyPointsFilterSelectDatesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
