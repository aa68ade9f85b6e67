/*
 * Holds typed references to the success layout's six id-bearing views, found by the constructor
 * through mapBindings using the static id-to-slot table, with the root in private slot 0. Nothing
 * is bound from data: setVariable and onFieldChange both return false, and executeBindings only
 * clears the dirty flags that invalidateAll set. Instances come from the inflate overloads or
 * bind, and bind requires the success layout's root tag.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alletia.acldirectpromo.R;

public class SuccessBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 6 for ids, leaving slot 0 for the root; hence the count of 7 below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvToolbarTitle, 2);
    sViewsWithIds.put(R.id.ivSuccess, 3);
    sViewsWithIds.put(R.id.tvTitleSuccess, 4);
    sViewsWithIds.put(R.id.tvBodySuccess, 5);
    sViewsWithIds.put(R.id.btnSuccess, 6);
  }
  /**
   * Every bit starts set, so the binding counts as pending before its first executeBindings.
   */
  private long mDirtyFlags = -1L;
  // views
  public final com.alletia.acldirectpromo.customstuff.views.ACLButton btnSuccess;
  public final android.widget.ImageView ivBack;
  public final android.widget.ImageView ivSuccess;
    /**
     * Slot 0 root without an id, so it is kept private.
     */
    private final android.widget.LinearLayout mboundView0;
  public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvBodySuccess;
  public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvTitleSuccess;
  public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvToolbarTitle;

  public SuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 7 = 6 ids + the root slot.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.btnSuccess = (com.alletia.acldirectpromo.customstuff.views.ACLButton) bindings[6];
    this.ivBack = (android.widget.ImageView) bindings[1];
    this.ivSuccess = (android.widget.ImageView) bindings[3];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the layout tag bind matched, so the same root cannot pass bind again.
    this.mboundView0.setTag(null);
    this.tvBodySuccess = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[5];
    this.tvTitleSuccess = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[4];
    this.tvToolbarTitle = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[2];
    // Lets DataBindingUtil retrieve this binding from the root view.
    setRootTag(root);
    // Flags bit 0 and requests a rebind, which only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes the flag under the lock shared with hasPendingBindings and executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Any variable id is declined with false, since no variables are bound here.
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
    // Resetting the flags to 0 is the only effect, so hasPendingBindings turns false afterwards.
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
  public static SuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static SuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.success, adds it to root only when attachToRoot is true
    // and returns its binding.
    return android.databinding.DataBindingUtil.<SuccessBinding>inflate(inflater, R.layout.success, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates the view into the standard location.
   * @param inflater The LayoutInflater object.
   * @return A new instance of the binding.
   */
  public static SuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static SuccessBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
      // Inflated with no parent, so root layout params are not resolved before the tag check.
      return bind(inflater.inflate(R.layout.success, null, false), bindingComponent);
  }
  public static SuccessBinding bind(View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static SuccessBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout passes; anything else throws with the found tag in the
    // message.
    if (!"layout/success_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SuccessBinding(bindingComponent, view);
  }
}
