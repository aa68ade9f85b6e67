/*
 * Wraps the inflated new account layout, which has no includes, no ids and no data, so only the
 * root LinearLayout is kept. The constructor maps one slot and invalidates, and the static inflate
 * and bind methods all end there. The dirty mask has a single bit, 0x1, set by invalidateAll and
 * cleared by each pass, which has nothing else to do.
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

/**
 * Binds activity_new_account, the new account screen, which has no bound views.
 */
public class ActivityNewAccountBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // With both tables null, mapBindings fills only slot 0, the root.
    sViewsWithIds = null;
  }
  // views
  private final LinearLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityNewAccountBinding(DataBindingComponent bindingComponent, View root) {
      // No observed local fields: there is no include to watch.
      super(bindingComponent, root, 0);
      final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
      this.mboundView0 = (LinearLayout) bindings[0];
      // Clearing the layout tag makes a second bind of this root fail the tag check.
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, and it stands for a full invalidate.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending exactly while that one bit is set; there is no include to ask.
    synchronized(this) {
      if (mDirtyFlags != 0) {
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
    // Nothing is observed, so every change reports false and asks for no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Read and cleared under the lock. With no views bound to data, clearing is the whole
        // pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  public static ActivityNewAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityNewAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (ActivityNewAccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_account, root, attachToRoot, bindingComponent);
  }
  public static ActivityNewAccountBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityNewAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and goes through bind's tag check.
    return bind(inflater.inflate(R.layout.activity_new_account, null, false), bindingComponent);
  }
  public static ActivityNewAccountBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityNewAccountBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view not tagged for activity_new_account, or one already bound, throws here.
    if (!"layout/activity_new_account_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityNewAccountBinding(bindingComponent, view);
  }
}
