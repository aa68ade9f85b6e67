/*
 * Exposes the bottom tab bar as typed views for four tabs: catalogue, profile, wishlist and cart.
 * Each tab is a LinearLayout cell holding an ImageView and an ACLTextView, and profile and cart
 * also carry a badge ACLTextView. Callers reach the cells and their children through the public
 * fields to set icons, titles, badges and clicks, because nothing is bound here. The binding keeps
 * only a dirty flag, which is set at construction and by invalidateAll and then cleared by
 * executeBindings.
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
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

/**
 * Binds bottom_buttons, the bottom tab bar of the main screen: one cell per tab with its icon and
 * title, and badges for profile and cart.
 */
public class BottomButtonsBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots are grouped by cell: catalogue uses 1 to 3, profile 4 to 7 (its badge takes 6),
    // wishlist 8 to 10, and cart 11 to 14 (its badge takes 13). Adding a view means inserting its
    // slot here, renumbering the ones after it, and raising the array size in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.catalogue, 1);
    sViewsWithIds.put(R.id.imgCatalogue, 2);
    sViewsWithIds.put(R.id.tvCatalogue, 3);
    sViewsWithIds.put(R.id.profile, 4);
    sViewsWithIds.put(R.id.imgProfile, 5);
    // The profile badge gets its own slot between the icon and the title, which is why the profile
    // cell spans four slots while catalogue and wishlist span three.
    sViewsWithIds.put(R.id.tvProfileBadge, 6);
    sViewsWithIds.put(R.id.tvProfile, 7);
    sViewsWithIds.put(R.id.wishlist, 8);
    sViewsWithIds.put(R.id.imgWishlist, 9);
    sViewsWithIds.put(R.id.tvWishlist, 10);
    sViewsWithIds.put(R.id.cart, 11);
    sViewsWithIds.put(R.id.imgCart, 12);
    // Like the profile badge, the cart badge sits between its icon and title, so the cart cell
    // covers slots 11 to 14.
    sViewsWithIds.put(R.id.tvCartBadge, 13);
    sViewsWithIds.put(R.id.tvCart, 14);
  }
  // views
  public final LinearLayout cart;
  public final LinearLayout catalogue;
  public final ImageView imgCart;
  public final ImageView imgCatalogue;
  public final ImageView imgProfile;
  public final ImageView imgWishlist;
  private final LinearLayout mboundView0;
  public final LinearLayout profile;
  public final ACLTextView tvCart;
  public final ACLTextView tvCartBadge;
  public final ACLTextView tvCatalogue;
  public final ACLTextView tvProfile;
  public final ACLTextView tvProfileBadge;
  public final ACLTextView tvWishlist;
  public final LinearLayout wishlist;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BottomButtonsBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // Fifteen slots hold the root at 0 plus the fourteen mapped views at 1 to 14. A size smaller
      // than the highest mapped slot plus one could not hold every view.
      final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
      // The four cells are typed as LinearLayout, the icons as ImageView and the titles and badges
      // as ACLTextView. A different class at one of these ids in the layout throws
      // ClassCastException here.
      this.cart = (LinearLayout) bindings[11];
      this.catalogue = (LinearLayout) bindings[1];
      this.imgCart = (ImageView) bindings[12];
      this.imgCatalogue = (ImageView) bindings[2];
      this.imgProfile = (ImageView) bindings[5];
      this.imgWishlist = (ImageView) bindings[9];
      this.mboundView0 = (LinearLayout) bindings[0];
      // Clearing the layout tag on the root means a later bind call on this same view is rejected
      // by the tag check.
      this.mboundView0.setTag(null);
      this.profile = (LinearLayout) bindings[4];
      this.tvCart = (ACLTextView) bindings[14];
      this.tvCartBadge = (ACLTextView) bindings[13];
      this.tvCatalogue = (ACLTextView) bindings[3];
      this.tvProfile = (ACLTextView) bindings[7];
      this.tvProfileBadge = (ACLTextView) bindings[6];
      this.tvWishlist = (ACLTextView) bindings[10];
      this.wishlist = (LinearLayout) bindings[8];
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag bit. Setting it keeps hasPendingBindings true until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // With no includes there is no child to consult, so the answer rests on the local flag
      // alone.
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
    // This locked step is all the pass does: it returns the flag to 0, and no view changes.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  public static BottomButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static BottomButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (BottomButtonsBinding)DataBindingUtil.inflate(inflater, R.layout.bottom_buttons, root, attachToRoot, bindingComponent);
  }
  public static BottomButtonsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static BottomButtonsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The bar is inflated as a detached tree and then passes through bind's tag check before the
    // binding is built.
    return bind(inflater.inflate(R.layout.bottom_buttons, null, false), bindingComponent);
  }
  public static BottomButtonsBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static BottomButtonsBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view that is not the root of bottom_buttons, or whose tag was already cleared, fails here
    // and throws with the tag found.
    if (!"layout/bottom_buttons_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BottomButtonsBinding(bindingComponent, view);
  }
}
