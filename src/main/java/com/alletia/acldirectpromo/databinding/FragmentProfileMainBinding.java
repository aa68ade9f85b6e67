/*
 * Gives typed access to the views of the fragment_profile_main layout: a points area, a
 * notification count and a column of buttons. inflate or bind supplies the root; bind checks its
 * layout tag, and the constructor fills a 13-slot array through mapBindings and casts each slot
 * into a field. The layout defines no variables or observed fields, so the dirty flags only go
 * from bit 0x1 back to zero.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

/**
 * Object used to represent a layout that was inflated.
 */
public class FragmentProfileMainBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Twelve ids fill slots 1 through 12; slot 0 is the root FrameLayout, which gives the size 13 in
   * the constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearSuperior, 1);
    sViewsWithIds.put(R.id.puntosActuales, 2);
    sViewsWithIds.put(R.id.tvPuntos, 3);
    sViewsWithIds.put(R.id.tvPtos, 4);
    sViewsWithIds.put(R.id.btnConseguirPuntos, 5);
    sViewsWithIds.put(R.id.btnMisEstrellas, 6);
    sViewsWithIds.put(R.id.btnMisPedidos, 7);
    sViewsWithIds.put(R.id.btnNotificaciones, 8);
    sViewsWithIds.put(R.id.tvNumNotif, 9);
    sViewsWithIds.put(R.id.btnMisDatosPersonales, 10);
    sViewsWithIds.put(R.id.btnModificarContrasena, 11);
    sViewsWithIds.put(R.id.btnLogout, 12);
  }
  /**
   * Typed as Button rather than ACLButton, so casts of slots 5 through 8 and 10 through 12 accept
   * any Button.
   */
  public final Button btnConseguirPuntos;
  public final Button btnLogout;
  public final Button btnMisDatosPersonales;
  public final Button btnMisEstrellas;
  public final Button btnMisPedidos;
  public final Button btnModificarContrasena;
  public final Button btnNotificaciones;
  public final LinearLayout linearSuperior;
  // views
  private final FrameLayout mboundView0;
  public final TextView puntosActuales;
  /**
   * The one custom text view here; the other text fields are typed as plain TextView.
   */
  public final ACLTextView tvNumNotif;
  public final TextView tvPtos;
  public final TextView tvPuntos;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentProfileMainBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // Each view whose id is listed lands at its slot, and a cast below fails if the layout puts
      // a different view type there.
      final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
      this.btnConseguirPuntos = (Button) bindings[5];
      this.btnLogout = (Button) bindings[12];
      this.btnMisDatosPersonales = (Button) bindings[10];
      this.btnMisEstrellas = (Button) bindings[6];
      this.btnMisPedidos = (Button) bindings[7];
      this.btnModificarContrasena = (Button) bindings[11];
      this.btnNotificaciones = (Button) bindings[8];
      this.linearSuperior = (LinearLayout) bindings[1];
      this.mboundView0 = (FrameLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.puntosActuales = (TextView) bindings[2];
      this.tvNumNotif = (ACLTextView) bindings[9];
      this.tvPtos = (TextView) bindings[4];
      this.tvPuntos = (TextView) bindings[3];
      setRootTag(root);
      // Runs after every field is set, because it schedules a rebind that replaces the all-ones
      // start value with bit 0x1.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings zeroes the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so any id returns false.
    boolean variableSet = false;
      return variableSet;
  }

@Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are watched, so no change triggers a rebind.
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and resets the flags inside the lock that invalidateAll uses.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  public static FragmentProfileMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentProfileMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (FragmentProfileMainBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_profile_main, root, attachToRoot, bindingComponent);
  }
  public static FragmentProfileMainBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentProfileMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then leaves the tag check to bind.
    return bind(inflater.inflate(R.layout.fragment_profile_main, null, false), bindingComponent);
  }
  public static FragmentProfileMainBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentProfileMainBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged layout/fragment_profile_main_0 passes; any other tag, or none, throws a
    // RuntimeException.
    if (!"layout/fragment_profile_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentProfileMainBinding(bindingComponent, view);
  }
}
