/*
 * Maps the row_product_cart layout's seven id-bearing views to public final fields, with the root
 * held privately at slot 0 of the array that mapBindings fills. The layout has no variables or
 * expressions, so invalidateAll, hasPendingBindings and executeBindings together only set, test
 * and clear a dirty flag under the instance lock. New instances come from the inflate overloads or
 * from bind, which accepts only a view tagged as this layout's root.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alletia.acldirectpromo.R;

public class RowProductCartBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids take slots 1 to 7. The constructor requests 8 so that slot 0 can hold the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivProduct, 1);
    sViewsWithIds.put(R.id.tvProductName, 2);
    sViewsWithIds.put(R.id.tvProductCost, 3);
    sViewsWithIds.put(R.id.tvProductCostSuffix, 4);
    sViewsWithIds.put(R.id.btnChangeAmount, 5);
    sViewsWithIds.put(R.id.ivDelete, 6);
    sViewsWithIds.put(R.id.pbDelete, 7);
  }
  /**
   * All bits set until the constructor's invalidateAll sets only bit 0.
   */
  private long mDirtyFlags = -1L;
  // views
  public final com.alletia.acldirectpromo.customstuff.views.ACLButton btnChangeAmount;
  public final android.widget.ImageView ivDelete;
  public final com.mikhaellopez.circularimageview.CircularImageView ivProduct;
    /**
     * The root is found by its layout tag rather than an id, so it gets no public field.
     */
    private final android.widget.LinearLayout mboundView0;
  public final com.alletia.acldirectpromo.customstuff.views.ACLProgressBar pbDelete;
  public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvProductCost;
  public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvProductCostSuffix;
  public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvProductName;

  public RowProductCartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 8 = 7 ids + root; a new id in the table needs this raised by one and a matching cast below.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.btnChangeAmount = (com.alletia.acldirectpromo.customstuff.views.ACLButton) bindings[5];
    this.ivDelete = (android.widget.ImageView) bindings[6];
    this.ivProduct = (com.mikhaellopez.circularimageview.CircularImageView) bindings[1];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the layout tag from the root after mapping, so rebinding this root through bind
    // would throw.
    this.mboundView0.setTag(null);
    this.pbDelete = (com.alletia.acldirectpromo.customstuff.views.ACLProgressBar) bindings[7];
    this.tvProductCost = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[3];
    this.tvProductCostSuffix = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[4];
    this.tvProductName = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[2];
    // Attaches this binding to the root so DataBindingUtil can look it up from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind; since executeBindings sets no views, the
    // fields are usable right away.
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
    // Guarded by the same lock that executeBindings uses to reset the flags, so the answer is
    // consistent with the latest reset.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for any variable id, so data binding treats every variable as not belonging to
   * this layout.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // unused
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags under the lock; that reset is all this layout needs.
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
  public static RowProductCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RowProductCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // Resolves the layout by R.layout.row_product_cart inside DataBindingUtil, using the given
    // parent and attach choice.
    return android.databinding.DataBindingUtil.<RowProductCartBinding>inflate(inflater, R.layout.row_product_cart, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates the view into the standard location.
   * @param inflater The LayoutInflater object.
   * @return A new instance of the binding.
   */
  public static RowProductCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RowProductCartBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
      // A null parent means no parent layout params are applied to the root before bind checks its
      // tag.
      return bind(inflater.inflate(R.layout.row_product_cart, null, false), bindingComponent);
  }
  public static RowProductCartBinding bind(View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RowProductCartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Fails when the tag is missing, belongs to another layout or was cleared by an earlier bind;
    // the message includes the tag seen.
    if (!"layout/row_product_cart_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RowProductCartBinding(bindingComponent, view);
  }
}
