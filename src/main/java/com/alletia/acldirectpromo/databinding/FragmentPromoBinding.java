/*
 * Looks up the views of fragment_promo in a single mapBindings pass in the constructor: a
 * FrameLayout root plus res, img, progress, tvError and clicker. They are kept as public fields
 * that callers switch between states themselves. The binding declares no variables, so
 * executeBindings only resets its dirty flag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

/**
 * Binds fragment_promo, one promo banner page: res holds the image, progress and tvError the
 * loading and error states, clicker takes the tap.
 */
public class FragmentPromoBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here must match the casts below: res 1, img 2, progress 3, tvError 4 and
    // clicker 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.res, 1);
    sViewsWithIds.put(R.id.img, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.tvError, 4);
    sViewsWithIds.put(R.id.clicker, 5);
  }
  // views
  public final View clicker;
  public final ImageView img;
  private final FrameLayout mboundView0;
  public final ACLProgressBar progress;
  public final RelativeLayout res;
  public final ACLTextView tvError;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPromoBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
      // clicker is kept as a plain View, so it can be any view type in the layout, while img and
      // res are cast to their concrete widgets.
      this.clicker = (View) bindings[5];
      this.img = (ImageView) bindings[2];
      this.mboundView0 = (FrameLayout) bindings[0];
      // Removes the root's layout tag, already verified in bind, ahead of setRootTag.
      this.mboundView0.setTag(null);
      this.progress = (ACLProgressBar) bindings[3];
      this.res = (RelativeLayout) bindings[1];
      this.tvError = (ACLTextView) bindings[4];
      setRootTag(root);
      // Leaves the binding pending, so its first executeBindings runs on the next rebind.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets just bit 0x1, overwriting whatever was there, including the all-ones start value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Reports pending while the flag is non-zero, from construction until executeBindings
        // clears it.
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
    // Nothing is observed, so any change is declined.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The snapshot and reset are all this pass does; the views keep whatever state callers
        // gave them.
        mDirtyFlags = 0;
    }
  }

  public static FragmentPromoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentPromoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (FragmentPromoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_promo, root, attachToRoot, bindingComponent);
  }
  public static FragmentPromoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentPromoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // A null parent with attach false yields a detached root, whose tag bind then checks.
    return bind(inflater.inflate(R.layout.fragment_promo, null, false), bindingComponent);
  }
  public static FragmentPromoBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentPromoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws a RuntimeException naming the found tag when the view is not a fragment_promo root.
    if (!"layout/fragment_promo_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentPromoBinding(bindingComponent, view);
  }
}
