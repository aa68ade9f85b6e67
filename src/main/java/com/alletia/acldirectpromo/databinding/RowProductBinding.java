/*
 * Gives typed access to the views of the row_product layout. Ten id-bearing views each get a slot
 * in the static id table. The constructor reads those slots from the array that mapBindings fills
 * and keeps the root privately at slot 0. The layout binds no variables, so the dirty-flag methods
 * only track whether a rebind is pending. The static inflate overloads and bind are the entry
 * points, reaching the constructor either through bind's tag check or through DataBindingUtil.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alletia.acldirectpromo.R;

public class RowProductBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids take slots 1 to 10; slot 0 is the root, which is why the constructor asks mapBindings
    // for 11.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.cell, 2);
    sViewsWithIds.put(R.id.ivFav, 3);
    sViewsWithIds.put(R.id.pbFav, 4);
    sViewsWithIds.put(R.id.ivProduct, 5);
    sViewsWithIds.put(R.id.tvProductName, 6);
    sViewsWithIds.put(R.id.tvProductCost, 7);
    sViewsWithIds.put(R.id.btnAddToCart, 8);
    sViewsWithIds.put(R.id.tvNotAvailable, 9);
    sViewsWithIds.put(R.id.pbAddToCart, 10);
  }
  /**
   * Starts with every bit set, so the binding reads as pending until executeBindings first clears
   * it.
   */
  private long mDirtyFlags = -1L;
  // views
  public final android.widget.LinearLayout background;
  public final com.alletia.acldirectpromo.customstuff.views.ACLButton btnAddToCart;
  public final android.widget.LinearLayout cell;
  public final android.widget.ImageView ivFav;
  public final android.widget.ImageView ivProduct;
    /**
     * Slot 0, the root; it has no id entry, so it is not exposed publicly.
     */
    private final android.widget.LinearLayout mboundView0;
  public final com.alletia.acldirectpromo.customstuff.views.ACLProgressBar pbAddToCart;
  public final com.alletia.acldirectpromo.customstuff.views.ACLProgressBar pbFav;
  public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvNotAvailable;
  public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvProductCost;
  public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvProductName;

  public RowProductBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 11 = 10 mapped ids + the root. Every cast below must use the same index as its id in the
    // table, or the wrong view type is cast.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.background = (android.widget.LinearLayout) bindings[1];
    this.btnAddToCart = (com.alletia.acldirectpromo.customstuff.views.ACLButton) bindings[8];
    this.cell = (android.widget.LinearLayout) bindings[2];
    this.ivFav = (android.widget.ImageView) bindings[3];
    this.ivProduct = (android.widget.ImageView) bindings[5];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Nulls the root's row_product layout tag once its views are mapped, so a later bind on this
    // same root fails the tag check.
    this.mboundView0.setTag(null);
    this.pbAddToCart = (com.alletia.acldirectpromo.customstuff.views.ACLProgressBar) bindings[10];
    this.pbFav = (com.alletia.acldirectpromo.customstuff.views.ACLProgressBar) bindings[4];
    this.tvNotAvailable = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[9];
    this.tvProductCost = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[7];
    this.tvProductName = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[6];
    // Stores this binding on the root so it can be looked up from the view later.
    setRootTag(root);
    // Sets bit 0 and requests a rebind before the caller receives the binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero value counts as pending. The read is inside the lock, so it sees the latest
    // write from invalidateAll or executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // unused
    return false;
  }
  /**
   * Returns false for every field change, because no observable is registered, so no rebind
   * follows.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  protected void executeBindings() {
    // Only the flag reset happens here; no view is touched.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Inflates the layout and attaches it to the parent if attachToRoot is true.
   * @param inflater The LayoutInflater object.
   * @param root The layout root to use when inflating.
   * @param attachToRoot True to attach the layout to root, false otherwise.
   * @return A new instance of the binding.
   */
  public static RowProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RowProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // params for the inflated row.
    return android.databinding.DataBindingUtil.<RowProductBinding>inflate(inflater, R.layout.row_product, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates the view into the standard location.
   * @param inflater The LayoutInflater object.
   * @return A new instance of the binding.
   */
  public static RowProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RowProductBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
      // No parent is given, so root layout params from the XML are not applied before bind checks
      // the tag.
      return bind(inflater.inflate(R.layout.row_product, null, false), bindingComponent);
  }
  public static RowProductBinding bind(View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RowProductBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects a view from another layout or one already bound. The exception message carries the
    // tag actually found.
    if (!"layout/row_product_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RowProductBinding(bindingComponent, view);
  }
}
