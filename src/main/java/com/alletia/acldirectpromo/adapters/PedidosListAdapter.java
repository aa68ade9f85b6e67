/*
 * Shows orders as rows of code, date and points in a ListView and lets the user pick one. getView
 * inflates a row once, caches its text views in a ViewHolder stored as the view's tag, and rebinds
 * them for each position; refreshData swaps in new contents. A click puts the chosen order in an
 * intent under choosePedidoActivity.KEY_ID_PEDIDO, sets it as the hosting activity's OK result and
 * finishes that activity, so the activity passed to the constructor must be the one awaiting the
 * result.
 */
package com.alletia.acldirectpromo.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.activities.helpKit.choosePedidoActivity;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;
import com.alletia.acldirectpromo.datamanager.models.Model_Order;

import java.util.ArrayList;

/**
 * List of orders to pick from. Tapping a row ends the hosting activity and returns the chosen
 * order as its result.
 */
public class PedidosListAdapter extends BaseAdapter {

    private Context mContext;
    private Activity mActivity;
    /**
     * Holds the constructor's list itself, not a copy, so refreshData and clearFiltres change the
     * caller's list as well.
     */
    private ArrayList<Model_Order> arrayPedidos = new ArrayList<>();

    public PedidosListAdapter(Context context, ArrayList<Model_Order> _arrayPedidos, Activity activity) {
        this.mContext = context;
        this.arrayPedidos = _arrayPedidos;
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return arrayPedidos == null ? 0 : arrayPedidos.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayPedidos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the order's own id, not its position.
        return arrayPedidos.get(position).getid();
    }


    public void clearFiltres() {
        arrayPedidos.clear();
        notifyDataSetChanged();
    }

    /**
     * Refills the held list in place rather than replacing the reference; a null list is first
     * replaced by a new one.
     */
    public void refreshData(ArrayList<Model_Order> _pedidos) {
        if (arrayPedidos == null) {
            arrayPedidos = new ArrayList<>();
        }
        arrayPedidos.clear();
        arrayPedidos.addAll(_pedidos);

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_pedido_to_select, viewGroup, false);
            holder = new ViewHolder();
            holder.tvCodi = (ACLTextView) view.findViewById(R.id.tvCodi);
            holder.tvData = (ACLTextView) view.findViewById(R.id.tvData);
            holder.tvPuntos = (ACLTextView) view.findViewById(R.id.tvPuntos);
            holder.tvPtos = (ACLTextView) view.findViewById(R.id.tvPtos);

            view.setTag(holder);
            // Styling happens only here, on inflation; a recycled row keeps it, so only the text
            // is set on each bind.
            holder.tvCodi.bold().black().textSize3();
            holder.tvData.textSize2();
            holder.tvPuntos.textColor("strColor5").textSize2();
            holder.tvPtos.textColor("strColor5").textSize6();
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final Model_Order pedido = arrayPedidos.get(position);
        if (pedido != null) {
            holder.tvCodi.setText(pedido.getstrCode());
            holder.tvPuntos.setText(pedido.getstrPoints());
            // formatData reorders the stored string, e.g. "12345678" becomes "78/56/1234".
            holder.tvData.setText(formatData(pedido.getstrDate()));
        }

        // The listener is replaced on every bind, so a recycled row returns the order it now
        // shows. setResult must come before finish() for the caller to receive the order (its id
        // for the claim, its code to show) under KEY_ID_PEDIDO.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(choosePedidoActivity.KEY_ID_PEDIDO, pedido);
                mActivity.setResult(Activity.RESULT_OK, returnIntent);
                mActivity.finish();
            }
        });

        // The touch listener on the root view returns false, so it consumes nothing and touches go
        // on to the normal click handling.
        view.getRootView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        return view;
    }

    // Converts a yyyyMMdd date into dd/MM/yyyy
    private String formatData(String date) {
        // Needs at least eight characters; a shorter string makes substring throw
        // StringIndexOutOfBoundsException, and characters after the eighth are dropped.
        String any = date.substring(0, 4);
        String mes = date.substring(4, 6);
        String dia = date.substring(6, 8);
        return dia + "/" + mes + "/" + any;
    }

    private class ViewHolder {
        ACLTextView tvCodi;
        ACLTextView tvData;
        ACLTextView tvPuntos;
        ACLTextView tvPtos;
    }

}
