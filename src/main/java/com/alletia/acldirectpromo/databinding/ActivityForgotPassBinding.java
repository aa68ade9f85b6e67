/*
 * Wraps the inflated password-recovery screen: the etUser input, a MorphingButton, a progress bar
 * and the nested toolbar binding. The constructor maps the five slots once and invalidates, so the
 * first frame runs a pass that only executes the toolbar's pending bindings. The toolbar's change
 * notifications mark bit 0x1 of mDirtyFlags under the instance lock. invalidateAll writes 0x2 and
 * executeBindings resets the flags to zero, so after construction the field holds only
 * combinations of those two bits.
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
import com.alletia.acldirectpromo.customstuff.views.ACLEdittext;
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;
import com.dd.morphingbutton.MorphingButton;

/**
 * Binds activity_forgot_pass, the password recovery screen.
 */
public class ActivityForgotPassBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: the root at 0, the toolbar at 1, then etUser, btnRecover and pbLoading at 2 to
    // 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The includes are direct children of the root (slot 0), in this order.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etUser, 2);
    sViewsWithIds.put(R.id.btnRecover, 3);
    sViewsWithIds.put(R.id.pbLoading, 4);
  }
  // views
  public final MorphingButton btnRecover;
  public final ACLEdittext etUser;
  private final LinearLayout mboundView0;
  public final ACLProgressBar pbLoading;
  public final ToolbarBinding toolbar;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityForgotPassBinding(DataBindingComponent bindingComponent, View root) {
      // 1 observed local field, the included binding: id 0 is toolbar.
      super(bindingComponent, root, 1);
      final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
      // btnRecover is cast to the library's MorphingButton type, so the layout must declare that
      // class for slot 3.
      this.btnRecover = (MorphingButton) bindings[3];
      this.etUser = (ACLEdittext) bindings[2];
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.pbLoading = (ACLProgressBar) bindings[4];
      this.toolbar = (ToolbarBinding) bindings[1];
      setRootTag(root);
      // invalidateAll is the last step because it calls toolbar.invalidateAll, which needs the
      // toolbar field assigned just above.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, so an earlier toolbar bit 0x1 is replaced rather than kept.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending toolbar pass makes this binding report pending work even with zero flags of its
    // own.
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
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
                // Reached only for field id 0, the whole-object notification; other field ids
                // return false.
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
    // The toolbar pass runs outside the lock, after the flags are already zero, so a toolbar
    // change during it sets bit 0x1 again for another pass.
    toolbar.executePendingBindings();
  }

  public static ActivityForgotPassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityForgotPassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // Inflates into root, attaching only if attachToRoot is true, and builds the binding through
    // DataBindingUtil.
    return (ActivityForgotPassBinding)DataBindingUtil.inflate(inflater, R.layout.activity_forgot_pass, root, attachToRoot, bindingComponent);
  }
  public static ActivityForgotPassBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityForgotPassBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The view is inflated detached and then validated by bind, so the tag check guards this path
    // too.
    return bind(inflater.inflate(R.layout.activity_forgot_pass, null, false), bindingComponent);
  }
  public static ActivityForgotPassBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityForgotPassBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only the root of activity_forgot_pass carries this marker. A null or different tag throws,
    // and so does a second bind of the same root, whose tag the constructor cleared.
    if (!"layout/activity_forgot_pass_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityForgotPassBinding(bindingComponent, view);
  }
}
