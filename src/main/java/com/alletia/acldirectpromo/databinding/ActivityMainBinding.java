/*
 * Wraps the inflated main layout, with two included bindings (toolbar and bottom buttons) plus a
 * scroll view and a frame. The constructor maps five slots and invalidates, and the static inflate
 * and bind methods all end there. The lock-guarded dirty mask has one bit per include, 0x1 for the
 * toolbar and 0x2 for the bottom buttons, and 0x4 for a full invalidate. Each pass clears the mask
 * and flushes both includes in that order.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alletia.acldirectpromo.R;

/**
 * Binds activity_main, the main screen: toolbar, the frame the tab fragments go into (scroll shows
 * until a tab opens) and the bottom tab bar.
 */
public class ActivityMainBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: root at 0, the two includes at 1 and 2 in the order named, scroll at 3 and frame
    // at 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The includes are direct children of the root (slot 0), in this order.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar","bottom_buttons"},
            new int[] {1,2},
            new int[] {R.layout.toolbar,R.layout.bottom_buttons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll, 3);
    sViewsWithIds.put(R.id.frame, 4);
  }
  // views
  public final BottomButtonsBinding bottomLayout;
  public final FrameLayout frame;
  private final LinearLayout mboundView0;
  public final ScrollView scroll;
  public final ToolbarBinding toolbar;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
      // 2 observed local fields, the included bindings: id 0 is toolbar, id 1 is bottomLayout.
      super(bindingComponent, root, 2);
      // The casts below depend on the layout keeping these view and include types at each slot.
      final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
      this.bottomLayout = (BottomButtonsBinding) bindings[2];
      this.frame = (FrameLayout) bindings[4];
      this.mboundView0 = (LinearLayout) bindings[0];
      // Without its layout tag, this root fails bind's tag check from now on.
      this.mboundView0.setTag(null);
      this.scroll = (ScrollView) bindings[3];
      this.toolbar = (ToolbarBinding) bindings[1];
      setRootTag(root);
      // Comes after both includes are assigned, since invalidateAll calls into each.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit above both include bits; setting it alone marks everything.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    // Each include keeps its own flags, so both are invalidated here.
    bottomLayout.invalidateAll();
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
    // Asked only when neither this mask nor the toolbar has anything pending.
    if (bottomLayout.hasPendingBindings()) {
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
    // Local id 0 goes to the toolbar and 1 to the bottom buttons. Any other id returns false, and
    // no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeBottomLayout((BottomButtonsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeBottomLayout(BottomButtonsBinding bottomLayout, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
                // With a full invalidate pending the mask is 0x4. A bottom change makes it 0x6,
                // and a later toolbar change makes it 0x7.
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
        // Reading and zeroing under one lock keeps changes that land mid-pass for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Toolbar first, then bottom buttons; nothing in this layout itself is bound to data.
    toolbar.executePendingBindings();
    bottomLayout.executePendingBindings();
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflated detached from any parent, then checked by bind.
    return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
  }
  public static ActivityMainBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any view not tagged for activity_main, including one already bound, is rejected here.
    if (!"layout/activity_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMainBinding(bindingComponent, view);
  }
}
