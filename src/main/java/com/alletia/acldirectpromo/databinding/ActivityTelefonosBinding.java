/*
 * Binds activity_telefonos, whose LinearLayout root has no id-mapped views and only two included
 * layouts: a toolbar and one telefon_item, exposed as toolbar and item1. The binding's state is a
 * dirty flag with one bit per child plus one of its own. Bit 0x1 marks a toolbar change, 0x2 marks
 * an item1 change and 0x4 marks a full refresh. Each of invalidateAll, hasPendingBindings and
 * executeBindings handles that flag and then calls the same method on both children, toolbar
 * first.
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
 * Binds activity_telefonos, the help phones screen: one included telefon_item per line.
 */
public class ActivityTelefonosBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are three slots: the root at 0, the toolbar at 1 and the telefon_item include at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The includes are direct children of the root (slot 0), in this order.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar","telefon_item"},
            new int[] {1,2},
            new int[] {R.layout.toolbar,R.layout.telefon_item});
    // The map is null because no view outside the includes carries an id, so the slots come only
    // from the include table.
    sViewsWithIds = null;
  }
  // views
  public final TelefonItemBinding item1;
  private final LinearLayout mboundView0;
  public final ToolbarBinding toolbar;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTelefonosBinding(DataBindingComponent bindingComponent, View root) {
      // 2 observed local fields, the included bindings: id 0 is toolbar, id 1 is item1.
      super(bindingComponent, root, 2);
      final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      // Slot 2 holds the binding built for the telefon_item include, which is why it is cast to
      // TelefonItemBinding.
      this.item1 = (TelefonItemBinding) bindings[2];
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.toolbar = (ToolbarBinding) bindings[1];
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 sits above the two child bits, so a full refresh cannot be mistaken for a change
        // reported by either child.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    // Both children are invalidated so that a full refresh reaches every included view, not only
    // this root.
    item1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    // item1 is asked only when neither the local flag nor the toolbar has pending work, and the
    // method returns at the first true.
    if (item1.hasPendingBindings()) {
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
        // Local ids follow the order in which the includes are registered: 0 for toolbar and 1 for
        // item1. Any other id returns false.
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeItem1((TelefonItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
                // A whole-toolbar change sets 0x1. For example, if item1 already changed, the flag
                // goes from 0x2 to 0x2 | 0x1 = 0x3, and both bits stay until the next pass.
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeItem1(TelefonItemBinding item1, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
                // Only field id 0, a whole-item change, is handled; it sets bit 0x2 and returns
                // true so the base class schedules a rebind.
                mDirtyFlags |= 0x2L;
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
    // The local flag has just been cleared, and the children now execute in include order, so one
    // pass updates both.
    toolbar.executePendingBindings();
    item1.executePendingBindings();
  }

  public static ActivityTelefonosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTelefonosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (ActivityTelefonosBinding)DataBindingUtil.inflate(inflater, R.layout.activity_telefonos, root, attachToRoot, bindingComponent);
  }
  public static ActivityTelefonosBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTelefonosBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_telefonos, null, false), bindingComponent);
  }
  public static ActivityTelefonosBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTelefonosBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root still carrying the activity_telefonos layout tag passes; anything else throws
    // with the tag it found.
    if (!"layout/activity_telefonos_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTelefonosBinding(bindingComponent, view);
  }
}
