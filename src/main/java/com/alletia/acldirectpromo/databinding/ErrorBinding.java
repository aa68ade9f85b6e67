/*
 * Holds typed references to the views of the error layout so callers can reach them without
 * repeated lookups. A static inflate or bind call gets the root view, bind checks its layout tag,
 * and the constructor walks the tree once through mapBindings, putting each view into a fixed
 * array slot taken from sViewsWithIds before casting it into a field. The layout has no variables
 * or observed fields, so invalidateAll, hasPendingBindings and executeBindings only set and clear
 * one dirty bit.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLButton;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

/**
 * Object used to represent a layout that was inflated.
 */
public class ErrorBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 belongs to the root, so
   * ids start at 1 and the size 7 passed in the constructor is six ids plus the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarError, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.ivError, 3);
    sViewsWithIds.put(R.id.tvTitleError, 4);
    sViewsWithIds.put(R.id.tvBodyError, 5);
    sViewsWithIds.put(R.id.btnError, 6);
  }
  public final ACLButton btnError;
  public final ImageView ivBack;
  public final ImageView ivError;
  // views
  private final LinearLayout mboundView0;
  public final LinearLayout toolbarError;
  public final ACLTextView tvBodyError;
  public final ACLTextView tvTitleError;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ErrorBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // Each view found under a mapped id lands at its slot; a cast below throws
      // ClassCastException if the layout puts another view type under that id.
      final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      this.btnError = (ACLButton) bindings[6];
      this.ivBack = (ImageView) bindings[2];
      this.ivError = (ImageView) bindings[3];
      this.mboundView0 = (LinearLayout) bindings[0];
      // Removes the layout tag that bind checked, so the root no longer carries that marker once
      // it is bound.
      this.mboundView0.setTag(null);
      this.toolbarError = (LinearLayout) bindings[1];
      this.tvBodyError = (ACLTextView) bindings[5];
      this.tvTitleError = (ACLTextView) bindings[4];
      setRootTag(root);
      // Replaces the all-ones starting value with the single bit 0x1 and schedules a rebind, so
      // hasPendingBindings reports true until executeBindings runs.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is recognised here, so every call returns false.
    boolean variableSet = false;
      return variableSet;
  }

@Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the same lock as invalidateAll, so a concurrent invalidate
    // is either seen here or left set for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  public static ErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (ErrorBinding)DataBindingUtil.inflate(inflater, R.layout.error, root, attachToRoot, bindingComponent);
  }
  public static ErrorBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ErrorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with a null parent, so the root gets no layout params from a container before bind
    // checks it.
    return bind(inflater.inflate(R.layout.error, null, false), bindingComponent);
  }
  public static ErrorBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ErrorBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view from another layout, or one with no tag, fails here; for example, a root tagged
    // layout/fragment_basket_main_0 throws with that tag in the message.
    if (!"layout/error_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ErrorBinding(bindingComponent, view);
  }
}
