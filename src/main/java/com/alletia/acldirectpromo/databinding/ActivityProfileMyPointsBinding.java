/*
 * Binds the points screen's layout to typed fields, with two included layouts, the toolbar and the
 * error view, each carried as a child binding. A static table gives each view with an id a slot,
 * and the constructor fills seven slots via mapBindings and casts each to its field. The two
 * children are observed as local fields 0 and 1, each with its own dirty bit. invalidateAll,
 * hasPendingBindings and executeBindings handle both children in the same order, toolbar first.
 * The inflate and bind factories both end at the constructor, after bind checks the root's layout
 * tag.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;

public class ActivityProfileMyPointsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included error layout, in slot 2 and watched as local field 1.
     */
    public final ErrorBinding layoutError;
    public final ListView lvPedidos;
    /**
     * Bit values: 1 for a toolbar change, 2 for an error-layout change, 4 set by invalidateAll.
     * The constructor's invalidateAll replaces the initial -1 with 4. Example: after construction,
     * a toolbar change and then an error change give 4 | 1 | 2 = 7.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final ACLProgressBar pbLoading;
    public final SwipeRefreshLayout swipeContainer;
    public final ToolbarBinding toolbar;
    public final TextView tvEmpty;

    /**
     * super(..., 2) reserves two local fields: 0 maps to the toolbar and 1 to the error binding.
     * Any other index reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeLayoutError((ErrorBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Toolbar property id 0 sets bit 1 and returns true; other ids are ignored.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same rule for the error binding with bit 2, so the two sources stay distinguishable in the
     * flags.
     */
    private boolean onChangeLayoutError(ErrorBinding errorBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    public ActivityProfileMyPointsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Fills seven slots from sIncludes and sViewsWithIds and casts each to its field; a slot
        // holding another type fails with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutError = (ErrorBinding) bindings[2];
        this.lvPedidos = (ListView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker from the root's tag after bind has matched it.
        this.mboundView0.setTag(null);
        this.pbLoading = (ACLProgressBar) bindings[5];
        this.swipeContainer = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (ToolbarBinding) bindings[1];
        this.tvEmpty = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 4 and invalidates both child bindings before requesting a single rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        this.layoutError.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding's own flags are nonzero or either child has work. The toolbar is
     * checked first, and checking stops at the first true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable id is accepted; always false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Clears the flags under the lock, then flushes the toolbar and the error binding in that
     * order; nothing else is bound.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.toolbar.executePendingBindings();
        this.layoutError.executePendingBindings();
    }

    public static ActivityProfileMyPointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileMyPointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProfileMyPointsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_profile_my_points, root, attachToRoot, bindingComponent);
    }

    public static ActivityProfileMyPointsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileMyPointsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and not attached, then through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_profile_my_points, null, false), bindingComponent);
    }

    public static ActivityProfileMyPointsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileMyPointsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag layout/activity_profile_my_points_0 passes; otherwise a RuntimeException
        // names the tag found.
        if ("layout/activity_profile_my_points_0".equals(view.getTag())) {
            return new ActivityProfileMyPointsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        sIncludes = includedLayouts;
        // Root index 0 includes toolbar into slot 1 and error into slot 2. Tags, slots and layouts
        // are matched by position in the three parallel arrays.
        includedLayouts.setIncludes(0, new String[]{"toolbar", "error"}, new int[]{1, 2}, new int[]{R.layout.toolbar, R.layout.error});
        sViewsWithIds = new SparseIntArray();
        // The views with ids take slots 3 to 6, completing the seven.
        sViewsWithIds.put(R.id.swipe_container, 3);
        sViewsWithIds.put(R.id.lvPedidos, 4);
        sViewsWithIds.put(R.id.pbLoading, 5);
        sViewsWithIds.put(R.id.tvEmpty, 6);
    }
}
