/*
 * Gives typed access to the views of the fragment_basket_main layout: a loading block, a
 * no-products block, and a scrolling cart block with totals, shipment fields and a finish button.
 * A view reaches the constructor through inflate or bind, and bind first checks the root's layout
 * tag. The constructor asks mapBindings to fill a 25-slot array, one slot per entry in
 * sViewsWithIds plus the root, then casts each slot into its field. The layout has no variables or
 * observed fields, so the dirty-flag cycle only sets bit 0x1 and clears it again.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLButton;
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

/**
 * Object used to represent a layout that was inflated.
 */
public class FragmentBasketMainBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Twenty-four ids use slots 1 through 24; slot 0 is the root RelativeLayout, which is why the
   * constructor asks mapBindings for 25 slots. Adding an id here means raising that size and
   * adding a matching cast.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLoading, 1);
    sViewsWithIds.put(R.id.txtDownloading, 2);
    sViewsWithIds.put(R.id.progressDownloading, 3);
    sViewsWithIds.put(R.id.linearNoProducts, 4);
    sViewsWithIds.put(R.id.tvNoProductsTitle, 5);
    sViewsWithIds.put(R.id.tvNoProductsText, 6);
    sViewsWithIds.put(R.id.linearFullCart, 7);
    sViewsWithIds.put(R.id.tvDataCart, 8);
    sViewsWithIds.put(R.id.linearProductes, 9);
    sViewsWithIds.put(R.id.tvTotal, 10);
    sViewsWithIds.put(R.id.tvNumTotal, 11);
    sViewsWithIds.put(R.id.tvTotalSuffix, 12);
    sViewsWithIds.put(R.id.linearShipmentInfo, 13);
    sViewsWithIds.put(R.id.tvShipmentInfo, 14);
    sViewsWithIds.put(R.id.tvName, 15);
    sViewsWithIds.put(R.id.tvNid, 16);
    sViewsWithIds.put(R.id.tvDateShipment, 17);
    sViewsWithIds.put(R.id.tvDateShipmentValue, 18);
    sViewsWithIds.put(R.id.tvOrderNum, 19);
    sViewsWithIds.put(R.id.tvOrderNumValue, 20);
    sViewsWithIds.put(R.id.tvAddress, 21);
    sViewsWithIds.put(R.id.tvAddressValue, 22);
    sViewsWithIds.put(R.id.btnFinalizar, 23);
    sViewsWithIds.put(R.id.tvNotEnoughPoints, 24);
  }
  public final ACLButton btnFinalizar;
  /**
   * Typed as ScrollView, so the cast at slot 7 fails if the layout puts a different view under
   * this id.
   */
  public final ScrollView linearFullCart;
  public final LinearLayout linearLoading;
  public final LinearLayout linearNoProducts;
  public final LinearLayout linearProductes;
  public final LinearLayout linearShipmentInfo;
  // views
  private final RelativeLayout mboundView0;
  public final ACLProgressBar progressDownloading;
  public final ACLTextView tvAddress;
  public final ACLTextView tvAddressValue;
  public final ACLTextView tvDataCart;
  public final ACLTextView tvDateShipment;
  public final ACLTextView tvDateShipmentValue;
  public final ACLTextView tvName;
  public final ACLTextView tvNid;
  public final ACLTextView tvNoProductsText;
  public final ACLTextView tvNoProductsTitle;
  public final ACLTextView tvNotEnoughPoints;
  public final ACLTextView tvNumTotal;
  public final ACLTextView tvOrderNum;
  public final ACLTextView tvOrderNumValue;
  public final ACLTextView tvShipmentInfo;
  public final ACLTextView tvTotal;
  public final ACLTextView tvTotalSuffix;
  public final ACLTextView txtDownloading;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentBasketMainBinding(DataBindingComponent bindingComponent, View root) {
      // The 0 tells the base class this binding observes no local fields, which matches
      // onFieldChange ignoring every call.
      super(bindingComponent, root, 0);
      // Walks the tree once; each view whose id is in sViewsWithIds is stored at that id's slot,
      // and the root goes to slot 0.
      final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
      this.btnFinalizar = (ACLButton) bindings[23];
      this.linearFullCart = (ScrollView) bindings[7];
      this.linearLoading = (LinearLayout) bindings[1];
      this.linearNoProducts = (LinearLayout) bindings[4];
      this.linearProductes = (LinearLayout) bindings[9];
      this.linearShipmentInfo = (LinearLayout) bindings[13];
      this.mboundView0 = (RelativeLayout) bindings[0];
      // Clears the layout tag on the root after bind has checked it.
      this.mboundView0.setTag(null);
      this.progressDownloading = (ACLProgressBar) bindings[3];
      this.tvAddress = (ACLTextView) bindings[21];
      this.tvAddressValue = (ACLTextView) bindings[22];
      this.tvDataCart = (ACLTextView) bindings[8];
      this.tvDateShipment = (ACLTextView) bindings[17];
      this.tvDateShipmentValue = (ACLTextView) bindings[18];
      this.tvName = (ACLTextView) bindings[15];
      this.tvNid = (ACLTextView) bindings[16];
      this.tvNoProductsText = (ACLTextView) bindings[6];
      this.tvNoProductsTitle = (ACLTextView) bindings[5];
      this.tvNotEnoughPoints = (ACLTextView) bindings[24];
      this.tvNumTotal = (ACLTextView) bindings[11];
      this.tvOrderNum = (ACLTextView) bindings[19];
      this.tvOrderNumValue = (ACLTextView) bindings[20];
      this.tvShipmentInfo = (ACLTextView) bindings[14];
      this.tvTotal = (ACLTextView) bindings[10];
      this.tvTotalSuffix = (ACLTextView) bindings[12];
      this.txtDownloading = (ACLTextView) bindings[2];
      // Stores this binding on the root so a later lookup on the same view returns this object.
      setRootTag(root);
      // Must run last, after every field is assigned, because it schedules a rebind that may read
      // this object.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x1 under the lock; requestRebind then schedules executeBindings rather than
        // running it at once.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the flags, since nothing else ever
      // sets a bit.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is rejected and false is returned.
    boolean variableSet = false;
      return variableSet;
  }

@Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever asks for a rebind.
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes and zeroes the flags inside the lock, so a concurrent invalidateAll lands either
        // before this copy or after the reset.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  public static FragmentBasketMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentBasketMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is added to root; DataBindingUtil then builds the binding
    // through this class's constructor.
    return (FragmentBasketMainBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_basket_main, root, attachToRoot, bindingComponent);
  }
  public static FragmentBasketMainBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentBasketMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Uses a null parent and skips attaching, then relies on bind to check the tag of the freshly
    // inflated root.
    return bind(inflater.inflate(R.layout.fragment_basket_main, null, false), bindingComponent);
  }
  public static FragmentBasketMainBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentBasketMainBinding bind(View view, DataBindingComponent bindingComponent) {
    // A null tag or a tag from another layout throws; a view inflated from fragment_basket_main
    // carries layout/fragment_basket_main_0 and passes.
    if (!"layout/fragment_basket_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentBasketMainBinding(bindingComponent, view);
  }
}
