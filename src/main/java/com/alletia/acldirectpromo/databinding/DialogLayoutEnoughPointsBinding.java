/*
 * Wraps dialog_layout_enough_points: its root, the ivClose image and a nested ItemItemBinding for
 * the included item_item layout. The nested binding is created during mapBindings and watched as
 * local field 0. invalidateAll, hasPendingBindings and executeBindings each pass through to it. A
 * change reported by the nested binding sets bit 0x1 and invalidateAll sets bit 0x2;
 * executeBindings clears both and then makes the nested binding run its own pending work.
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

/**
 * Binds dialog_layout_enough_points, the product dialog with a close button and the included
 * item_item.
 */
public class DialogLayoutEnoughPointsBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 3 to match the slot count handed to mapBindings: the root at 0, the include at 1 and
    // ivClose at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The includes are direct children of the root (slot 0), in this order.
    sIncludes.setIncludes(0, 
            new String[] {"item_item"},
            new int[] {1},
            new int[] {R.layout.item_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 2);
  }
  // views
  public final ItemItemBinding item;
  public final ImageView ivClose;
  private final LinearLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogLayoutEnoughPointsBinding(DataBindingComponent bindingComponent, View root) {
      // 1 observed local field, the included binding: id 0 is item.
      super(bindingComponent, root, 1);
      // The include comes back at index 1 as an ItemItemBinding rather than a plain view, so the
      // cast below holds only while the included layout is item_item.
      final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      this.item = (ItemItemBinding) bindings[1];
      this.ivClose = (ImageView) bindings[2];
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Forwards the reset so the included views are re-bound as well, before this binding schedules
    // its own rebind.
    item.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here even when this binding's own flags are
    // zero.
    if (item.hasPendingBindings()) {
        return true;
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
    switch (localFieldId) {
      case 0 :
        // Id 0 is the only local field, the include; every other id falls through to false.
        return onChangeItem((ItemItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(ItemItemBinding item, int fieldId) {
    switch (fieldId) {
      // Field id 0 is taken as a change to the whole include: it marks bit 0x1, and returning true
      // asks for a rebind.
      case 0:
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the include's pending bindings synchronously within this pass, so both layouts are up
    // to date when it returns.
    item.executePendingBindings();
  }

  public static DialogLayoutEnoughPointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static DialogLayoutEnoughPointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (DialogLayoutEnoughPointsBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_layout_enough_points, root, attachToRoot, bindingComponent);
  }
  public static DialogLayoutEnoughPointsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static DialogLayoutEnoughPointsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.dialog_layout_enough_points, null, false), bindingComponent);
  }
  public static DialogLayoutEnoughPointsBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DialogLayoutEnoughPointsBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout is accepted; anything else throws with the tag it found.
    if (!"layout/dialog_layout_enough_points_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogLayoutEnoughPointsBinding(bindingComponent, view);
  }
}
