/*
 * Wraps the inflated help text layout of the promotions, holding the root, the toolbar binding and
 * one text view. The constructor maps the tree into three slots and invalidates, and the static
 * inflate and bind methods all end there. Change tracking is a lock-guarded bit mask, 0x1 for the
 * toolbar and 0x2 for a full invalidate. Each binding pass only clears it and forwards to the
 * toolbar.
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
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

/**
 * Binds activity_help_promos, the help text screen of the promotions.
 */
public class ActivityHelpPromosBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: root at 0, the toolbar include at 1 and tvHelp at 2. mapBindings below uses the
    // same count.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The includes are direct children of the root (slot 0), in this order.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvHelp, 2);
  }
  // views
  private final LinearLayout mboundView0;
  public final ToolbarBinding toolbar;
  public final ACLTextView tvHelp;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHelpPromosBinding(DataBindingComponent bindingComponent, View root) {
      // 1 observed local field, the included binding: id 0 is toolbar.
      super(bindingComponent, root, 1);
      // Fills the slots from the static tables. The casts below fail if the layout's view classes
      // change.
      final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      this.mboundView0 = (LinearLayout) bindings[0];
      // Dropping the layout tag makes a later bind on this same root fail the tag check.
      this.mboundView0.setTag(null);
      this.toolbar = (ToolbarBinding) bindings[1];
      this.tvHelp = (ACLTextView) bindings[2];
      setRootTag(root);
      // Placed after the toolbar assignment, since invalidateAll calls toolbar.invalidateAll.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The toolbar has its own dirty bits, so it is reset along with this one.
    toolbar.invalidateAll();
    // Only schedules executeBindings; the pass runs later.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding's own mask is zero.
    if (toolbar.hasPendingBindings()) {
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
        // Other local ids return false and cause no rebind.
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
                // OR keeps a pending full invalidate (0x2) while adding the toolbar bit, giving
                // 0x3.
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
    // The toolbar's pending work runs now, inside this pass, rather than on its own schedule.
    toolbar.executePendingBindings();
  }

  public static ActivityHelpPromosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityHelpPromosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (ActivityHelpPromosBinding)DataBindingUtil.inflate(inflater, R.layout.activity_help_promos, root, attachToRoot, bindingComponent);
  }
  public static ActivityHelpPromosBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityHelpPromosBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // No parent is passed, so the root is built detached and must then pass bind's tag check.
    return bind(inflater.inflate(R.layout.activity_help_promos, null, false), bindingComponent);
  }
  public static ActivityHelpPromosBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityHelpPromosBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_help_promos_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHelpPromosBinding(bindingComponent, view);
  }
}
