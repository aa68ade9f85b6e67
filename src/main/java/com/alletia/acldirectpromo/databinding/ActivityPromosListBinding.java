/*
 * Binds the promo list layout. One pass over the inflated tree fills a five-slot array, from which
 * the list, the empty-state text, the swipe container and the included toolbar binding are read
 * into fields. There are no variables, so all rebind work is a dirty-flag handshake with the
 * toolbar. Invalidation and toolbar changes set bits under the instance lock, and executeBindings
 * clears them and runs the toolbar's pending bindings. Instances come from inflate or bind, and
 * bind rejects a root whose tag doesn't name this layout.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alletia.acldirectpromo.R;

public class ActivityPromosListBinding extends ViewDataBinding {

    /**
     * Five slots: slot 0 is the root LinearLayout, slot 1 the toolbar binding, and slots 2 to 4
     * the views with ids.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Here the include sits directly in the root (slot 0), and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.lvPromos, 3);
        sViewsWithIds.put(R.id.tvNoPromos, 4);
    }
    // views
    public final ListView lvPromos;
    /**
     * Kept only to clear its tag; the root is also the include's parent.
     */
    private final LinearLayout mboundView0;
    public final SwipeRefreshLayout swipe;
    public final ToolbarBinding toolbar;
    public final TextView tvNoPromos;
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x2, and a toolbar
     * change ORs in 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPromosListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // A wrong view type in any slot surfaces as a ClassCastException in the casts that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lvPromos = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipe = (SwipeRefreshLayout) bindings[2];
        this.toolbar = (ToolbarBinding) bindings[1];
        this.tvNoPromos = (TextView) bindings[4];
        setRootTag(root);
        // Must follow the field assignments, because invalidateAll touches toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any toolbar bit with the full-invalidation bit before asking the
                // toolbar to invalidate itself.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding counts as pending while the included toolbar still has work, even if this
        // binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the toolbar, observed as local field 0, can mark this binding dirty.
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A toolbar change on fieldId 0 sets bit 0x1; the true result asks for a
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
        // Taking and zeroing the flags together under the lock keeps a concurrent toolbar change
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings are the only work a rebind does here.
        toolbar.executePendingBindings();
    }
    public static ActivityPromosListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPromosListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil handles parent attachment according to attachToRoot.
        return (ActivityPromosListBinding)DataBindingUtil.<ActivityPromosListBinding>inflate(inflater, R.layout.activity_promos_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityPromosListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPromosListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and relies on bind to check the tag.
        return bind(inflater.inflate(R.layout.activity_promos_list, null, false), bindingComponent);
    }
    public static ActivityPromosListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPromosListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged other than "layout/activity_promos_list_0", including an untagged one,
        // throws a RuntimeException showing the actual tag.
        if (!"layout/activity_promos_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPromosListBinding(bindingComponent, view);
    }

}
