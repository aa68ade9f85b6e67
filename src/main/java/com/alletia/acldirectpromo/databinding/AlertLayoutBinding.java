/*
 * Gives typed access to the views of alert_layout: a title and a message text view, plus negative,
 * neutral and positive buttons. No include or variable is present, so the binding's only state is
 * its dirty flag. That flag is set at construction and by invalidateAll, and cleared by
 * executeBindings without any view being updated. Callers fill in the text and wire the buttons
 * through the public fields after inflate or bind.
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
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

/**
 * Binds alert_layout, the custom alert dialog: title, message and up to three buttons.
 */
public class AlertLayoutBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id is paired with the slot that mapBindings fills and that the constructor reads. Slot
    // 0 is left for the root, so the five ids take slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtTitle, 1);
    sViewsWithIds.put(R.id.txtMessage, 2);
    sViewsWithIds.put(R.id.btnNegative, 3);
    sViewsWithIds.put(R.id.btnNeutral, 4);
    sViewsWithIds.put(R.id.btnPositive, 5);
  }
  // views
  public final ACLButton btnNegative;
  public final ACLButton btnNeutral;
  public final ACLButton btnPositive;
  private final LinearLayout mboundView0;
  public final ACLTextView txtMessage;
  public final ACLTextView txtTitle;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AlertLayoutBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // Six slots are needed: the root plus the five views mapped above.
      final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
      // The casts assume the layout declares ACLButton and ACLTextView at these ids. A view of
      // another class throws ClassCastException here, and a missing id leaves its field null.
      this.btnNegative = (ACLButton) bindings[3];
      this.btnNeutral = (ACLButton) bindings[4];
      this.btnPositive = (ACLButton) bindings[5];
      this.mboundView0 = (LinearLayout) bindings[0];
      // The root's layout tag has done its job in bind. Clearing it means bind no longer accepts
      // this same view.
      this.mboundView0.setTag(null);
      this.txtMessage = (ACLTextView) bindings[2];
      this.txtTitle = (ACLTextView) bindings[1];
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 marks the binding pending, so hasPendingBindings returns true until the
        // scheduled executeBindings runs.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flag is copied and zeroed in one locked step; since nothing is bound, zeroing it is
        // the whole effect of the pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  public static AlertLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static AlertLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (AlertLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.alert_layout, root, attachToRoot, bindingComponent);
  }
  public static AlertLayoutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static AlertLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The tree is inflated with no parent and no attachment, and is then checked by bind.
    return bind(inflater.inflate(R.layout.alert_layout, null, false), bindingComponent);
  }
  public static AlertLayoutBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static AlertLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
    // An unmatched or null tag throws, with the found tag included in the message.
    if (!"layout/alert_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AlertLayoutBinding(bindingComponent, view);
  }
}
