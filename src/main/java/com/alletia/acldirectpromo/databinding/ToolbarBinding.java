/*
 * Gives callers direct references to the views of the toolbar layout without any lookups. The
 * static factories either inflate that layout through DataBindingUtil or wrap a view that is
 * already inflated; bind checks the root's tag before the constructor runs. The constructor asks
 * mapBindings to walk the view tree once, fills the final view fields from the array it returns,
 * and then marks the binding dirty. The layout declares no variables, so executeBindings only
 * clears the flags, and hasPendingBindings stays true from construction until that first pass.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alletia.acldirectpromo.R;

/**
 * Binds toolbar, the toolbar included by most screens: toolbarObject becomes the support action
 * bar, ivLogo is the logo MainActivity shows on the catalogue tab.
 */
public class ToolbarBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The values are slots in the array that mapBindings returns. Slot 0 is the root
    // (mboundView0), which is why three slots are requested in the constructor.
    sViewsWithIds.put(R.id.toolbarObject, 1);
    sViewsWithIds.put(R.id.ivLogo, 2);
  }
  // views
  public final ImageView ivLogo;
  private final LinearLayout mboundView0;
  public final Toolbar toolbarObject;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
      // The 0 is the count of observable fields this binding listens to; there are none, which is
      // why onFieldChange returns false.
      super(bindingComponent, root, 0);
      final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      this.ivLogo = (ImageView) bindings[2];
      this.mboundView0 = (LinearLayout) bindings[0];
      // Clears the "layout/toolbar_0" marker after mapping has read it, so bind will now reject
      // this root.
      this.mboundView0.setTag(null);
      this.toolbarObject = (Toolbar) bindings[1];
      // Stores this binding on the root so DataBindingUtil can find it again from the view.
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there is only one thing to bind. Any nonzero value keeps
        // hasPendingBindings true until executeBindings runs.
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
   * No variables are declared, so every id is rejected with false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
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
    synchronized(this) {
        // The flags are read and reset under the same lock as invalidateAll, so a request made in
        // between is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (ToolbarBinding)DataBindingUtil.inflate(inflater, R.layout.toolbar, root, attachToRoot, bindingComponent);
  }
  public static ToolbarBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ToolbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // With a null parent and false, the view is not attached and the layout params of the XML root
    // are ignored.
    return bind(inflater.inflate(R.layout.toolbar, null, false), bindingComponent);
  }
  public static ToolbarBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view inflated from another layout carries a different tag and fails here, instead of
    // failing later with class casts in the constructor.
    if (!"layout/toolbar_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ToolbarBinding(bindingComponent, view);
  }
}
