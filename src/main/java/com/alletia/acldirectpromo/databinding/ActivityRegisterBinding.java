/*
 * Exposes the views of activity_register as typed public fields: two ACLTextViews, nine
 * ACLEdittext inputs, a MorphingButton, an ACLProgressBar and the ToolbarBinding of the included
 * toolbar. Nothing is bound into these views, so validation, submission and progress handling all
 * belong to whoever reads the fields. The binding's only state is a dirty flag. Bit 0x2 is its own
 * refresh bit, and bit 0x1 records changes reported by the toolbar. Each of invalidateAll,
 * hasPendingBindings and executeBindings forwards to the toolbar after handling the local flag.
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
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;
import com.dd.morphingbutton.MorphingButton;

/**
 * Binds activity_register, the registration form.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are sixteen slots: the root at 0, the toolbar include at 1, and the fourteen id-mapped
    // views at 2 to 15.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // The includes are direct children of the root (slot 0), in this order.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    // The constructor casts each slot to a fixed widget class. If the layout puts a view of
    // another class under one of these ids, construction throws ClassCastException.
    sViewsWithIds.put(R.id.tvBienvenido, 2);
    sViewsWithIds.put(R.id.tvRegistrate, 3);
    sViewsWithIds.put(R.id.etNombre, 4);
    sViewsWithIds.put(R.id.etApellido1, 5);
    sViewsWithIds.put(R.id.etNif, 6);
    sViewsWithIds.put(R.id.etUsername, 7);
    sViewsWithIds.put(R.id.etPassword, 8);
    sViewsWithIds.put(R.id.etRepeatPassword, 9);
    sViewsWithIds.put(R.id.etMail, 10);
    sViewsWithIds.put(R.id.etDireccion, 11);
    sViewsWithIds.put(R.id.etCity, 12);
    sViewsWithIds.put(R.id.etCodigo, 13);
    sViewsWithIds.put(R.id.btnRegister, 14);
    sViewsWithIds.put(R.id.pbLoading, 15);
  }
  // views
  public final MorphingButton btnRegister;
  public final ACLEdittext etApellido1;
  public final ACLEdittext etCity;
  public final ACLEdittext etCodigo;
  public final ACLEdittext etDireccion;
  public final ACLEdittext etMail;
  public final ACLEdittext etNif;
  public final ACLEdittext etNombre;
  public final ACLEdittext etPassword;
  public final ACLEdittext etRepeatPassword;
  public final ACLEdittext etUsername;
  private final LinearLayout mboundView0;
  public final ACLProgressBar pbLoading;
  public final ToolbarBinding toolbar;
  public final ACLTextView tvBienvenido;
  public final ACLTextView tvRegistrate;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
      // 1 observed local field, the included binding: id 0 is toolbar.
      super(bindingComponent, root, 1);
      final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
      // When an id is absent from the inflated tree its slot stays null. The cast then passes and
      // the field is null, so the failure only shows up at the first use of that field.
      this.btnRegister = (MorphingButton) bindings[14];
      this.etApellido1 = (ACLEdittext) bindings[5];
      this.etCity = (ACLEdittext) bindings[12];
      this.etCodigo = (ACLEdittext) bindings[13];
      this.etDireccion = (ACLEdittext) bindings[11];
      this.etMail = (ACLEdittext) bindings[10];
      this.etNif = (ACLEdittext) bindings[6];
      this.etNombre = (ACLEdittext) bindings[4];
      this.etPassword = (ACLEdittext) bindings[8];
      this.etRepeatPassword = (ACLEdittext) bindings[9];
      this.etUsername = (ACLEdittext) bindings[7];
      this.mboundView0 = (LinearLayout) bindings[0];
      // The layout tag has already been matched by bind. Clearing it means a second bind on this
      // root no longer passes the tag check.
      this.mboundView0.setTag(null);
      this.pbLoading = (ACLProgressBar) bindings[15];
      this.toolbar = (ToolbarBinding) bindings[1];
      this.tvBienvenido = (ACLTextView) bindings[2];
      this.tvRegistrate = (ACLTextView) bindings[3];
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x2 rather than keeping all ones still leaves the flag nonzero, so
        // hasPendingBindings reports true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    // Without this call a full refresh would leave the toolbar's own pending state untouched.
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
    // The local flag is tested first, under the lock, and the child is asked only when the local
    // flag is 0.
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
        // Only local field 0, the toolbar, is observed. Any other id returns false, and the base
        // class then does not schedule a rebind.
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
                // For example, with the flag at 0 after a pass, a whole-toolbar change (field id
                // 0) gives 0 | 0x1 = 0x1. Any other field id leaves the flag as it is and returns
                // false.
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
    // The flag is swapped to 0 before the toolbar executes, so a change reported during the
    // toolbar's own pass sets a fresh bit that waits for the next pass.
    toolbar.executePendingBindings();
  }

  public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
  }
  public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the tree is built standalone and then validated
    // by bind.
    return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
  }
  public static ActivityRegisterBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root from any other layout, or one whose tag was already cleared, ends here with the found
    // tag in the message.
    if (!"layout/activity_register_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRegisterBinding(bindingComponent, view);
  }
}
