/*
 * Feeds a list of category filter rows that puts a synthetic "Todas" entry ahead of the given
 * categories and starts with it as the only selection. enableItem changes a selection list kept
 * beside the categories so that it holds either "Todas" alone or one or more real categories.
 * getView tints each row by whether its category is in that selection. getSelecteds reports the
 * "Todas"-only state as an empty list, and clearFiltres returns to that state.
 */
package com.alletia.acldirectpromo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.global.PreferencesStyle;

import java.util.ArrayList;

public class FiltresCategoriesAdapter extends BaseAdapter {
    /**
     * Kept as a field so enableItem and getSelecteds can look it up with contains; it always sits
     * at position 0 of arrayCategories.
     */
    private Model_Category todas = new Model_Category(0, 0, "Todas", 0L);
    private ArrayList<Model_Category> arrayCategories;
    /**
     * Selected rows, never left empty: every path in enableItem and clearFiltres falls back to
     * "Todas" when nothing else remains.
     */
    private ArrayList<Model_Category> arrayEnableds;
    private Context mContext;

    public FiltresCategoriesAdapter(Context c, ArrayList<Model_Category> _arrayCategories) {
        mContext = c;
        arrayCategories = new ArrayList<>();
        arrayCategories.add(todas);
        arrayCategories.addAll(_arrayCategories);

        arrayEnableds = new ArrayList<>();
        arrayEnableds.add(arrayCategories.get(0));

    }

    @Override
    public int getCount() {
        return arrayCategories.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return arrayCategories.get(position).getid();
    }

    /**
     * Added or quit items from arrayEnableds. the content of this variante is
     * a partial copy of arrayCategories
     *
     * @param position
     */
    public void enableItem(int position) {
        Model_Category c = arrayCategories.get(position);
        // Tapping "Todas" drops every category selection; tapping it while it is already selected
        // changes nothing.
        if (position == 0) {
            if (!arrayEnableds.contains(todas)) {
                arrayEnableds.clear();
                arrayEnableds.add(todas);
            }
        } else {
            if (arrayEnableds.contains(c)) {
                arrayEnableds.remove(c);
                // Deselecting the last selected category would leave nothing chosen, so "Todas" is
                // put back.
                if (arrayEnableds.size() == 0) {
                    arrayEnableds.add(todas);
                }
            } else {
                if (arrayEnableds.contains(todas)) {
                    arrayEnableds.clear();
                }
                arrayEnableds.add(c);
            }

            // Selecting every real category collapses back to "Todas": with three categories
            // arrayCategories has four entries, so the third selection gives 3 + 1 == 4 and the
            // list becomes just "Todas".
            if ((arrayEnableds.size() + 1) == arrayCategories.size()) {
                arrayEnableds.clear();
                arrayEnableds.add(todas);
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<Model_Category> getSelecteds() {
        // When categories are selected this returns the adapter's own list, not a copy, so changes
        // the caller makes to it alter what getView shows.
        return ((arrayEnableds.size() == 1) && (arrayEnableds.contains(todas))) ? new ArrayList<Model_Category>() : arrayEnableds;
    }


    public void clearFiltres() {
        arrayEnableds.clear();
        arrayEnableds.add(todas);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Colours are read from preferences on every call and parsed with a "#" prefix; the
        // default "000000" gives black, and a stored value that is not a valid hex colour makes
        // Color.parseColor throw.
        int color7 = Color.parseColor("#" + (PreferencesStyle.getString(mContext, "strColor7", "000000")));
        int color8 = Color.parseColor("#" + (PreferencesStyle.getString(mContext, "strColor8", "000000")));

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.filtres_item, viewGroup, false);
        }

        TextView tvItem = (TextView) view.findViewById(R.id.tvItem);

        Model_Category c = arrayCategories.get(position);
        tvItem.setText(c.getstrTitle());

        // Membership goes through Model_Category.equals, so a row counts as enabled only if an
        // entry in arrayEnableds is equal to it by that method.
        boolean enabled = arrayEnableds.contains(c);

        Drawable mDrawable8 = ContextCompat.getDrawable(mContext, R.drawable.button_verd);
        mDrawable8.setColorFilter(new PorterDuffColorFilter(color8, PorterDuff.Mode.MULTIPLY));
        Drawable mDrawable7 = ContextCompat.getDrawable(mContext, R.drawable.button_verd);
        mDrawable7.setColorFilter(new PorterDuffColorFilter(color7, PorterDuff.Mode.MULTIPLY));

        // Both backgrounds are the same drawable with a multiply tint: color8 for selected rows,
        // color7 for the rest.
        tvItem.setBackground(enabled ? mDrawable8 : mDrawable7);

        return view;
    }

}
