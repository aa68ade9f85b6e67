/*
 * Shows a list of orders, with each row styled by its status string: "preparing", "cancelled",
 * "ongoing" or "delivered". Rows are recycled through a ViewHolder, so getView sets base styles
 * once when a row is inflated. Each status branch then reapplies colours, fonts and section
 * visibility so nothing from the row's earlier order carries over. Dates arrive as yyyyMMdd
 * strings: formatData turns them into dd/MM/yyyy, and dataActualMesGran compares one with today to
 * decide whether a preparing order still shows its cancellation limit. setBoto tints the status
 * indicator with the colour for each status.
 */
package com.alletia.acldirectpromo.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;
import com.alletia.acldirectpromo.datamanager.models.Model_Order;
import com.alletia.acldirectpromo.global.PreferencesStyle;

import java.util.ArrayList;
import java.util.Calendar;

public class MisPedidosAdapter extends BaseAdapter {
    private ArrayList<Model_Order> arrayPedidos = new ArrayList<>();
    private Context mContext;
    /**
     * Created on the first inflation and reused for every later row.
     */
    private LayoutInflater inflater;


    public MisPedidosAdapter(Context c, ArrayList<Model_Order> _arrayPedidos) {
        mContext = c;
        // A null list becomes an empty one; otherwise the caller's list itself is kept, so later
        // changes to it appear after notifyDataSetChanged.
        if (_arrayPedidos == null) {
            arrayPedidos = new ArrayList<>();
        } else {
            this.arrayPedidos = _arrayPedidos;
        }
    }

    @Override
    public int getCount() {
        return arrayPedidos == null ? 0 : arrayPedidos.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayPedidos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return arrayPedidos.get(position).getid();
    }

