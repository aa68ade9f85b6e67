/*
 * Binds the order-placed dialog's four text views, the ivRegal image, the btnMisPedidos button and
 * the root LinearLayout. The constructor fills all seven fields from one mapBindings pass and then
 * invalidates. The static factories reach that constructor either through DataBindingUtil or
 * through bind's tag check. No variables or observed fields exist, so the flag only cycles between
 * invalidateAll and executeBindings.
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
import com.alletia.acldirectpromo.customstuff.views.ACLButton;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

/**
 * Binds dialog_layout_pedido_finalizado, the order-placed dialog.
 */
public class DialogLayoutPedidoFinalizadoBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six ids take slots 1 to 6 with the root at 0, hence the 7 given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ivRegal, 2);
    sViewsWithIds.put(R.id.tvPedido, 3);
    sViewsWithIds.put(R.id.tvTitolAnulacion, 4);
    sViewsWithIds.put(R.id.tvBodyAnulacion, 5);
    sViewsWithIds.put(R.id.btnMisPedidos, 6);
  }
  // views
  public final ACLButton btnMisPedidos;
  public final ImageView ivRegal;
  private final LinearLayout mboundView0;
  public final ACLTextView tvBodyAnulacion;
  public final ACLTextView tvPedido;
  public final ACLTextView tvTitle;
  public final ACLTextView tvTitolAnulacion;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogLayoutPedidoFinalizadoBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // Each field is read from the slot its id was given: tvTitle from 1, ivRegal from 2 and
      // btnMisPedidos from 6.
      final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      this.btnMisPedidos = (ACLButton) bindings[6];
      this.ivRegal = (ImageView) bindings[2];
      this.mboundView0 = (LinearLayout) bindings[0];
      // The root tag was needed only for bind's check, so it is cleared before setRootTag links
      // this binding to the root.
      this.mboundView0.setTag(null);
      this.tvBodyAnulacion = (ACLTextView) bindings[5];
      this.tvPedido = (ACLTextView) bindings[3];
      this.tvTitle = (ACLTextView) bindings[1];
      this.tvTitolAnulacion = (ACLTextView) bindings[4];
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 alone is the invalidate-all bit; with no fields there are no per-field bits.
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
    // No local fields are observed, so there is no change to map to a dirty bit.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clears the flag under the lock; nothing is written to the views afterwards.
        mDirtyFlags = 0;
    }
  }

  public static DialogLayoutPedidoFinalizadoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static DialogLayoutPedidoFinalizadoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // The result is cast from DataBindingUtil's lookup for this layout id, and attachToRoot
    // decides whether the root is added to the given parent.
    return (DialogLayoutPedidoFinalizadoBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_layout_pedido_finalizado, root, attachToRoot, bindingComponent);
  }
  public static DialogLayoutPedidoFinalizadoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static DialogLayoutPedidoFinalizadoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Builds the tree without a parent, so no parent layout params apply, then hands it to bind.
    return bind(inflater.inflate(R.layout.dialog_layout_pedido_finalizado, null, false), bindingComponent);
  }
  public static DialogLayoutPedidoFinalizadoBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DialogLayoutPedidoFinalizadoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Confirms the view is a root of this layout before the constructor's casts run.
    if (!"layout/dialog_layout_pedido_finalizado_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogLayoutPedidoFinalizadoBinding(bindingComponent, view);
  }
}
