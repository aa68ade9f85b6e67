/*
 * Binds the order-detail screen's layout to typed view fields. A static table gives each view with
 * an id a slot index, the constructor walks the inflated tree once to fill a 33-slot array, and
 * each public field is cast from its slot. The toolbar comes from an included layout with its own
 * binding, which this class observes as local field 0. A change there sets a dirty bit, and
 * invalidateAll, hasPendingBindings and executeBindings each pass through to that child. The
 * static inflate and bind factories both end in the constructor, and bind calls it only after
 * checking the root's layout tag.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLButton;
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

public class ActivityProfileMyOrderDetailBinding extends ViewDataBinding {
    /**
     * Records that the root (slot 0) includes the toolbar layout, whose binding lands in slot 1;
     * it is filled in the static block when the class initialises, before any constructor can use
     * it.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings. It covers slots 2 to 32, so
     * together with slot 0 for the root and slot 1 for the toolbar, all 33 slots are used.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ACLButton btnFinalizar;
    public final ScrollView linearFullCart;
    public final LinearLayout linearLoading;
    public final LinearLayout linearNoProducts;
    public final LinearLayout linearProductes;
    public final LinearLayout linearShipmentInfo;
    /**
     * Bit value 1 marks a toolbar change and value 2 is what invalidateAll sets. The starting -1
     * is replaced by 2 when the constructor calls invalidateAll. It is only read or written inside
     * synchronized (this), so change callbacks and the read-and-clear in executeBindings never
     * interleave.
     */
    private long mDirtyFlags = -1;
    /**
     * Root RelativeLayout of the layout, kept so its tag can be cleared once the binding exists.
     */
    private final RelativeLayout mboundView0;
    public final ACLProgressBar progressDownloading;
    public final RelativeLayout relativeStatus;
    public final SwipeRefreshLayout swipe;
    /**
     * Binding of the included toolbar layout; the only child binding, and the one watched through
     * local field 0.
     */
    public final ToolbarBinding toolbar;
    public final ACLTextView tvAddress;
    public final ACLTextView tvAddressValue;
    public final ACLTextView tvAnularText;
    public final ACLTextView tvDataCart;
    public final ACLTextView tvDateShipment;
    public final ACLTextView tvDateShipmentValue;
    public final ACLTextView tvEstat;
    public final ACLTextView tvName;
    public final ACLTextView tvNid;
    public final ACLTextView tvNoProductsText;
    public final ACLTextView tvNoProductsTitle;
    public final ACLTextView tvNumTotal;
    public final ACLTextView tvOrderNum;
    public final ACLTextView tvOrderNumValue;
    public final ACLTextView tvPedido;
    public final ACLTextView tvPedidoCod;
    public final ACLTextView tvShipmentInfo;
    public final ACLTextView tvStatus;
    public final ACLTextView tvStatusBottom;
    public final ACLTextView tvTotal;
    public final ACLTextView tvTotalSuffix;
    public final ACLTextView txtDownloading;

    /**
     * Receives the local field index of the observable that changed. Index 0 is the toolbar, the
     * only field reserved by super(..., 1), so any other index reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only property id 0 of the toolbar binding counts: it ORs in bit 1 and returns true, telling
     * the base class this layout is dirty. Any other id returns false and leaves the flags alone.
     * Example: flags of 2 after construction become 2 | 1 = 3.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds the binding from a root already inflated from this layout; the 1 passed to super
     * reserves one observable local field. mapBindings fills 33 slots using sIncludes and
     * sViewsWithIds. Each cast below relies on that slot holding a view of that type, so a layout
     * whose views differ would fail here with a ClassCastException.
     */
    public ActivityProfileMyOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.btnFinalizar = (ACLButton) bindings[30];
        this.linearFullCart = (ScrollView) bindings[9];
        this.linearLoading = (LinearLayout) bindings[2];
        this.linearNoProducts = (LinearLayout) bindings[5];
        this.linearProductes = (LinearLayout) bindings[13];
        this.linearShipmentInfo = (LinearLayout) bindings[19];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag, which held the layout marker that bind checks.
        this.mboundView0.setTag(null);
        this.progressDownloading = (ACLProgressBar) bindings[4];
        this.relativeStatus = (RelativeLayout) bindings[17];
        this.swipe = (SwipeRefreshLayout) bindings[8];
        this.toolbar = (ToolbarBinding) bindings[1];
        this.tvAddress = (ACLTextView) bindings[28];
        this.tvAddressValue = (ACLTextView) bindings[29];
        this.tvAnularText = (ACLTextView) bindings[32];
        this.tvDataCart = (ACLTextView) bindings[12];
        this.tvDateShipment = (ACLTextView) bindings[24];
        this.tvDateShipmentValue = (ACLTextView) bindings[25];
        this.tvEstat = (ACLTextView) bindings[20];
        this.tvName = (ACLTextView) bindings[22];
        this.tvNid = (ACLTextView) bindings[23];
        this.tvNoProductsText = (ACLTextView) bindings[7];
        this.tvNoProductsTitle = (ACLTextView) bindings[6];
        this.tvNumTotal = (ACLTextView) bindings[15];
        this.tvOrderNum = (ACLTextView) bindings[26];
        this.tvOrderNumValue = (ACLTextView) bindings[27];
        this.tvPedido = (ACLTextView) bindings[10];
        this.tvPedidoCod = (ACLTextView) bindings[11];
        this.tvShipmentInfo = (ACLTextView) bindings[21];
        this.tvStatus = (ACLTextView) bindings[18];
        this.tvStatusBottom = (ACLTextView) bindings[31];
        this.tvTotal = (ACLTextView) bindings[14];
        this.tvTotalSuffix = (ACLTextView) bindings[16];
        this.txtDownloading = (ACLTextView) bindings[3];
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, which also reaches the toolbar.
        invalidateAll();
    }

    /**
     * Sets the flags to 2, discarding any pending toolbar bit, invalidates the toolbar binding as
     * well, then asks for one rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's own flags are nonzero or the toolbar still has work. The lock
     * covers only the read of mDirtyFlags, not the call into the toolbar.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable id is accepted, so every call returns false and nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step, so a change arriving afterwards sets a fresh
     * bit for the next pass. The only binding work done is flushing the toolbar's pending
     * bindings.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.toolbar.executePendingBindings();
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static ActivityProfileMyOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates activity_profile_my_order_detail into root, attaching it
     * only when attachToRoot is true, and returns its binding cast to this class.
     */
    public static ActivityProfileMyOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProfileMyOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_profile_my_order_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityProfileMyOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind, so the tag check
     * still applies.
     */
    public static ActivityProfileMyOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_profile_my_order_detail, null, false), bindingComponent);
    }

    public static ActivityProfileMyOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged with this layout's marker. Any other tag, including none, throws
     * a RuntimeException that names the tag found.
     */
    public static ActivityProfileMyOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_profile_my_order_detail_0".equals(view.getTag())) {
            return new ActivityProfileMyOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // 33 slots: the root, the toolbar include, and 31 views with ids.
        IncludedLayouts includedLayouts = new IncludedLayouts(33);
        sIncludes = includedLayouts;
        // Root index 0 includes the toolbar layout, under the tag name toolbar, into slot 1.
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLoading, 2);
        sViewsWithIds.put(R.id.txtDownloading, 3);
        sViewsWithIds.put(R.id.progressDownloading, 4);
        sViewsWithIds.put(R.id.linearNoProducts, 5);
        sViewsWithIds.put(R.id.tvNoProductsTitle, 6);
        sViewsWithIds.put(R.id.tvNoProductsText, 7);
        sViewsWithIds.put(R.id.swipe, 8);
        sViewsWithIds.put(R.id.linearFullCart, 9);
        sViewsWithIds.put(R.id.tvPedido, 10);
        sViewsWithIds.put(R.id.tvPedidoCod, 11);
        sViewsWithIds.put(R.id.tvDataCart, 12);
        sViewsWithIds.put(R.id.linearProductes, 13);
        sViewsWithIds.put(R.id.tvTotal, 14);
        sViewsWithIds.put(R.id.tvNumTotal, 15);
        sViewsWithIds.put(R.id.tvTotalSuffix, 16);
        sViewsWithIds.put(R.id.relativeStatus, 17);
        sViewsWithIds.put(R.id.tvStatus, 18);
        sViewsWithIds.put(R.id.linearShipmentInfo, 19);
        sViewsWithIds.put(R.id.tvEstat, 20);
        sViewsWithIds.put(R.id.tvShipmentInfo, 21);
        sViewsWithIds.put(R.id.tvName, 22);
        sViewsWithIds.put(R.id.tvNid, 23);
        sViewsWithIds.put(R.id.tvDateShipment, 24);
        sViewsWithIds.put(R.id.tvDateShipmentValue, 25);
        sViewsWithIds.put(R.id.tvOrderNum, 26);
        sViewsWithIds.put(R.id.tvOrderNumValue, 27);
        sViewsWithIds.put(R.id.tvAddress, 28);
        sViewsWithIds.put(R.id.tvAddressValue, 29);
        sViewsWithIds.put(R.id.btnFinalizar, 30);
        sViewsWithIds.put(R.id.tvStatusBottom, 31);
        sViewsWithIds.put(R.id.tvAnularText, 32);
    }
}
