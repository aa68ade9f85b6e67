/*
 * Gives code typed references to the views of the item_item_detall layout: a title, a points row
 * with two texts, an image area with item and wishlist images, and a progress bar. Binding happens
 * in the constructor. It runs one mapBindings pass over the tree, casts the numbered slots into
 * fields, attaches itself to the root and invalidates. Both the inflate and bind factories lead
 * there, with bind first checking that the root's tag names this layout. The layout has no
 * variables or expressions, so executeBindings only resets the flag that invalidateAll sets.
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

public class ItemItemDetallBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each id a slot from 1 to 8, in the listed order. Slot 0 holds the root, which has no
     * id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.linearPuntos, 2);
        sViewsWithIds.put(R.id.tvPuntos, 3);
        sViewsWithIds.put(R.id.tvPtos, 4);
        sViewsWithIds.put(R.id.relativeImatge, 5);
        sViewsWithIds.put(R.id.ivItem, 6);
        sViewsWithIds.put(R.id.ivWishlist, 7);
        sViewsWithIds.put(R.id.pbFav, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivItem;
    @NonNull
    public final android.widget.ImageView ivWishlist;
    @NonNull
    public final android.widget.LinearLayout linearPuntos;
    /**
     * Root RelativeLayout taken from slot 0. It is private because only its tag needs handling.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLProgressBar pbFav;
    @NonNull
    public final android.widget.RelativeLayout relativeImatge;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvPtos;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvPuntos;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvTitle;
    /**
     * Set to -1 so every flag bit counts as pending until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public ItemItemDetallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots are eight ids plus the root. For example, R.id.pbFav is listed as 8, so
        // bindings[8] is cast to ACLProgressBar. Slot order differs from field order, so each
        // assignment below must use the slot given in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivItem = (android.widget.ImageView) bindings[6];
        this.ivWishlist = (android.widget.ImageView) bindings[7];
        this.linearPuntos = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's marker tag after mapping. Calling bind again on the same view would
        // then throw.
        this.mboundView0.setTag(null);
        this.pbFav = (com.alletia.acldirectpromo.customstuff.views.ACLProgressBar) bindings[8];
        this.relativeImatge = (android.widget.RelativeLayout) bindings[5];
        this.tvPtos = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[4];
        this.tvPuntos = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[3];
        this.tvTitle = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[1];
        // Stores the binding on the root view, which is done before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Lock shared with hasPendingBindings and executeBindings, so the flag is never
        // half-updated between threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than running it inline, and does so outside the
        // synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any nonzero flags, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and the method returns false for every
        // id.
        boolean variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable field is ever registered, so this always declines with false.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock. The copied value goes unused because the layout has no
        // expressions to re-evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemItemDetallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component along. A null component is allowed by the annotated
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemDetallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_item_detall and returns its binding, optionally attached
        // to root.
        return (ItemItemDetallBinding)DataBindingUtil.<ItemItemDetallBinding>inflate(inflater, com.alletia.acldirectpromo.R.layout.item_item_detall, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemItemDetallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemDetallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then sends the view through bind for the tag check and
        // construction.
        return bind(inflater.inflate(com.alletia.acldirectpromo.R.layout.item_item_detall, null, false), bindingComponent);
    }
    @NonNull
    public static ItemItemDetallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemDetallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_item_detall is accepted. Any other tag, including none,
        // raises a RuntimeException naming the tag found.
        if (!"layout/item_item_detall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemItemDetallBinding(bindingComponent, view);
    }
}
