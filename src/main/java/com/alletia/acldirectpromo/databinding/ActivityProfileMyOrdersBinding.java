/*
 * Binds the order-list screen's layout to typed fields. A static table gives each view with an id
 * a slot, and the constructor fills a five-slot array with mapBindings and casts each slot to its
 * field. The included toolbar is the one child binding: its changes set a dirty bit through
 * onFieldChange, and invalidation, pending checks and execution are all forwarded to it. The
 * inflate and bind factories both reach the constructor, and bind does so only after checking the
 * root's layout tag.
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

public class ActivityProfileMyOrdersBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ListView lvPedidos;
    /**
     * Bit value 1 marks a toolbar change and 2 is set by invalidateAll. The constructor's call
     * replaces the initial -1 with 2, and every access is under synchronized (this).
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final SwipeRefreshLayout swipe;
    public final ToolbarBinding toolbar;
    public final TextView tvEmpty;

    /**
     * Local field 0 is the toolbar, the only one reserved by super(..., 1); other indices return
     * false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only toolbar property id 0 sets bit 1 and returns true. For example, flags of 0 after a pass
     * become 1, so hasPendingBindings turns true.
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

    public ActivityProfileMyOrdersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills five slots from sIncludes and sViewsWithIds. Each cast below assumes
        // its slot holds that view type, so a layout change not matched here fails with a
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lvPedidos = (ListView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout marker from the root's tag once bind has checked it.
        this.mboundView0.setTag(null);
        this.swipe = (SwipeRefreshLayout) bindings[2];
        this.toolbar = (ToolbarBinding) bindings[1];
        this.tvEmpty = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to 2, cascades to the toolbar, and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while this binding's own flags are nonzero or the toolbar reports pending work.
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
        return false;
    }

    /**
     * Accepts no variable id; always false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, then only flushes the toolbar's bindings.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.toolbar.executePendingBindings();
    }

    public static ActivityProfileMyOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileMyOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProfileMyOrdersBinding) DataBindingUtil.inflate(inflater, R.layout.activity_profile_my_orders, root, attachToRoot, bindingComponent);
    }

    public static ActivityProfileMyOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileMyOrdersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_profile_my_orders, null, false), bindingComponent);
    }

    public static ActivityProfileMyOrdersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileMyOrdersBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag layout/activity_profile_my_orders_0 is accepted; anything else, null
        // included, throws with the tag found.
        if ("layout/activity_profile_my_orders_0".equals(view.getTag())) {
            return new ActivityProfileMyOrdersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Five slots: the root at 0, the toolbar include at 1, and the views at 2 to 4.
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.lvPedidos, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
    }
}
