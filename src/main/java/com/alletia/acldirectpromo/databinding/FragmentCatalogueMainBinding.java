/*
 * Gives typed access to the views of the fragment_catalogue_main layout and to two nested bindings
 * for the included header_loggedin and header_loggedout layouts. The constructor maps the tree
 * into 13 slots, where slots 2 and 3 hold the nested bindings instead of plain views. The base
 * class watches those two bindings as local fields 0 and 1; a change in one sets a bit in
 * mDirtyFlags through onFieldChange. invalidateAll, hasPendingBindings and executeBindings each
 * pass the call on to both nested bindings, so the headers refresh in the same pass as this
 * layout.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Object used to represent a layout that was inflated.
 */
public class FragmentCatalogueMainBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sizes the include table for all 13 slots; setIncludes says the view in slot 1 contains two
    // includes, whose bindings go to slots 2 and 3 in that order.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
            new String[] {"header_loggedin","header_loggedout"},
            new int[] {2,3},
            new int[] {R.layout.header_loggedin,R.layout.header_loggedout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearDownloading, 4);
    sViewsWithIds.put(R.id.txtDownloading, 5);
    sViewsWithIds.put(R.id.progressDownloading, 6);
    sViewsWithIds.put(R.id.swipe, 7);
    sViewsWithIds.put(R.id.recycler, 8);
    sViewsWithIds.put(R.id.relativePromos, 9);
    sViewsWithIds.put(R.id.pager, 10);
    sViewsWithIds.put(R.id.indicator, 11);
    sViewsWithIds.put(R.id.tvMas, 12);
  }
  /**
   * Holds the page indicator from the slot-11 view; the cast fails if the layout puts a different
   * type under that id.
   */
  public final CirclePageIndicator indicator;
  public final LinearLayout linearDownloading;
  /**
   * Holds a binding object rather than a view: mapBindings builds it from the included
   * header_loggedin layout.
   */
  public final HeaderLoggedinBinding loggedIn;
  public final HeaderLoggedoutBinding loggedOut;
  // views
  private final RelativeLayout mboundView0;
  private final LinearLayout mboundView1;
  public final ViewPager pager;
  public final ACLProgressBar progressDownloading;
  public final RecyclerView recycler;
  public final RelativeLayout relativePromos;
  public final SwipeRefreshLayout swipe;
  public final ACLTextView tvMas;
  public final ACLTextView txtDownloading;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentCatalogueMainBinding(DataBindingComponent bindingComponent, View root) {
      // Declares two observed local fields, matching the ids 0 and 1 that onFieldChange handles.
      super(bindingComponent, root, 2);
      // Walks the tree once, filling the view slots from sViewsWithIds and the include slots 2 and
      // 3 with bindings built from the included layouts.
      final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
      this.indicator = (CirclePageIndicator) bindings[11];
      this.linearDownloading = (LinearLayout) bindings[4];
      this.loggedIn = (HeaderLoggedinBinding) bindings[2];
      this.loggedOut = (HeaderLoggedoutBinding) bindings[3];
      this.mboundView0 = (RelativeLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (LinearLayout) bindings[1];
      // Clears the tag on the slot-1 container too, since it is itself a bound view holding the
      // includes.
      this.mboundView1.setTag(null);
      this.pager = (ViewPager) bindings[10];
      this.progressDownloading = (ACLProgressBar) bindings[6];
      this.recycler = (RecyclerView) bindings[8];
      this.relativePromos = (RelativeLayout) bindings[9];
      this.swipe = (SwipeRefreshLayout) bindings[7];
      this.tvMas = (ACLTextView) bindings[12];
      this.txtDownloading = (ACLTextView) bindings[5];
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x4 for a full refresh, apart from 0x1 and 0x2, which onChangeLoggedOut and
        // onChangeLoggedIn use.
        mDirtyFlags = 0x4L;
    }
    // Forwards the refresh so each header marks its own bindings stale as well.
    loggedIn.invalidateAll();
    loggedOut.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either header has some, even when this object's own flags are zero.
    if (loggedIn.hasPendingBindings()) {
        return true;
    }
    if (loggedOut.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes by the local field id the base class assigned: 0 is the logged-out header and 1 is
    // the logged-in header.
    switch (localFieldId) {
      case 0 :
        return onChangeLoggedOut((HeaderLoggedoutBinding) object, fieldId);
      case 1 :
        return onChangeLoggedIn((HeaderLoggedinBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoggedOut(HeaderLoggedoutBinding loggedOut, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
                // Only field id 0 marks the change; for example, with flags at 0, a logged-out
                // change makes them 0x1 and returns true, which asks for a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeLoggedIn(HeaderLoggedinBinding loggedIn, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
                // Same rule for the logged-in header, on bit 0x2; a change in any other field id
                // returns false and sets nothing.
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
        // Copies and clears the flags inside the lock, so hasPendingBindings turns false before
        // the headers run.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs each header's pending work now, so included views update in the same pass as this
    // layout.
    loggedIn.executePendingBindings();
    loggedOut.executePendingBindings();
  }
  public static FragmentCatalogueMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentCatalogueMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (FragmentCatalogueMainBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_catalogue_main, root, attachToRoot, bindingComponent);
  }
  public static FragmentCatalogueMainBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentCatalogueMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_catalogue_main, null, false), bindingComponent);
  }
  public static FragmentCatalogueMainBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentCatalogueMainBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root without the layout/fragment_catalogue_main_0 tag, including one with a null tag,
    // throws with the tag in the message.
    if (!"layout/fragment_catalogue_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCatalogueMainBinding(bindingComponent, view);
  }
}
