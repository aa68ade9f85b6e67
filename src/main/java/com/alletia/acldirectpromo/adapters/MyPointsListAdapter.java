/*
 * Lists point movements: each row shows a description, a code, a date, a balance and a signed
 * point amount coloured green or red. One MyPointsDate instance, shared by all rows, turns the raw
 * date into dd/MM/yyyy. The list passed to the constructor is kept by reference and may be null
 * until refreshData creates one, and both clearFiltres and refreshData change it in place.
 */
package com.alletia.acldirectpromo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.activities.profileKit.ProfileMyPointsActivity;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;
import com.alletia.acldirectpromo.datamanager.models.Model_Point;

import java.text.NumberFormat;
import java.util.ArrayList;

public class MyPointsListAdapter extends BaseAdapter {
    private ArrayList<Model_Point> arrayPoints = new ArrayList<>();
    private Context mContext;
    /**
     * Shared by every row: getView must call setData before getStringData for each row, since the
     * object keeps the last date it was given.
     */
    private ProfileMyPointsActivity.MyPointsDate mDate;


    /**
     * Stores the caller's list itself, possibly null, and getCount treats null as empty.
     */
    public MyPointsListAdapter(Context c, ArrayList<Model_Point> _arrayPoints) {
        mContext = c;
        this.arrayPoints = _arrayPoints;
        mDate = new ProfileMyPointsActivity.MyPointsDate();
    }

    @Override
    public int getCount() {
        return arrayPoints == null ? 0 : arrayPoints.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayPoints.get(position);
    }

    @Override
    public long getItemId(int position) {
        return arrayPoints.get(position).getid();
    }

    /**
     * Empties the list in place, so a list that came from the constructor is emptied for the
     * caller too.
     */
    public void clearFiltres() {
        arrayPoints.clear();
        notifyDataSetChanged();
    }

    /**
     * Reuses the existing list instead of replacing it; _points must not be null.
     */
    public void refreshData(ArrayList<Model_Point> _points) {
        if (arrayPoints == null) {
            arrayPoints = new ArrayList<>();
        }
        arrayPoints.clear();
        arrayPoints.addAll(_points);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_mypoints_cell, viewGroup, false);
            holder = new ViewHolder();
            holder.tvState = (ACLTextView) view.findViewById(R.id.tvState);
            holder.tvCodi = (ACLTextView) view.findViewById(R.id.tvCodi);
            holder.tvData = (ACLTextView) view.findViewById(R.id.tvData);
            holder.tvPuntos = (ACLTextView) view.findViewById(R.id.tvPuntos);
            holder.tvMoney = (ACLTextView) view.findViewById(R.id.tvMoney);
            holder.tvPuntosApendix = (ACLTextView) view.findViewById(R.id.tvPuntosApendix);

            view.setTag(holder);

            // Styles are set once at inflation, and only the text and the amount colour change
            // from row to row.
            holder.tvState.textSize5();
            holder.tvCodi.bold().black().textSize12();
            holder.tvData.textSize2();
            holder.tvPuntos.grey().textSize2();
            holder.tvMoney.bold().textSize12();
            holder.tvPuntosApendix.textSize4().grey();
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Model_Point c = arrayPoints.get(position);

        if (c != null) {
            holder.tvState.setText(c.getStrDesc());
            holder.tvCodi.setText(c.getstrCode());
            // The balance must be a whole-number string. NumberFormat.getIntegerInstance adds
            // default-locale grouping, so "1500" shows as "1,500" under an English locale.
            holder.tvPuntos.setText(NumberFormat.getIntegerInstance().format(Integer.parseInt(c.getStrBalance())));
            mDate.setData(c.getstrDate());
            holder.tvData.setText(mDate.getStringData("dd/MM/yyyy"));
            holder.tvMoney.setText(NumberFormat.getIntegerInstance().format(Integer.parseInt(c.getstrPoints())));

            // Only positive amounts turn green and get a plus sign: "250" shows as "+250", while
            // "0" and "-40" keep their formatted text and turn red. The colour is set on every
            // bind, so recycled rows do not keep an earlier colour.
            if (Integer.parseInt(c.getstrPoints()) > 0) {
                holder.tvMoney.green();
                holder.tvMoney.setText("+" + holder.tvMoney.getText().toString());
            } else {
                holder.tvMoney.red();
            }
        }

        return view;
    }


    /**
     * Caches the row's text views. tvPuntosApendix is styled at inflation but gets no text in this
     * adapter.
     */
    private class ViewHolder {
        ACLTextView tvState;
        ACLTextView tvCodi;
        ACLTextView tvData;
        ACLTextView tvPuntos;
        ACLTextView tvMoney;
        ACLTextView tvPuntosApendix;
    }

}
