/*
 * Keeps typed references to header_loggedout's background container, its welcome and login-prompt
 * texts and its login and register buttons, all found in one pass when the binding is built. The
 * inflate overloads either let DataBindingUtil create the binding, or inflate detached and go
 * through bind. bind's tag check guards the constructor's casts. With no variables, invalidateAll
 * and executeBindings only set and clear a single dirty bit.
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
 * Binds header_loggedout, the catalogue header shown when logged out.
 */
public class HeaderLoggedoutBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five ids in slots 1 to 5 with the root at 0, so mapBindings is given 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.tvWelcome, 2);
    sViewsWithIds.put(R.id.tvLoginPlease, 3);
    sViewsWithIds.put(R.id.btnLogin, 4);
    sViewsWithIds.put(R.id.btnRegister, 5);
  }
  // views
  public final LinearLayout background;
  public final ACLButton btnLogin;
  public final ACLButton btnRegister;
  private final LinearLayout mboundView0;
  public final ACLTextView tvLoginPlease;
  public final ACLTextView tvWelcome;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HeaderLoggedoutBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // background sits in slot 1 and is a LinearLayout of its own, distinct from the root
      // LinearLayout in slot 0.
      final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
      this.background = (LinearLayout) bindings[1];
      this.btnLogin = (ACLButton) bindings[4];
      this.btnRegister = (ACLButton) bindings[5];
      this.mboundView0 = (LinearLayout) bindings[0];
      // The tag is cleared once matched; setRootTag then ties this binding to the root view.
      this.mboundView0.setTag(null);
      this.tvLoginPlease = (ACLTextView) bindings[3];
      this.tvWelcome = (ACLTextView) bindings[2];
      setRootTag(root);
      // Starts with a pending rebind.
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
        // Any non-zero flag means pending, which holds from construction until executeBindings
        // runs.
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
    // No observed fields, so no change is accepted.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clears the flag under the lock; no view is written in this pass.
        mDirtyFlags = 0;
    }
  }

  public static HeaderLoggedoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static HeaderLoggedoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // Delegates to DataBindingUtil with this layout id and casts the binding it returns.
    return (HeaderLoggedoutBinding)DataBindingUtil.inflate(inflater, R.layout.header_loggedout, root, attachToRoot, bindingComponent);
  }
  public static HeaderLoggedoutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static HeaderLoggedoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates detached, then applies bind's tag check.
    return bind(inflater.inflate(R.layout.header_loggedout, null, false), bindingComponent);
  }
  public static HeaderLoggedoutBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static HeaderLoggedoutBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any tag other than this layout's root tag, null included, throws.
    if (!"layout/header_loggedout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HeaderLoggedoutBinding(bindingComponent, view);
  }
}
