/*
 * Gives code typed references to the views of the header_loggedin layout: a background container
 * and four text views. The views are collected in one tree walk when the binding is built from an
 * inflated layout or an existing tagged view. The binding declares no variables or expressions, so
 * after construction its only state is the dirty flag, set by invalidateAll and cleared by
 * executeBindings under the same lock.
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

public class HeaderLoggedinBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings, with five ids in slots 1 to 5 and slot 0 left for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvLoginPlease, 3);
        sViewsWithIds.put(R.id.tvBalance, 4);
        sViewsWithIds.put(R.id.tvSuffix, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout background;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvBalance;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvLoginPlease;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvName;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvSuffix;
    /**
     * Initialised to -1 (all bits set) so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public HeaderLoggedinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 6 covers the five mapped ids plus the root. For example, R.id.tvBalance is
        // listed as 4 and is read back below as bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.background = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker tag is removed from the root once it has been mapped, so this view no longer
        // passes the tag check in bind.
        this.mboundView0.setTag(null);
        this.tvBalance = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[4];
        this.tvLoginPlease = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[3];
        this.tvName = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[2];
        this.tvSuffix = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[5];
        setRootTag(root);
        // Marks the new binding dirty and schedules its first run of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so a concurrent executeBindings cannot clear the flag between this write and
        // requestRebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the lock so the result matches the last write by
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so false is returned for every id and nothing is stored.
        boolean variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always false: no observed fields exist that could mark this binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock. There are no views to update from data, so
        // clearing the flags completes the rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HeaderLoggedinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderLoggedinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is non-null and attachToRoot is false, root only supplies layout params.
        return (HeaderLoggedinBinding)DataBindingUtil.<HeaderLoggedinBinding>inflate(inflater, com.alletia.acldirectpromo.R.layout.header_loggedin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderLoggedinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderLoggedinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation followed by bind, which checks the root tag before constructing.
        return bind(inflater.inflate(com.alletia.acldirectpromo.R.layout.header_loggedin, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderLoggedinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderLoggedinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the header_loggedin marker. Otherwise a RuntimeException is thrown
        // that quotes the tag found, or null if there is none.
        if (!"layout/header_loggedin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderLoggedinBinding(bindingComponent, view);
    }
}
