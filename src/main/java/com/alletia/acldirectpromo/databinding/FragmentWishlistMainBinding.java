/*
 * Gives code typed, final references to the views of the fragment_wishlist_main layout, which are
 * found in one walk of the view tree instead of separate id lookups. Every static inflate and bind
 * factory ends in the constructor. The constructor maps each listed id to an array slot, casts the
 * slots into the public fields and marks the binding dirty. The layout declares no variables or
 * expressions, so the invalidateAll, requestRebind and executeBindings cycle only sets and clears
 * one flag bit.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alletia.acldirectpromo.R;

public class FragmentWishlistMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so the six ids here take slots 1 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearDownloading, 1);
        sViewsWithIds.put(R.id.txtDownloading, 2);
        sViewsWithIds.put(R.id.progressDownloading, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
        sViewsWithIds.put(R.id.swipe, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearDownloading;
    @Nullable
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLProgressBar progressDownloading;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final android.widget.TextView tvNoData;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView txtDownloading;
    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true even before the
     * constructor's invalidateAll lowers the value to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentWishlistMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 7 is the six listed ids plus the root slot. For example, R.id.recycler maps
        // to 6, so bindings[6] is cast to RecyclerView below. If the layout puts a view of another
        // type under one of these ids, the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.linearDownloading = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root has no id in the map and is only reachable as slot 0. Its layout marker tag,
        // which bind checked, is cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.progressDownloading = (com.alletia.acldirectpromo.customstuff.views.ACLProgressBar) bindings[3];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[6];
        this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.tvNoData = (android.widget.TextView) bindings[4];
        this.txtDownloading = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[2];
        // Stores this binding on the root view so the same binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings, which reads and clears
        // it under the same monitor. requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is turned away and false is returned.
        boolean variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags as one step under the lock. With no expressions to evaluate,
        // clearing them is the whole rebind, and hasPendingBindings returns false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWishlistMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWishlistMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root. When root is null, the
        // XML layout params of the top view are not applied.
        return (FragmentWishlistMainBinding)DataBindingUtil.<FragmentWishlistMainBinding>inflate(inflater, com.alletia.acldirectpromo.R.layout.fragment_wishlist_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWishlistMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWishlistMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check runs on this path
        // too.
        return bind(inflater.inflate(com.alletia.acldirectpromo.R.layout.fragment_wishlist_main, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWishlistMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWishlistMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout. A view with no tag also fails,
        // and the exception message then ends in null.
        if (!"layout/fragment_wishlist_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWishlistMainBinding(bindingComponent, view);
    }
}
