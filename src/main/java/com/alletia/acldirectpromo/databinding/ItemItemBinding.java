/*
 * Gives code typed references to the views of the item_item layout: the image area, two image
 * views, a title, a points row with its text, and an add-to-cart button. Any of the static
 * factories builds the binding, either from a fresh inflation or from an already inflated root
 * whose tag matches the layout. The constructor maps ids to array slots in one tree walk and casts
 * them into the final fields. With no variables or expressions declared, the dirty flag is the
 * only mutable state, and it is shared under this object's lock by invalidateAll,
 * hasPendingBindings and executeBindings.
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

public class ItemItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives the array index at which mapBindings stores the view with that id. Indices
     * run 1 to 7, and 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relativeImatge, 1);
        sViewsWithIds.put(R.id.ivItem, 2);
        sViewsWithIds.put(R.id.ivWishlist, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.linearPuntos, 5);
        sViewsWithIds.put(R.id.tvPuntos, 6);
        sViewsWithIds.put(R.id.btnAddToCart, 7);
    }
    // views
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLButton btnAddToCart;
    @NonNull
    public final android.widget.ImageView ivItem;
    @NonNull
    public final android.widget.ImageView ivWishlist;
    @NonNull
    public final android.widget.LinearLayout linearPuntos;
    /**
     * Private root of the layout. It is kept only to clear its marker tag in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout relativeImatge;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvPuntos;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvTitle;
    /**
     * Every bit is set initially, so the binding is reported as pending before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: seven listed ids plus the root at 0. For example, R.id.btnAddToCart maps to
        // 7, which is cast to ACLButton below. If the layout holds another widget type under that
        // id, the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnAddToCart = (com.alletia.acldirectpromo.customstuff.views.ACLButton) bindings[7];
        this.ivItem = (android.widget.ImageView) bindings[2];
        this.ivWishlist = (android.widget.ImageView) bindings[3];
        this.linearPuntos = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's marker tag has served its purpose once mapping is done, so it is cleared.
        this.mboundView0.setTag(null);
        this.relativeImatge = (android.widget.RelativeLayout) bindings[1];
        this.tvPuntos = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[6];
        this.tvTitle = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[4];
        // Binds this object to the root view. This comes after the fields are set, so a lookup
        // from the view finds a fully built binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the same monitor that executeBindings uses to read and reset the
        // flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no bindable variables, so every id is refused with false.
        boolean variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false because nothing observable is bound to this layout.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them to zero in one locked step. No expression evaluation
        // follows, because the layout defines none.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil. The result is cast to this class for item_item.
        return (ItemItemBinding)DataBindingUtil.<ItemItemBinding>inflate(inflater, com.alletia.acldirectpromo.R.layout.item_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, with a null parent, then validated and wrapped by bind.
        return bind(inflater.inflate(com.alletia.acldirectpromo.R.layout.item_item, null, false), bindingComponent);
    }
    @NonNull
    public static ItemItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks the root's marker tag before building. A view from a different layout, or a view
        // with a null tag, causes a RuntimeException that shows the tag it found.
        if (!"layout/item_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemItemBinding(bindingComponent, view);
    }
}
