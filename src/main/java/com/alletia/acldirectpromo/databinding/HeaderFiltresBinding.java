/*
 * Gives code typed references to the filter header views of header_filtres: labels, two seek bars
 * with their number texts, and the categories label. The static factories either inflate the
 * layout or take an existing view, and both paths reach the constructor through a tag check in
 * bind. The constructor walks the tree once with mapBindings, casts each slot into its field and
 * stores the binding on the root. No variables or expressions are bound, so the dirty-flag state
 * only records whether executeBindings still has to run, and that run does nothing but clear it.
 */
package com.alletia.acldirectpromo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alletia.acldirectpromo.R;

public class HeaderFiltresBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the listed order, 1 to 10. Slot 0 is left for the root view, which has
     * no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvFiltrarPorPuntos, 1);
        sViewsWithIds.put(R.id.linearTextDesde, 2);
        sViewsWithIds.put(R.id.tvDesde, 3);
        sViewsWithIds.put(R.id.tvDesdeNumber, 4);
        sViewsWithIds.put(R.id.seekBarDesde, 5);
        sViewsWithIds.put(R.id.linearTextHasta, 6);
        sViewsWithIds.put(R.id.tvHasta, 7);
        sViewsWithIds.put(R.id.tvHastaNumber, 8);
        sViewsWithIds.put(R.id.seekBarHasta, 9);
        sViewsWithIds.put(R.id.tvCategorias, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearTextDesde;
    @NonNull
    public final android.widget.LinearLayout linearTextHasta;
    /**
     * The root LinearLayout is kept private. Callers reach it through the binding's root rather
     * than through a field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatSeekBar seekBarDesde;
    @NonNull
    public final android.support.v7.widget.AppCompatSeekBar seekBarHasta;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvCategorias;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvDesde;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvDesdeNumber;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvFiltrarPorPuntos;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvHasta;
    @NonNull
    public final com.alletia.acldirectpromo.customstuff.views.ACLTextView tvHastaNumber;
    /**
     * All bits set at construction, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public HeaderFiltresBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: ten ids plus the root. For example, R.id.seekBarHasta is put at 9, so
        // bindings[9] becomes seekBarHasta. Each field reads only its own slot, so the order of
        // the assignments below does not matter.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.linearTextDesde = (android.widget.LinearLayout) bindings[2];
        this.linearTextHasta = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root now that the tree is mapped. A later bind on
        // this same view would therefore fail the tag check.
        this.mboundView0.setTag(null);
        this.seekBarDesde = (android.support.v7.widget.AppCompatSeekBar) bindings[5];
        this.seekBarHasta = (android.support.v7.widget.AppCompatSeekBar) bindings[9];
        this.tvCategorias = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[10];
        this.tvDesde = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[3];
        this.tvDesdeNumber = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[4];
        this.tvFiltrarPorPuntos = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[1];
        this.tvHasta = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[7];
        this.tvHastaNumber = (com.alletia.acldirectpromo.customstuff.views.ACLTextView) bindings[8];
        // Attaches this binding to the root view before invalidateAll, so the view already carries
        // its binding when the rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with executeBindings, which can run on the UI thread while this is
        // called elsewhere. Both sides use this object's monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now. Calling it outside the lock avoids
        // holding the monitor during scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flags, so both -1 and 0x1 mean a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so any id yields false.
        boolean variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false because nothing observable is bound, so no change can trigger a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies then zeroes the flags inside the lock so a concurrent invalidateAll is not lost.
        // The copied value is not used further, since there are no expressions to recompute.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HeaderFiltresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null. The four-argument overload
        // accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderFiltresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is unchecked. DataBindingUtil builds the binding type registered for
        // header_filtres.
        return (HeaderFiltresBinding)DataBindingUtil.<HeaderFiltresBinding>inflate(inflater, com.alletia.acldirectpromo.R.layout.header_filtres, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderFiltresBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderFiltresBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and attachToRoot false, so the view is returned detached and
        // must be added to a container by the caller.
        return bind(inflater.inflate(com.alletia.acldirectpromo.R.layout.header_filtres, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderFiltresBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderFiltresBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the exact marker for header_filtres passes. A view with another
        // layout's marker, or none at all, throws RuntimeException quoting the tag it found.
        if (!"layout/header_filtres_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderFiltresBinding(bindingComponent, view);
    }
}
