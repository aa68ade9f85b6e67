/*
 * Wraps the product detail screen's view tree in typed fields and keeps two included layouts, a
 * toolbar and an item detail block, in step with it. The constructor walks the inflated tree once
 * into 16 slots, casts each slot into its field and then marks everything dirty. One bit mask,
 * guarded by this object's lock, is shared by invalidateAll, the two change callbacks and
 * executeBindings. This layout has no expressions of its own, so a binding pass only clears the
 * mask and forwards to the two included bindings. Static factories inflate or wrap the layout and
 * check its root tag first.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dd.morphingbutton.MorphingButton;
import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLButton;
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

public class ActivityProductDetailBinding extends ViewDataBinding {
    /**
     * Records which parent slot each included layout sits under and which slot its binding fills;
     * the static block fills it in.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 15 of the binding array, so mapBindings can place views that
     * carry no binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final MorphingButton btnAddToCart;
    public final MorphingButton btnAddToWishlist;
    public final ACLButton btnDevoluciones;
    public final ACLButton btnEnvio;
    /**
     * Observed as local field 1, so a field-0 change on it sets dirty bit 2.
     */
    public final ItemItemDetallBinding item;
    /**
     * Pending work as bits: 1 means the toolbar changed, 2 means the item changed and 4 means a
     * full rebind was requested.
     */
    private long mDirtyFlags;
    /**
     * The root and the inner layout that holds the included item; they are kept so their mapping
     * tags can be cleared.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final ACLProgressBar pbLoadingAddToCart;
    public final ACLProgressBar pbLoadingAddToWishlist;
    public final RelativeLayout rlAddToCart;
    public final RelativeLayout rlAddToWishlist;
    /**
     * Observed as local field 0, so a field-0 change on it sets dirty bit 1.
     */
    public final ToolbarBinding toolbar;
    public final ACLTextView tvCategoria;
    public final ACLTextView tvDesc;
    public final ACLTextView tvNotAvailable;
    public final ACLTextView tvNotEnoughPoints;

    public ActivityProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: slot 0 is the toolbar and slot 1 is the
        // item, matching the ids used in onFieldChange.
        super(bindingComponent, root, 2);
        // Every bit is set here until invalidateAll at the end of the constructor replaces the
        // mask with 4.
        this.mDirtyFlags = -1;
        // Returns 16 slots: 0 is the root, 1 the inner LinearLayout, 2 and 3 the toolbar and item
        // bindings, and 4 to 15 the views found through sViewsWithIds. Every cast below depends on
        // these positions matching the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnAddToCart = (MorphingButton) bindings[7];
        this.btnAddToWishlist = (MorphingButton) bindings[12];
        this.btnDevoluciones = (ACLButton) bindings[15];
        this.btnEnvio = (ACLButton) bindings[14];
        this.item = (ItemItemDetallBinding) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag used to find this view during mapping so it does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pbLoadingAddToCart = (ACLProgressBar) bindings[8];
        this.pbLoadingAddToWishlist = (ACLProgressBar) bindings[13];
        this.rlAddToCart = (RelativeLayout) bindings[6];
        this.rlAddToWishlist = (RelativeLayout) bindings[11];
        this.toolbar = (ToolbarBinding) bindings[2];
        this.tvCategoria = (ACLTextView) bindings[4];
        this.tvDesc = (ACLTextView) bindings[5];
        this.tvNotAvailable = (ACLTextView) bindings[10];
        this.tvNotEnoughPoints = (ACLTextView) bindings[9];
        // Attaches this binding to the root view so later lookups on that view return it.
        setRootTag(root);
        // Runs last because invalidateAll dereferences toolbar and item, which must already be
        // assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits 1 and 2 are dropped; bit 4 already covers a
            // full pass.
            this.mDirtyFlags = 4;
        }
        // The included bindings are invalidated as well, so a full pass here also redoes their own
        // bindings.
        this.toolbar.invalidateAll();
        this.item.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, under the lock. The included bindings are asked only
            // when this mask is clear, so pending work in either child also counts as pending
            // here.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings() || this.item.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * localFieldId is the slot registered for an observed object: 0 is the toolbar and 1 is the
     * item. Any other id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeItem((ItemItemDetallBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks this binding dirty, and returning true tells the caller a rebind
        // is needed. Any other field id changes nothing and returns false.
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

    private boolean onChangeItem(ItemItemDetallBinding Item, int fieldId) {
        switch (fieldId) {
            // Sets bit 2. If the toolbar has also changed, the mask becomes 1 | 2 = 3 until the
            // next pass clears it.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Resets the mask under the lock, so a change flagged after this point sets fresh bits for
        // the next pass instead of being lost.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Forwards the pass to the included bindings, toolbar first, because this layout binds
        // nothing itself.
        this.toolbar.executePendingBindings();
        this.item.executePendingBindings();
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout by id, creates the binding and may
        // attach the view to root.
        return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout detached, with no parent, and passes it to bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }

    public static ActivityProductDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. For example, a view whose tag is null fails
        // with "view tag isn't correct on view:null".
        if ("layout/activity_product_detail_0".equals(view.getTag())) {
            return new ActivityProductDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The 16 matches the slot count passed to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(16);
        sIncludes = includedLayouts;
        // Slot 1, the inner LinearLayout, contains the item layout, and that layout's binding
        // fills slot 3.
        includedLayouts.setIncludes(1, new String[]{"item_item_detall"}, new int[]{3}, new int[]{R.layout.item_item_detall});
        // The root (slot 0) contains the toolbar layout, and that layout's binding fills slot 2.
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.tvCategoria, 4);
        viewsWithIds.put(R.id.tvDesc, 5);
        viewsWithIds.put(R.id.rlAddToCart, 6);
        viewsWithIds.put(R.id.btnAddToCart, 7);
        viewsWithIds.put(R.id.pbLoadingAddToCart, 8);
        viewsWithIds.put(R.id.tvNotEnoughPoints, 9);
        viewsWithIds.put(R.id.tvNotAvailable, 10);
        viewsWithIds.put(R.id.rlAddToWishlist, 11);
        viewsWithIds.put(R.id.btnAddToWishlist, 12);
        viewsWithIds.put(R.id.pbLoadingAddToWishlist, 13);
        viewsWithIds.put(R.id.btnEnvio, 14);
        viewsWithIds.put(R.id.btnDevoluciones, 15);
    }
}
