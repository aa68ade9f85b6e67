/*
 * Wraps the inflated order-picker layout, exposing the swipe-refresh container, the lvPedidos
 * list, the tvEmpty text and the nested toolbar binding as typed fields. The static inflate and
 * bind factories both end in the constructor. The constructor maps the view tree once into a
 * five-slot array, tags the root with this binding and schedules the first bind. Each bind pass
 * resets mDirtyFlags and forwards to the toolbar binding, and toolbar changes feed back through
 * onFieldChange.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alletia.acldirectpromo.R;

/**
 * Binds activity_choose_pedido, the order picker of a claim.
 */
public class ActivityChoosePedidoBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: the root at 0, the toolbar at 1, and swipe_container, lvPedidos and tvEmpty at
    // 2, 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The includes are direct children of the root (slot 0), in this order.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_container, 2);
    sViewsWithIds.put(R.id.lvPedidos, 3);
    sViewsWithIds.put(R.id.tvEmpty, 4);
  }
  // views
  public final ListView lvPedidos;
  private final LinearLayout mboundView0;
  public final SwipeRefreshLayout swipeContainer;
  public final ToolbarBinding toolbar;
  public final TextView tvEmpty;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityChoosePedidoBinding(DataBindingComponent bindingComponent, View root) {
      // 1 observed local field, the included binding: id 0 is toolbar.
      super(bindingComponent, root, 1);
      // After this call bindings[1] holds the ToolbarBinding created for the include, not a View,
      // which is why it is cast to that type below.
      final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
      this.lvPedidos = (ListView) bindings[3];
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.swipeContainer = (SwipeRefreshLayout) bindings[2];
      this.toolbar = (ToolbarBinding) bindings[1];
      this.tvEmpty = (TextView) bindings[4];
      // setRootTag stores this binding on the root view so it can be found from the view later.
      // invalidateAll must come after every field is assigned, because it calls
      // toolbar.invalidateAll.
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating only this binding would leave the toolbar's own flags untouched, so the include
    // is invalidated explicitly.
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
    // Pending work in the included toolbar counts as pending for this screen too, even when this
    // binding's own flags are zero.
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
                // The OR keeps any bit already set, such as 0x2 from invalidateAll, while adding
                // the toolbar bit.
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
    toolbar.executePendingBindings();
  }

  public static ActivityChoosePedidoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Passes the app-wide default DataBindingComponent from DataBindingUtil; the four-argument
      // overload does the inflation.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChoosePedidoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (ActivityChoosePedidoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_choose_pedido, root, attachToRoot, bindingComponent);
  }
  public static ActivityChoosePedidoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChoosePedidoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflating with a null parent and attachToRoot false means the root's layout parameters are
    // not resolved against any container.
    return bind(inflater.inflate(R.layout.activity_choose_pedido, null, false), bindingComponent);
  }
  public static ActivityChoosePedidoBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChoosePedidoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Calling equals on the literal makes the check null-tolerant: a missing tag yields false and
    // throws this RuntimeException rather than a NullPointerException.
    if (!"layout/activity_choose_pedido_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityChoosePedidoBinding(bindingComponent, view);
  }
}
