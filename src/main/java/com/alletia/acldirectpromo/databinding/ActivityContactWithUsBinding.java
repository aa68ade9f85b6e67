/*
 * Wraps the inflated contact form, giving typed access to the e-mail, phone and message inputs,
 * the send button, the progress bar and the nested toolbar binding. The constructor resolves all
 * seven slots in one mapBindings pass, then invalidates, which schedules executeBindings through
 * requestRebind. No values are bound into these views here; the bind pass only runs the toolbar's
 * pending bindings. A change reported by the toolbar sets bit 0x1 of mDirtyFlags, which is read
 * and cleared under the instance lock.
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
import android.widget.LinearLayout;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLButton;
import com.alletia.acldirectpromo.customstuff.views.ACLEdittext;
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;

/**
 * Binds activity_contact_with_us, the contact form: e-mail, phone, message, the send button and
 * the progress shown while sending.
 */
public class ActivityContactWithUsBinding extends ViewDataBinding {
  @SuppressWarnings("UnusedDeclaration")
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: the root at 0, the toolbar at 1, then etEmail, etTelefono, etMensaje, btnEnviar
    // and pbLoading at 2 to 6, as listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The includes are direct children of the root (slot 0), in this order.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etEmail, 2);
    sViewsWithIds.put(R.id.etTelefono, 3);
    sViewsWithIds.put(R.id.etMensaje, 4);
    sViewsWithIds.put(R.id.btnEnviar, 5);
    sViewsWithIds.put(R.id.pbLoading, 6);
  }
  // views
  public final ACLButton btnEnviar;
  public final ACLEdittext etEmail;
  public final EditText etMensaje;
  public final ACLEdittext etTelefono;
  private final LinearLayout mboundView0;
  public final ACLProgressBar pbLoading;
  public final ToolbarBinding toolbar;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityContactWithUsBinding(DataBindingComponent bindingComponent, View root) {
      // 1 observed local field, the included binding: id 0 is toolbar.
      super(bindingComponent, root, 1);
      final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      this.btnEnviar = (ACLButton) bindings[5];
      this.etEmail = (ACLEdittext) bindings[2];
      // etMensaje is typed as a plain EditText, unlike the other two inputs; each cast here must
      // match the view class in the layout or it fails at runtime with a ClassCastException.
      this.etMensaje = (EditText) bindings[4];
      this.etTelefono = (ACLEdittext) bindings[3];
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.pbLoading = (ACLProgressBar) bindings[6];
      this.toolbar = (ToolbarBinding) bindings[1];
      setRootTag(root);
      // Runs after every field is set, since invalidateAll reaches into toolbar.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With one observed include, that include owns bit 0x1, so the full-rebind flag sits one
        // bit above, at 0x2.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts, including the toolbar bit alone.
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
    // Unknown local field ids fall through to false, which tells the base class nothing here
    // changed.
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
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The lock is held only for the swap, so the toolbar's binding pass below runs outside it.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The toolbar's bindings run inside this pass, so by the time executeBindings returns the
    // included views are current.
    toolbar.executePendingBindings();
  }

  public static ActivityContactWithUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityContactWithUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // The cast assumes DataBindingUtil returns this class for activity_contact_with_us.
    return (ActivityContactWithUsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_contact_with_us, root, attachToRoot, bindingComponent);
  }
  public static ActivityContactWithUsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityContactWithUsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent and hands the new root to bind, which checks its layout tag before
    // constructing the binding.
    return bind(inflater.inflate(R.layout.activity_contact_with_us, null, false), bindingComponent);
  }
  public static ActivityContactWithUsBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityContactWithUsBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root inflated from activity_contact_with_us carries this tag; a view from another
    // layout, or one with a null tag, throws.
    if (!"layout/activity_contact_with_us_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityContactWithUsBinding(bindingComponent, view);
  }
}
