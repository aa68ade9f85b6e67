/*
 * RecyclerView form of the category filter, with a "Todas" entry at position 0 whose title comes
 * from a string resource. The caller can pass a starting selection. Each row's click listener
 * calls enableItem, which toggles the selection and triggers a full rebind. Real categories are
 * matched by id in isSelected and remove, while the "Todas" checks use contains. update swaps the
 * category list but keeps the current selection.
 */
package com.alletia.acldirectpromo.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.RoundedButtonColorer;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;

import java.util.ArrayList;
import java.util.List;

public class FiltresCategoriesRecyclerAdapter extends RecyclerView.Adapter<FiltresCategoriesRecyclerAdapter.FiltresCategoriesViewHolders> {

    private Model_Category todas;
    private ArrayList<Model_Category> arrayEnableds;

    private Context mContext;
    private List<Model_Category> arrayCategories;

    public FiltresCategoriesRecyclerAdapter(Context c, List<Model_Category> _arrayCategories, List<Model_Category> selecteds) {

        todas = new Model_Category(0, 0, c.getString(R.string.filterActivity_All), 0L);

        mContext = c;
        this.arrayCategories = new ArrayList<>();
        this.arrayCategories.add(todas);
        this.arrayCategories.addAll(_arrayCategories);

        arrayEnableds = new ArrayList<>();
        arrayEnableds.add(arrayCategories.get(0));

        // A non-empty selecteds list replaces the default "Todas" selection, while null or empty
        // keeps it. Later checks compare ids, so these entries need not be the same objects as
        // those in _arrayCategories.
        if (selecteds != null && !selecteds.isEmpty()) {
            arrayEnableds.clear();
            arrayEnableds.addAll(selecteds);
        }

    }

    // Create new views (invoked by the layout manager)
    @Override
    public FiltresCategoriesViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filtres_item, parent, false);
        FiltresCategoriesViewHolders rcv = new FiltresCategoriesViewHolders(layoutView);
        return rcv;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final FiltresCategoriesViewHolders holder, int position) {

        Model_Category c = arrayCategories.get(position);
        holder.tvItem.setText(c.getstrTitle());

        // The painting choice rests on an id match, so a preselected copy of a category still
        // shows as clicked.
        if (isSelected(c)) {
            RoundedButtonColorer.paintFilterClicked(holder.view.getContext(), holder.tvItem);
        } else {
            RoundedButtonColorer.paintFilter(holder.view.getContext(), holder.tvItem);
        }

        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so a
                // click still maps to the right category after rows shift.
                int index = holder.getAdapterPosition();
                enableItem(index);
            }
        });
    }

    /**
     * Linear scan of the selection comparing getid(), stopping at the first match; returns false
     * for an empty selection.
     */
    private boolean isSelected(Model_Category cat) {

        boolean salir = false;

        for (Model_Category c : arrayEnableds) {
            if (c.getid() == cat.getid()) {
                salir = true;
                break;
            }
        }
        return salir;
    }

    @Override
    public int getItemCount() {
        return arrayCategories.size();
    }

    /**
     * Removes only the first entry with the same id, matching isSelected, so a preselected copy of
     * a category can be deselected even though it is a different object from the one in
     * arrayCategories.
     */
    private void remove(Model_Category c) {

        int idx = 0;
        boolean trobada = false;
        while (idx < arrayEnableds.size() && !trobada) {
            trobada = (arrayEnableds.get(idx).getid() == c.getid());
            if (!trobada) ++idx;
        }

        if (trobada) {
            arrayEnableds.remove(idx);
        }
    }

    /**
     * Added or quit items from arrayEnableds. the content of this variante is
     * a partial copy of arrayCategories
     *
     * @param position
     */
    public void enableItem(int position) {
        Model_Category c = arrayCategories.get(position);
        if (position == 0) {
            if (!arrayEnableds.contains(todas)) {
                arrayEnableds.clear();
                arrayEnableds.add(todas);
            }
        } else {
            // Toggling uses the id-based helpers, while the "Todas" checks just below and in
            // getSelecteds rely on contains.
            if (isSelected(c)) {
                remove(c);
                if (arrayEnableds.isEmpty()) {
                    arrayEnableds.add(todas);
                }
            } else {
                if (arrayEnableds.contains(todas)) {
                    arrayEnableds.clear();
                }
                arrayEnableds.add(c);
            }

            // The same collapse rule applies here: with five categories there are six rows, so
            // selecting the fifth gives 5 + 1 == 6 and only "Todas" stays selected.
            if ((arrayEnableds.size() + 1) == arrayCategories.size()) {
                arrayEnableds.clear();
                arrayEnableds.add(todas);
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<Model_Category> getSelecteds() {
        // An empty list stands for the "Todas"-only state; otherwise the caller gets the live
        // internal list.
        return ((arrayEnableds.size() == 1) && (arrayEnableds.contains(todas))) ? new ArrayList<Model_Category>() : arrayEnableds;
    }


    public void clearFiltres() {
        arrayEnableds.clear();
        arrayEnableds.add(todas);
        notifyDataSetChanged();
    }

    /**
     * arrayEnableds is left as it is, so selections survive a new category list, and the same
     * "Todas" object is reused at position 0.
     */
    public void update(List<Model_Category> array) {
        this.arrayCategories = new ArrayList<>();
        this.arrayCategories.add(todas);
        this.arrayCategories.addAll(array);
        notifyDataSetChanged();
    }

    /**
     * Keeps the inflated row and its text view so onBindViewHolder can restyle and relabel it
     * without another lookup.
     */
    public class FiltresCategoriesViewHolders extends RecyclerView.ViewHolder {

        public TextView tvItem;
        public View view;

        public FiltresCategoriesViewHolders(View itemView) {

            super(itemView);

            this.view = itemView;
            tvItem = (TextView) itemView.findViewById(R.id.tvItem);
        }
    }

}
