/*
 * Wraps the inflated delivery-address layout so callers get typed references to its four label and
 * edit-text pairs and to the nested toolbar binding. The static inflate and bind factories create
 * instances. The constructor resolves every view once through mapBindings into a slot array, then
 * invalidates, so the first frame runs executeBindings. That pass only forwards to the toolbar
 * binding. Changes the toolbar reports set a bit in mDirtyFlags under the instance lock, and
 * executeBindings takes and clears those bits.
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
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

/**
 * Binds activity_basket_direccio_entrega, the delivery address form of the cart.
 */
public class ActivityBasketDireccioEntregaBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 10 is the number of slots mapBindings fills: the root at 0, the toolbar include at
    // 1 and the eight id-mapped views at 2 to 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The includes are direct children of the root (slot 0), in this order.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
    // Each entry maps a layout view id to its slot; for example R.id.etCity goes to slot 5, which
    // the constructor reads back as bindings[5].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvAddress, 2);
    sViewsWithIds.put(R.id.etAddress, 3);
    sViewsWithIds.put(R.id.tvCity, 4);
    sViewsWithIds.put(R.id.etCity, 5);
    sViewsWithIds.put(R.id.tvState, 6);
    sViewsWithIds.put(R.id.etState, 7);
    sViewsWithIds.put(R.id.tvZip, 8);
    sViewsWithIds.put(R.id.etZip, 9);
  }
  // views
  public final ACLEdittext etAddress;
  public final ACLEdittext etCity;
  public final ACLEdittext etState;
  public final ACLEdittext etZip;
  private final LinearLayout mboundView0;
  public final ToolbarBinding toolbar;
  public final ACLTextView tvAddress;
  public final ACLTextView tvCity;
  public final ACLTextView tvState;
  public final ACLTextView tvZip;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityBasketDireccioEntregaBinding(DataBindingComponent bindingComponent, View root) {
      // 1 observed local field, the included binding: id 0 is toolbar.
      super(bindingComponent, root, 1);
      final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
      this.etAddress = (ACLEdittext) bindings[3];
      this.etCity = (ACLEdittext) bindings[5];
      this.etState = (ACLEdittext) bindings[7];
      this.etZip = (ACLEdittext) bindings[9];
      this.mboundView0 = (LinearLayout) bindings[0];
      // Clearing the plain tag on the root removes the layout marker that bind checked, so a later
      // bind call on this same view throws.
      this.mboundView0.setTag(null);
      this.toolbar = (ToolbarBinding) bindings[1];
      this.tvAddress = (ACLTextView) bindings[2];
      this.tvCity = (ACLTextView) bindings[4];
      this.tvState = (ACLTextView) bindings[6];
      this.tvZip = (ACLTextView) bindings[8];
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any pending toolbar bit 0x1 with the full-rebind
        // bit 0x2.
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
      // In data binding, field id 0 stands for the whole observed object, so only that id sets the
      // toolbar bit 0x1 and returns true; any other id returns false and leaves the flags as they
      // were.
      case 0:
        synchronized(this) {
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
        // Reading and zeroing the flags in one locked step means a change that arrives while
        // binding runs sets a fresh bit for the next pass instead of being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    toolbar.executePendingBindings();
  }

  public static ActivityBasketDireccioEntregaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityBasketDireccioEntregaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (ActivityBasketDireccioEntregaBinding)DataBindingUtil.inflate(inflater, R.layout.activity_basket_direccio_entrega, root, attachToRoot, bindingComponent);
  }
  public static ActivityBasketDireccioEntregaBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityBasketDireccioEntregaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_basket_direccio_entrega, null, false), bindingComponent);
  }
  public static ActivityBasketDireccioEntregaBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityBasketDireccioEntregaBinding bind(View view, DataBindingComponent bindingComponent) {
    // A null tag, or any tag other than this layout's marker, throws a RuntimeException, so a view
    // from another layout cannot be bound as this one.
    if (!"layout/activity_basket_direccio_entrega_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBasketDireccioEntregaBinding(bindingComponent, view);
  }
}
