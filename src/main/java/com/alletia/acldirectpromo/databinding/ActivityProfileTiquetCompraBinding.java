/*
 * Gives typed access to the views of activity_profile_tiquet_compra and to the ToolbarBinding of
 * its included toolbar. The views are the ticket image, the comment field, the send button and the
 * two RelativeLayouts around it. No values are bound into these views: callers read the public
 * fields and drive the widgets directly. The toolbar is an observed child. Invalidation, the
 * pending check and execution all pass through to it, and a change it reports sets a bit in this
 * binding's own dirty flag.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLButton;

/**
 * Binds activity_profile_tiquet_compra, the screen that sends a purchase-ticket photo: rlMBbtn
 * holds the send button, rlPbBtn the progress shown in its place.
 */
public class ActivityProfileTiquetCompraBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are seven slots: slot 0 is the root, slot 1 the toolbar include, and slots 2 to 6 the
    // views mapped by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The includes are direct children of the root (slot 0), in this order.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    // Each id is mapped to a fixed slot that mapBindings fills, and the constructor reads those
    // same slot numbers. The two places must change together, or a field receives the wrong view
    // or a failed cast.
    sViewsWithIds.put(R.id.ivTiquet, 2);
    sViewsWithIds.put(R.id.etComment, 3);
    sViewsWithIds.put(R.id.rlMBbtn, 4);
    sViewsWithIds.put(R.id.btnSend, 5);
    sViewsWithIds.put(R.id.rlPbBtn, 6);
  }
  // views
  public final ACLButton btnSend;
  public final EditText etComment;
  public final ImageView ivTiquet;
  private final LinearLayout mboundView0;
  public final RelativeLayout rlMBbtn;
  public final RelativeLayout rlPbBtn;
  public final ToolbarBinding toolbar;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityProfileTiquetCompraBinding(DataBindingComponent bindingComponent, View root) {
      // 1 observed local field, the included binding: id 0 is toolbar.
      super(bindingComponent, root, 1);
      final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      this.btnSend = (ACLButton) bindings[5];
      this.etComment = (EditText) bindings[3];
      this.ivTiquet = (ImageView) bindings[2];
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.rlMBbtn = (RelativeLayout) bindings[4];
      this.rlPbBtn = (RelativeLayout) bindings[6];
      // An include slot holds the ToolbarBinding that was built for it rather than a View, which
      // is why the cast is to the binding type.
      this.toolbar = (ToolbarBinding) bindings[1];
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is this binding's own full-refresh bit. Bit 0x1 is kept for toolbar changes and
        // is set in onChangeToolbar.
        mDirtyFlags = 0x2L;
    }
    // The child binding is invalidated too, so a full refresh also reaches the toolbar's views.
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
    // Work can be pending in the child alone, for example after the toolbar was invalidated on its
    // own, so the child is checked once the local flag is clear.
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
        // Local field 0 is the toolbar registered by the super call. Any other id is not observed,
        // so it falls through to false.
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole child changed. It ORs in bit 0x1, which turns a clear flag of 0
      // into 1, and returning true tells the base class to schedule a rebind.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The child runs its own pending work from here, so a single executePendingBindings on this
    // binding also brings the toolbar up to date.
    toolbar.executePendingBindings();
  }

  public static ActivityProfileTiquetCompraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityProfileTiquetCompraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (ActivityProfileTiquetCompraBinding)DataBindingUtil.inflate(inflater, R.layout.activity_profile_tiquet_compra, root, attachToRoot, bindingComponent);
  }
  public static ActivityProfileTiquetCompraBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityProfileTiquetCompraBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflating without a parent applies no parent layout params. bind then checks the root tag
    // and builds the binding.
    return bind(inflater.inflate(R.layout.activity_profile_tiquet_compra, null, false), bindingComponent);
  }
  public static ActivityProfileTiquetCompraBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityProfileTiquetCompraBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_profile_tiquet_compra_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityProfileTiquetCompraBinding(bindingComponent, view);
  }
}
