/*
 * Lists promotions in a ListView with a thumbnail, title and description per row. getView inflates
 * and styles a row once, caching its views in a ViewHolder kept as the view's tag, and on each
 * call binds the promo at that position, loading the thumbnail through Picasso. refreshData
 * replaces the contents of the held list and notifies the view.
 */
package com.alletia.acldirectpromo.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;
import com.alletia.acldirectpromo.datamanager.models.Model_Promo;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PromosListAdapter extends BaseAdapter {

    private Context mContext;
    private Activity mActivity;
    /**
     * Holds the constructor's list, not a copy, so refreshData also changes the caller's list.
     */
    private ArrayList<Model_Promo> arrayPromos = new ArrayList<>();

    public PromosListAdapter(Context context, ArrayList<Model_Promo> _arrayPromos, Activity activity) {
        this.mContext = context;
        this.arrayPromos = _arrayPromos;
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return arrayPromos == null ? 0 : arrayPromos.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayPromos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the promos' own ids.
        return arrayPromos.get(position).getid();
    }

    public void refreshData(ArrayList<Model_Promo> _promos) {
        if (arrayPromos == null) {
            arrayPromos = new ArrayList<>();
        }
        // Copying first keeps the new items when _promos is the very list held here, since clear()
        // would otherwise empty it before addAll.
        ArrayList<Model_Promo> array = new ArrayList<>();
        array.addAll(_promos);
        arrayPromos.clear();
        arrayPromos.addAll(array);

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.promos_list_item, viewGroup, false);
            holder = new ViewHolder();
            holder.ivItem = (ImageView) view.findViewById(R.id.ivItem);
            holder.tvTitle = (ACLTextView) view.findViewById(R.id.tvTitle);
            holder.tvBody = (ACLTextView) view.findViewById(R.id.tvBody);
            view.setTag(holder);
            // Background color and text styles are applied only on inflation; recycled rows keep
            // them.
            holder.ivItem.setBackgroundColor(PreferencesStyle.getColor7(mContext));
            holder.tvTitle.black().textSize2().medium();
            holder.tvBody.regular().textSize7().black();
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Model_Promo promo = arrayPromos.get(position);
        if (promo != null) {
            // The placeholder shows until the thumbnail loads, and into() on a reused ImageView
            // replaces any load still pending for the row it showed before.
            Picasso.with(mContext)
                    .load(promo.getstrUrlThumb())
                    .placeholder(R.drawable.no_photo_grey)
                    .into(holder.ivItem);
            holder.tvTitle.setText(promo.getstrTitle());
            holder.tvBody.setText(promo.getstrDesc());
        }

        return view;
    }

    private class ViewHolder {
        ImageView ivItem;
        ACLTextView tvTitle;
        ACLTextView tvBody;
    }

}