    /**
     * Copies the orders into a new list, so the caller's list is no longer shared with the
     * adapter; a null argument throws at addAll.
     */
    public void refreshData(ArrayList<Model_Order> _array) {
        arrayPedidos = new ArrayList<>();
        arrayPedidos.addAll(_array);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // This block runs once per inflated row; reused rows skip it and get their holder back
        // from the tag.
        if (view == null) {
            if (inflater == null)
                inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.mispedidos_item, viewGroup, false);
            holder = new ViewHolder();
            holder.ivIndicador = (ImageView) view.findViewById(R.id.ivIndicador);
            holder.tvCodiPedido = (ACLTextView) view.findViewById(R.id.tvCodiPedido);
            holder.tvPuntos = (ACLTextView) view.findViewById(R.id.tvPuntos);
            holder.tvPtos = (ACLTextView) view.findViewById(R.id.tvPtos);
            holder.tvData = (ACLTextView) view.findViewById(R.id.tvData);
            holder.linearLimite = (LinearLayout) view.findViewById(R.id.linearLimite);
            holder.tvLimite = (ACLTextView) view.findViewById(R.id.tvLimite);
            holder.tvDataLimit = (ACLTextView) view.findViewById(R.id.tvDataLimit);
            holder.tvEstat = (ACLTextView) view.findViewById(R.id.tvEstat);
            holder.linearEntregat = (LinearLayout) view.findViewById(R.id.linearEntregat);
            holder.tvEntregat = (ACLTextView) view.findViewById(R.id.tvEntregat);
            holder.tvDataEntregat = (ACLTextView) view.findViewById(R.id.tvDataEntregat);


            // Base styles for a fresh row, which each status branch below overrides or restores.
            view.getRootView().setBackgroundColor(PreferencesStyle.getWhite(mContext));
            holder.tvCodiPedido.heavy().black().textSize12();
            holder.tvPuntos.semibold().black().textSize2();
            holder.tvPtos.regular().black().textSize6();
            holder.tvData.regular().black().textSize6();
            holder.tvLimite.regular().textColor("strColor5").textSize6();
            holder.tvDataLimit.regular().textColor("strColor5").textSize6();
            holder.tvEstat.regular().textColor("strColor1").textSize4();
            holder.tvEntregat.regular().textColor("strColor15").textSize6();
            holder.tvDataEntregat.regular().textColor("strColor15").textSize6();

            // The points suffix label never changes between orders, so it is set only once per
            // inflated row.
            holder.tvPtos.setText(mContext.getString(R.string.misPedidosActivity_pedidosItem_Ptos));

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Model_Order c = arrayPedidos.get(position);

        // Null entries get no binding, and the row is returned as it was inflated or last bound.
        if (c != null) {
            holder.tvCodiPedido.setText(c.getstrCode());
            holder.tvPuntos.setText(c.getstrPoints());
            String strStatusDate = c.getstrStatusDate();
            // Shown again here because the in-transit branch may have hidden it in a reused row.
            holder.tvData.setVisibility(View.VISIBLE);

            // Status matching is exact and case-sensitive; a status outside the four cases skips
            // every branch and goes straight to the order date.
            if (c.getstatus().equals("preparing")) {

                setBoto(holder.ivIndicador, "preparing");
                view.getRootView().setBackgroundColor(PreferencesStyle.getWhite(mContext));
                // These style chains undo the colour-only changes the cancelled branch may have
                // made to a recycled row.
                holder.tvCodiPedido.heavy().black().textSize12();
                holder.tvPuntos.semibold().black().textSize2();
                holder.tvPtos.regular().black().textSize6();
                holder.tvData.regular().black().textSize6();
                holder.tvEstat.regular().textColor("strColor1").textSize4();
                //Add per deixar vins netejos entre estats.
                holder.linearEntregat.setVisibility(View.GONE);
                holder.linearLimite.setVisibility(View.GONE);
                holder.tvEstat.setVisibility(View.VISIBLE);
                holder.tvEstat.setText(R.string.misPedidosActivity_pedidosItem_enPreparacion);
                // The status label background uses color13, the same colour setBoto gives the
                // preparing indicator.
                holder.tvEstat.setBackgroundColor(PreferencesStyle.getColor13(mContext));
                holder.tvEstat.setTextColor(PreferencesStyle.getWhite(mContext));

                // The limit row shows while today is on or before the status date: with 20150508
                // it shows on 8 May 2015 and is gone from 9 May. strStatusDate must be a non-null
                // yyyyMMdd string here, or parsing throws.
                if (!(dataActualMesGran(strStatusDate))) {
                    holder.tvLimite.regular().textColor("strColor5").textSize6();
                    holder.tvDataLimit.regular().textColor("strColor5").textSize6();
                    holder.linearLimite.setVisibility(View.VISIBLE);
                    holder.tvLimite.setText(mContext.getString(R.string.misPedidosActivity_pedidosItem_limiteDeCancelacion));
                    holder.tvDataLimit.setText(formatData(strStatusDate));
                }

            } else if (c.getstatus().equals("cancelled")) {

                setBoto(holder.ivIndicador, "cancelled");
                // Cancelled rows change only text colours, not fonts or sizes, which is why the
                // other branches reapply full style chains.
                view.getRootView().setBackgroundColor(PreferencesStyle.getColor2(mContext));
                holder.tvCodiPedido.setTextColor(PreferencesStyle.getColor5(mContext));
                holder.tvPuntos.setTextColor(PreferencesStyle.getColor5(mContext));
                holder.tvPtos.setTextColor(PreferencesStyle.getColor5(mContext));
                holder.tvData.setTextColor(PreferencesStyle.getColor5(mContext));
                //Add per deixar vins netejos entre estats.
                holder.linearEntregat.setVisibility(View.GONE);
                holder.linearLimite.setVisibility(View.GONE);
                holder.tvEstat.setVisibility(View.GONE);

                // The "cancelled on" line appears only when a status date is present.
                if (!TextUtils.isEmpty(strStatusDate)) {
                    holder.tvEntregat.setTextColor(PreferencesStyle.getColor5(mContext));
                    holder.tvDataEntregat.setTextColor(PreferencesStyle.getColor5(mContext));
                    holder.linearEntregat.setVisibility(View.VISIBLE);
                    holder.tvEntregat.setText(mContext.getString(R.string.misPedidosActivity_pedidosItem_canceladoEl));
                    holder.tvDataEntregat.setText(formatData(strStatusDate));
                } else {
                    holder.linearEntregat.setVisibility(View.GONE);
                }
            } else if (c.getstatus().equals("ongoing")) {

                setBoto(holder.ivIndicador, "ongoing");
                view.getRootView().setBackgroundColor(PreferencesStyle.getWhite(mContext));
                holder.tvCodiPedido.heavy().black().textSize12();
                holder.tvPuntos.semibold().black().textSize2();
                holder.tvPtos.regular().black().textSize6();
                holder.tvEstat.regular().textColor("strColor1").textSize4();
                //Add per deixar vins netejos entre estats.
                holder.linearEntregat.setVisibility(View.GONE);
                holder.linearLimite.setVisibility(View.GONE);
                holder.tvEstat.setVisibility(View.VISIBLE);
                holder.tvEstat.setText(mContext.getString(R.string.misPedidosActivity_pedidosItem_enCamino));
                // color14 matches the tint setBoto gives the ongoing indicator.
                holder.tvEstat.setBackgroundColor(PreferencesStyle.getColor14(mContext));
                holder.tvEstat.setTextColor(PreferencesStyle.getWhite(mContext));


                // With no status date the date text is hidden, and this is the only branch that
                // hides it.
                if (!TextUtils.isEmpty(strStatusDate)) {
                    holder.tvData.setVisibility(View.VISIBLE);
                    holder.tvData.regular().black().textSize6();
                    holder.tvData.setText(formatData(strStatusDate));
                } else {
                    holder.tvData.setVisibility(View.GONE);
                }

            } else if (c.getstatus().equals("delivered")) {

                setBoto(holder.ivIndicador, "delivered");
                // Delivered rows show no status label; the delivery date line takes its place when
                // a status date exists.
                holder.tvEstat.setVisibility(View.GONE);

                view.getRootView().setBackgroundColor(PreferencesStyle.getWhite(mContext));
                holder.tvCodiPedido.heavy().black().textSize12();
                holder.tvPuntos.semibold().black().textSize2();
                holder.tvPtos.regular().black().textSize6();
                holder.tvData.regular().black().textSize6();
                //Add per deixar vins netejos entre estats.
                holder.linearEntregat.setVisibility(View.GONE);
                holder.linearLimite.setVisibility(View.GONE);
                holder.tvEstat.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(strStatusDate)) {
                    holder.tvEntregat.regular().textColor("strColor15").textSize6();
                    holder.tvDataEntregat.regular().textColor("strColor15").textSize6();
                    holder.linearEntregat.setVisibility(View.VISIBLE);
                    holder.tvEntregat.setText(mContext.getString(R.string.misPedidosActivity_pedidosItem_entregadoEl));
                    holder.tvDataEntregat.setText(formatData(strStatusDate));
                } else {
                    holder.linearEntregat.setVisibility(View.GONE);
                }
            }

            // getstrDate() must hold at least 8 characters in yyyyMMdd form. An in-transit row keeps
            // the status date its branch set.
            if (!c.getstatus().equals("ongoing"))
                holder.tvData.setText(formatData(c.getstrDate()));
        }

