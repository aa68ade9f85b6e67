/*
 * Gives typed access to the message text, the three buttons and the progress bar of
 * dialog_layout_finalizar_pedido, looked up once per inflated view. Callers obtain an instance
 * through inflate or bind, and both paths end in the tag check and the constructor. The binding
 * declares no variables, so setVariable and onFieldChange reject everything and executeBindings
 * only resets the dirty flag.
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
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

/**
 * Binds dialog_layout_finalizar_pedido, the checkout confirmation dialog.
 */
public class DialogLayoutFinalizarPedidoBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id here gets the slot number it is put with; the array built from them has 6 slots
    // because slot 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMessage, 1);
    sViewsWithIds.put(R.id.btnCondiciones, 2);
    sViewsWithIds.put(R.id.btnCancelar, 3);
    sViewsWithIds.put(R.id.btnFinalizar, 4);
    sViewsWithIds.put(R.id.pbFinalizar, 5);
  }
  // views
  public final ACLButton btnCancelar;
  public final ACLButton btnCondiciones;
  public final ACLButton btnFinalizar;
  private final LinearLayout mboundView0;
  public final ACLProgressBar pbFinalizar;
  public final ACLTextView tvMessage;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogLayoutFinalizarPedidoBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // btnCancelar, btnCondiciones and btnFinalizar are all ACLButton, so only the slot indices
      // 3, 2 and 4 tell them apart; swapping two put values above would swap the fields with no
      // exception.
      final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
      this.btnCancelar = (ACLButton) bindings[3];
      this.btnCondiciones = (ACLButton) bindings[2];
      this.btnFinalizar = (ACLButton) bindings[4];
      this.mboundView0 = (LinearLayout) bindings[0];
      // Drops the root's layout tag after the match; setRootTag then links this binding to the
      // root.
      this.mboundView0.setTag(null);
      this.pbFinalizar = (ACLProgressBar) bindings[5];
      this.tvMessage = (ACLTextView) bindings[1];
      setRootTag(root);
      // Every instance starts dirty, so a rebind is scheduled right after construction.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, leaving just bit 0x1 set.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag, including the all-ones start value, counts as pending.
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
    // No fields are observed, and false means a reported change does not lead to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  public static DialogLayoutFinalizarPedidoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static DialogLayoutFinalizarPedidoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // Lets DataBindingUtil inflate the layout into root and look up the binding by layout id; the
    // cast holds while that lookup maps dialog_layout_finalizar_pedido to this class.
    return (DialogLayoutFinalizarPedidoBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_layout_finalizar_pedido, root, attachToRoot, bindingComponent);
  }
  public static DialogLayoutFinalizarPedidoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static DialogLayoutFinalizarPedidoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.dialog_layout_finalizar_pedido, null, false), bindingComponent);
  }
  public static DialogLayoutFinalizarPedidoBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DialogLayoutFinalizarPedidoBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/dialog_layout_finalizar_pedido_0".equals(view.getTag())) {
      // Rejects a view whose tag is not this layout's root tag and names the tag it found in the
      // exception.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogLayoutFinalizarPedidoBinding(bindingComponent, view);
  }
}
