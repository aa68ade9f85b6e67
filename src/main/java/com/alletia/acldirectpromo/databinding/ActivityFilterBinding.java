/*
 * Wraps the inflated catalogue filter screen. It holds two nested bindings, toolbar and the
 * header_filtres include exposed as filters, plus the category RecyclerView, a progress bar, the
 * tvNoHiHaCategories text and the filter button. The constructor maps seven slots once, then
 * invalidates both includes and this binding. Each include reports changes through onFieldChange
 * with its own local id, which sets its own bit in mDirtyFlags. The bind pass clears those bits
 * and runs both includes' pending bindings, toolbar first.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLButton;
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

/**
 * Binds activity_filter, the catalogue filter: points range header, category grid and the apply
 * button.
 */
public class ActivityFilterBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: the root at 0, the two includes at 1 and 2, then recycler, progressBar,
    // tvNoHiHaCategories and btnFiltrar at 3 to 6. The include arrays run in parallel, so
    // header_filtres goes to slot 2 with R.layout.header_filtres.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The includes are direct children of the root (slot 0), in this order.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar","header_filtres"},
            new int[] {1,2},
            new int[] {R.layout.toolbar,R.layout.header_filtres});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.tvNoHiHaCategories, 5);
    sViewsWithIds.put(R.id.btnFiltrar, 6);
  }
  // views
  public final ACLButton btnFiltrar;
  /**
   * The field is named filters although the include is header_filtres; it is read from slot 2.
   */
  public final HeaderFiltresBinding filters;
  private final LinearLayout mboundView0;
  public final ACLProgressBar progressBar;
  public final RecyclerView recycler;
  public final ToolbarBinding toolbar;
  public final ACLTextView tvNoHiHaCategories;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityFilterBinding(DataBindingComponent bindingComponent, View root) {
      // 2 observed local fields, the included bindings: id 0 is toolbar, id 1 is filters.
      super(bindingComponent, root, 2);
      final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      this.btnFiltrar = (ACLButton) bindings[6];
      this.filters = (HeaderFiltresBinding) bindings[2];
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.progressBar = (ACLProgressBar) bindings[4];
      this.recycler = (RecyclerView) bindings[3];
      this.toolbar = (ToolbarBinding) bindings[1];
      this.tvNoHiHaCategories = (ACLTextView) bindings[5];
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With two observed includes, the per-include bits are 0x1 and 0x2, so the full-rebind
        // flag moves up to 0x4.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    // Both includes keep their own flags, so each is invalidated before the rebind is requested.
    filters.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checks run in order: own flags, then toolbar, then filters, stopping at the first that has
    // work.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (filters.hasPendingBindings()) {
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
    // Dispatches by local id to the handler that owns that include's dirty bit; unknown ids return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeFilters((HeaderFiltresBinding) object, fieldId);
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
  private boolean onChangeFilters(HeaderFiltresBinding filters, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
                // Filters changes set 0x2, distinct from the toolbar's 0x1, so the two can be told
                // apart in a snapshot; for example, a toolbar change followed by a filters change
                // leaves 0x3.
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
    toolbar.executePendingBindings();
    // Runs after the toolbar, so within one pass the toolbar's views are bound before the
    // header's.
    filters.executePendingBindings();
  }

  public static ActivityFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // The cast assumes DataBindingUtil returns this class for R.layout.activity_filter.
    return (ActivityFilterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_filter, root, attachToRoot, bindingComponent);
  }
  public static ActivityFilterBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFilterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_filter, null, false), bindingComponent);
  }
  public static ActivityFilterBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFilterBinding bind(View view, DataBindingComponent bindingComponent) {
    // A tag other than layout/activity_filter_0, or no tag at all, throws before any view is
    // mapped.
    if (!"layout/activity_filter_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFilterBinding(bindingComponent, view);
  }
}
