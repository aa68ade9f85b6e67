/*
 * Binds the qr_capture layout to typed view references. A static table gives each view id a slot.
 * The constructor has ViewDataBinding.mapBindings fill an array from the inflated tree, then
 * copies each slot into a final field. The layout binds no variables or expressions, so the
 * dirty-flag cycle does no view updates: invalidateAll schedules a rebind and executeBindings only
 * clears the flags. Callers get instances through the static inflate overloads or bind, and bind
 * first checks that the view's tag names this layout.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alletia.acldirectpromo.R;

public class QrCaptureBinding extends ViewDataBinding {
  /**
   * With no included layouts, null is passed on to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Keys are view ids and values are slots in the array that mapBindings builds. Slot 0 is
   * reserved for the root, so these run from 1 to 14, and each must match the index the
   * constructor reads.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.zxing_preview_view, 1);
    sViewsWithIds.put(R.id.zxing_viewfinder_view, 2);
    sViewsWithIds.put(R.id.zxing_result_view, 3);
    sViewsWithIds.put(R.id.zxing_barcode_image_view, 4);
    sViewsWithIds.put(R.id.zxing_format_text_view, 5);
    sViewsWithIds.put(R.id.zxing_type_text_view, 6);
    sViewsWithIds.put(R.id.zxing_time_text_view, 7);
    sViewsWithIds.put(R.id.zxing_meta_text_view_label, 8);
    sViewsWithIds.put(R.id.zxing_meta_text_view, 9);
    sViewsWithIds.put(R.id.zxing_contents_text_view, 10);
    sViewsWithIds.put(R.id.zxing_contents_supplement_text_view, 11);
    sViewsWithIds.put(R.id.zxing_result_button_view, 12);
    sViewsWithIds.put(R.id.zxing_status_view, 13);
    sViewsWithIds.put(R.id.zxing_back_button, 14);
  }
  /**
   * -1L has all 64 bits set, so hasPendingBindings reports true from the start; the constructor's
   * invalidateAll then narrows the flags to bit 0.
   */
  private long mDirtyFlags = -1L;
  // views
    private final android.widget.LinearLayout mboundView0;
  public final android.widget.Button zxingBackButton;
  public final android.widget.ImageView zxingBarcodeImageView;
  public final android.widget.TextView zxingContentsSupplementTextView;
  public final android.widget.TextView zxingContentsTextView;
  public final android.widget.TextView zxingFormatTextView;
  public final android.widget.TextView zxingMetaTextView;
  public final android.widget.TextView zxingMetaTextViewLabel;
  public final android.view.SurfaceView zxingPreviewView;
  public final android.widget.LinearLayout zxingResultButtonView;
  public final android.widget.LinearLayout zxingResultView;
  public final android.widget.TextView zxingStatusView;
  public final android.widget.TextView zxingTimeTextView;
  public final android.widget.TextView zxingTypeTextView;
  public final com.google.zxing.client.android.ViewfinderView zxingViewfinderView;

  public QrCaptureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count 15 is the 14 id slots plus the root at slot 0. Adding a view id needs a new table
    // entry, a field assignment at that index and this count raised to match.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that bind checked on the root, so the root's plain tag is null once
    // bound and a second bind on the same view would fail the check.
    this.mboundView0.setTag(null);
    this.zxingBackButton = (android.widget.Button) bindings[14];
    this.zxingBarcodeImageView = (android.widget.ImageView) bindings[4];
    this.zxingContentsSupplementTextView = (android.widget.TextView) bindings[11];
    this.zxingContentsTextView = (android.widget.TextView) bindings[10];
    this.zxingFormatTextView = (android.widget.TextView) bindings[5];
    this.zxingMetaTextView = (android.widget.TextView) bindings[9];
    this.zxingMetaTextViewLabel = (android.widget.TextView) bindings[8];
    this.zxingPreviewView = (android.view.SurfaceView) bindings[1];
    this.zxingResultButtonView = (android.widget.LinearLayout) bindings[12];
    this.zxingResultView = (android.widget.LinearLayout) bindings[3];
    this.zxingStatusView = (android.widget.TextView) bindings[13];
    this.zxingTimeTextView = (android.widget.TextView) bindings[7];
    this.zxingTypeTextView = (android.widget.TextView) bindings[6];
    this.zxingViewfinderView = (com.google.zxing.client.android.ViewfinderView) bindings[2];
    // Links this binding to the root view so DataBindingUtil can find it again from that view.
    setRootTag(root);
    // Sets bit 0 and requests a rebind, which later runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags against executeBindings, which reads and resets it under the
    // same monitor.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports true while any dirty bit remains, that is, after invalidateAll and before
   * executeBindings resets the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // unused
    return false;
  }
  /**
   * No observable fields are bound, so a field change notification never triggers a rebind here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  protected void executeBindings() {
    // With no binding expressions, copying and zeroing the flags is the whole effect. Afterwards
    // hasPendingBindings returns false until the next invalidateAll.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Inflates the layout and attaches it to the parent if attachToRoot is true.
   * @param inflater The LayoutInflater object.
   * @param root The layout root to use when inflating.
   * @param attachToRoot True to attach the layout to root, false otherwise.
   * @return A new instance of the binding.
   */
  public static QrCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static QrCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.qr_capture with the given parent and attach choice and
    // returns the matching binding.
    return android.databinding.DataBindingUtil.<QrCaptureBinding>inflate(inflater, R.layout.qr_capture, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates the view into the standard location.
   * @param inflater The LayoutInflater object.
   * @return A new instance of the binding.
   */
  public static QrCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static QrCaptureBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
      // Inflates with no parent and without attaching, so the root gets no layout params from a
      // parent, then passes through the tag check in bind.
      return bind(inflater.inflate(R.layout.qr_capture, null, false), bindingComponent);
  }
  public static QrCaptureBinding bind(View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static QrCaptureBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only the exact string passes. A null tag, an already-bound root or another layout's root
    // throws, and the message shows the tag that was found.
    if (!"layout/qr_capture_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new QrCaptureBinding(bindingComponent, view);
  }
}
