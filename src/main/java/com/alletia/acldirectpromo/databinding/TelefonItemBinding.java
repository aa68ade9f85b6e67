/*
 * Provides typed access to the four views of one telefon_item row and its root LinearLayout,
 * resolved by a single mapBindings pass in the constructor. Whoever inflates a row fills in the
 * texts and handles the button. This binding declares no variables, and its executeBindings writes
 * nothing, only clearing the dirty flag that invalidateAll sets.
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

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLButton;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

/**
 * Binds telefon_item, one help phone line: days, hours, exceptions and the number button.
 */
public class TelefonItemBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 go to the four ids with the root at 0, so the array is sized 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvDiesSetmana, 1);
    sViewsWithIds.put(R.id.tvHores, 2);
    sViewsWithIds.put(R.id.tvExcepto, 3);
    sViewsWithIds.put(R.id.btnPhone, 4);
  }
  // views
  public final ACLButton btnPhone;
  private final LinearLayout mboundView0;
  public final ACLTextView tvDiesSetmana;
  public final ACLTextView tvExcepto;
  public final ACLTextView tvHores;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TelefonItemBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // tvHores is read from slot 2 and tvExcepto from slot 3, following the table rather than the
      // field order.
      final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
      this.btnPhone = (ACLButton) bindings[4];
      this.mboundView0 = (LinearLayout) bindings[0];
      // The root's layout tag is cleared after matching, and setRootTag links the binding.
      this.mboundView0.setTag(null);
      this.tvDiesSetmana = (ACLTextView) bindings[1];
      this.tvExcepto = (ACLTextView) bindings[3];
      this.tvHores = (ACLTextView) bindings[2];
      setRootTag(root);
      // The row starts dirty, so hasPendingBindings is true until the first pass.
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // True from construction, because of the all-ones start value, and after every
        // invalidateAll, until executeBindings zeroes the flag.
        return true;
      }
    }
    return false;
  }

  /**
   * No variables are declared, so every id is rejected with false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so any change is declined.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing under the lock is the whole pass; the row's views are left as callers set them.
        mDirtyFlags = 0;
    }
  }

  public static TelefonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static TelefonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // Inflates into root, attaching if asked, and casts the binding DataBindingUtil returns for
    // this layout id.
    return (TelefonItemBinding)DataBindingUtil.inflate(inflater, R.layout.telefon_item, root, attachToRoot, bindingComponent);
  }
  public static TelefonItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static TelefonItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The view is inflated without a parent, so the root's XML layout params are not applied, and
    // then bound through bind.
    return bind(inflater.inflate(R.layout.telefon_item, null, false), bindingComponent);
  }
  public static TelefonItemBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static TelefonItemBinding bind(View view, DataBindingComponent bindingComponent) {
    // A row view that did not come from telefon_item, or that has no tag, throws here.
    if (!"layout/telefon_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TelefonItemBinding(bindingComponent, view);
  }
}
