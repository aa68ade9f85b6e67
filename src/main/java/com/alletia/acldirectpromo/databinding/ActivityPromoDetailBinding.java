/*
 * Holds typed references to the views of the promo detail layout and forwards rebind bookkeeping
 * to the included toolbar binding. The static tables tell mapBindings which view or include fills
 * each slot of an 18-slot array. The constructor casts each slot to its field and then marks
 * everything dirty. The layout declares no variables, so the only state is mDirtyFlags, guarded by
 * locking on the instance: invalidateAll and toolbar field changes set bits, and executeBindings
 * clears them and runs the toolbar's pending bindings. Instances come from the static inflate and
 * bind factories.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dd.morphingbutton.MorphingButton;
import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLProgressBar;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;

public class ActivityPromoDetailBinding extends ViewDataBinding {

    /**
     * Sized 18 to match the count passed to mapBindings: slot 0 is the root RelativeLayout, and
     * slots 1 to 17 hold the container, the toolbar include and the views with ids.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(18);
    /**
     * Maps each view resource id to the slot where mapBindings stores that view; for example
     * R.id.tvDesc lands in slot 6 and is read back as tvDesc.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container at slot 1 includes R.layout.toolbar under the tag "toolbar", and the
        // include's binding object goes into slot 2, which is why slot 2 is cast to ToolbarBinding
        // rather than to a View.
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.scrollContent, 4);
        sViewsWithIds.put(R.id.ivPromo, 5);
        sViewsWithIds.put(R.id.tvDesc, 6);
        sViewsWithIds.put(R.id.rlReferences, 7);
        sViewsWithIds.put(R.id.rlMorphReferencias, 8);
        sViewsWithIds.put(R.id.btnReferences, 9);
        sViewsWithIds.put(R.id.pbLoadingReferences, 10);
        sViewsWithIds.put(R.id.rlMoreInfo, 11);
        sViewsWithIds.put(R.id.rlMorphMoreInfo, 12);
        sViewsWithIds.put(R.id.btnMoreInfo, 13);
        sViewsWithIds.put(R.id.pbLoadingMoreInfo, 14);
        sViewsWithIds.put(R.id.rlDownloadingPromo, 15);
        sViewsWithIds.put(R.id.tvDownloadingPromo, 16);
        sViewsWithIds.put(R.id.pbDownloadingPromo, 17);
    }
    // views
    public final MorphingButton btnMoreInfo;
    public final MorphingButton btnReferences;
    public final ImageView ivPromo;
    public final RelativeLayout layoutRoot;
    /**
     * Kept only so its tag can be cleared in the constructor; nothing else reads it.
     */
    private final LinearLayout mboundView1;
    public final ACLProgressBar pbDownloadingPromo;
    public final ACLProgressBar pbLoadingMoreInfo;
    public final ACLProgressBar pbLoadingReferences;
    public final RelativeLayout rlDownloadingPromo;
    public final RelativeLayout rlMoreInfo;
    public final RelativeLayout rlMorphMoreInfo;
    public final RelativeLayout rlMorphReferencias;
    public final RelativeLayout rlReferences;
    public final ScrollView scrollContent;
    public final SwipeRefreshLayout swipe;
    public final ToolbarBinding toolbar;
    public final ACLTextView tvDesc;
    public final TextView tvDownloadingPromo;
    /**
     * Bit 0x1 records a change reported by the toolbar binding and bit 0x2 a full invalidation.
     * Starting at -1 (all bits set) keeps the binding reported as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPromoDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which onFieldChange receives as localFieldId 0
        // for the toolbar.
        super(bindingComponent, root, 1);
        // Walks the root's tree once. Each cast below relies on the layout putting that exact view
        // type in that slot; a mismatch fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnMoreInfo = (MorphingButton) bindings[13];
        this.btnReferences = (MorphingButton) bindings[9];
        this.ivPromo = (ImageView) bindings[5];
        this.layoutRoot = (RelativeLayout) bindings[0];
        // Clears the binding tag strings on the root and the container now that both are captured;
        // setRootTag then ties the root view to this binding.
        this.layoutRoot.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pbDownloadingPromo = (ACLProgressBar) bindings[17];
        this.pbLoadingMoreInfo = (ACLProgressBar) bindings[14];
        this.pbLoadingReferences = (ACLProgressBar) bindings[10];
        this.rlDownloadingPromo = (RelativeLayout) bindings[15];
        this.rlMoreInfo = (RelativeLayout) bindings[11];
        this.rlMorphMoreInfo = (RelativeLayout) bindings[12];
        this.rlMorphReferencias = (RelativeLayout) bindings[8];
        this.rlReferences = (RelativeLayout) bindings[7];
        this.scrollContent = (ScrollView) bindings[4];
        this.swipe = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (ToolbarBinding) bindings[2];
        this.tvDesc = (ACLTextView) bindings[6];
        this.tvDownloadingPromo = (TextView) bindings[16];
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll calls into toolbar and
        // would fail on a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR: a pending 0x1 toolbar bit is replaced by the
        // full-invalidation bit, which covers it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before the rebind is scheduled, so its own pending state is
        // set by the time executeBindings drives it.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True when either bit is set here or the toolbar still has work; the lock covers only the
     * read of mDirtyFlags, not the toolbar query.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
     * The layout declares no variables, so every variableId is rejected with false and the
     * argument is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the toolbar; any other id returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 of the toolbar marks this binding dirty and returns true
                        // to request a rebind; other field ids return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives while the
        // toolbar runs sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here has bound expressions, so running the toolbar's pending bindings is the
        // whole rebind.
        toolbar.executePendingBindings();
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static ActivityPromoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil.inflate, so the parent supplies layout params and attachToRoot
     * decides whether the view is attached.
     */
    public static ActivityPromoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPromoDetailBinding)DataBindingUtil.<ActivityPromoDetailBinding>inflate(inflater, R.layout.activity_promo_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityPromoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so the XML root's layout_ attributes are not applied, then
     * checks and binds the result through bind.
     */
    public static ActivityPromoDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_promo_detail, null, false), bindingComponent);
    }
    public static ActivityPromoDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPromoDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_promo_detail_0". A null tag or one from
        // another layout throws a RuntimeException that names the tag found.
        if (!"layout/activity_promo_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPromoDetailBinding(bindingComponent, view);
    }

}