        return view;
    }

    /**
     * Takes characters 0–3 as the year, 4–5 as the month and 6–7 as the day and ignores anything
     * after, so "20150508093000" also gives 08/05/2015. A string shorter than eight characters
     * throws StringIndexOutOfBoundsException.
     */
    private String formatData(String d) {
        // 20150508 --> 08/05/2015
        String any = d.substring(0, 4);
        String mes = d.substring(4, 6);
        String dia = d.substring(6, 8);
        return dia + "/" + mes + "/" + any;
    }

    /**
     * Compares year, then month, then day, so time of day plays no part; non-digit characters in
     * the first eight positions make Integer.parseInt throw NumberFormatException.
     */
    private boolean dataActualMesGran(String _date) {
        // 20150508
        int _any = Integer.parseInt(_date.substring(0, 4));
        int _mes = Integer.parseInt(_date.substring(4, 6));
        int _dia = Integer.parseInt(_date.substring(6, 8));

        Calendar c = Calendar.getInstance();
        int any = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 puts it on the 1–12 scale of the string.
        // Calendar.getInstance uses the device's default time zone.
        int mes = c.get(Calendar.MONTH) + 1;
        int dia = c.get(Calendar.DAY_OF_MONTH);

        // true when today is strictly after the given date
        return (any > _any) || ((any == _any) && ((mes > _mes) || ((mes == _mes) && (dia > _dia))));
    }

    /**
     * Indicator tints: color13 for preparing, color5 for cancelled, color14 for ongoing and
     * color15 for delivered; any other key leaves the current filter in place.
     */
    private void setBoto(ImageView iv, String key) {
        if (key.equals("preparing")) {
            iv.setColorFilter(PreferencesStyle.getColor13(mContext));
        } else if (key.equals("cancelled")) {
            iv.setColorFilter(PreferencesStyle.getColor5(mContext));
        } else if (key.equals("ongoing")) {
            iv.setColorFilter(PreferencesStyle.getColor14(mContext));
        } else if (key.equals("delivered")) {
            iv.setColorFilter(PreferencesStyle.getColor15(mContext));
        }
    }

    /**
     * Child views found once at inflation and kept in the row's tag, so reused rows need no
     * findViewById calls.
     */
    private class ViewHolder {
        ACLTextView tvCodiPedido;
        ACLTextView tvPuntos;
        ACLTextView tvPtos;
        ACLTextView tvData;
        ACLTextView tvLimite;
        ACLTextView tvDataLimit;
        ACLTextView tvEstat;
        ACLTextView tvEntregat;
        ACLTextView tvDataEntregat;

        ImageView ivIndicador;

        LinearLayout linearLimite;
        LinearLayout linearEntregat;
    }


}
