/*
 * Exposes the four buttons, the three separator views and the linearQuart container of
 * dialog_layout_nbotons as public final fields. All of them are resolved from one pass over the
 * view tree in the constructor. Showing, hiding or labelling them is left to callers. The binding
 * itself declares no variables and observes nothing, and its executeBindings only clears the dirty
 * flag that invalidateAll sets.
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

/**
 * Binds dialog_layout_nbotons, the dialog of up to four stacked buttons; v1 to v3 are the
 * separators, linearQuart holds the fourth button.
 */
public class DialogLayoutNbotonsBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots alternate between button and separator from 1 to 6, then linearQuart takes 7 and btn4
    // takes 8, matching the casts in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn1, 1);
    sViewsWithIds.put(R.id.v1, 2);
    sViewsWithIds.put(R.id.btn2, 3);
    sViewsWithIds.put(R.id.v2, 4);
    sViewsWithIds.put(R.id.btn3, 5);
    sViewsWithIds.put(R.id.v3, 6);
    sViewsWithIds.put(R.id.linearQuart, 7);
    sViewsWithIds.put(R.id.btn4, 8);
  }
  // views
  public final ACLButton btn1;
  public final ACLButton btn2;
  public final ACLButton btn3;
  public final ACLButton btn4;
  public final LinearLayout linearQuart;
  private final LinearLayout mboundView0;
  public final View v1;
  public final View v2;
  public final View v3;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogLayoutNbotonsBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // 9 is the root slot plus the eight ids above; the count must be at least 9 for btn4's slot
      // 8 to exist.
      final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
      this.btn1 = (ACLButton) bindings[1];
      this.btn2 = (ACLButton) bindings[3];
      this.btn3 = (ACLButton) bindings[5];
      this.btn4 = (ACLButton) bindings[8];
      this.linearQuart = (LinearLayout) bindings[7];
      this.mboundView0 = (LinearLayout) bindings[0];
      // Clears the matched layout tag from the root, which then gets this binding attached through
      // setRootTag.
      this.mboundView0.setTag(null);
      // The separators are read as plain View, so any view type in the layout fits them.
      this.v1 = (View) bindings[2];
      this.v2 = (View) bindings[4];
      this.v3 = (View) bindings[6];
      setRootTag(root);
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
      // The flag starts as all ones and is 0x1 after invalidateAll, so the binding stays pending
      // until executeBindings zeroes it.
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
    // There are zero observed fields, so any reported change is declined with false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Reading and zeroing in one synchronized block keeps hasPendingBindings consistent with
        // this pass.
        mDirtyFlags = 0;
    }
  }

  public static DialogLayoutNbotonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static DialogLayoutNbotonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // Inflates into root, attaching when attachToRoot is true, and returns the binding
    // DataBindingUtil finds for this layout id.
    return (DialogLayoutNbotonsBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_layout_nbotons, root, attachToRoot, bindingComponent);
  }
  public static DialogLayoutNbotonsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static DialogLayoutNbotonsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // With a null parent and attach false, the root comes back detached and is then checked and
    // bound by bind.
    return bind(inflater.inflate(R.layout.dialog_layout_nbotons, null, false), bindingComponent);
  }
  public static DialogLayoutNbotonsBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DialogLayoutNbotonsBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/dialog_layout_nbotons_0".equals(view.getTag())) {
      // Thrown when the view's tag is not this layout's root tag, including when the tag is null.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogLayoutNbotonsBinding(bindingComponent, view);
  }
}
