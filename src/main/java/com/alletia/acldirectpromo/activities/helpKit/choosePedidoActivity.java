/*
 * Shows a pull-to-refresh list of orders fetched through DatamanagerAPI.Crida_6_1 and returns the
 * id of the one the user picks. onCreate attaches an adapter to the list and starts the first
 * fetch. cridaWS_6_1 runs on create and on each swipe, checks connectivity, and passes a
 * successful result to refreshLlistat, which switches between the list and the empty-state text
 * and updates the adapter. The adapter receives this activity, and finishWithResult sends the
 * chosen id back to the caller. arrayOrders and mAdapter are shared between onCreate and
 * refreshLlistat.
 */
package com.alletia.acldirectpromo.activities.helpKit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.adapters.PedidosListAdapter;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityChoosePedidoBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Order;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_6_1;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.sutils.classes.SNetworkUtils;

import java.util.ArrayList;

/**
 * Lists orders from web service 6_1. Choosing one returns the order to the caller.
 */
public class choosePedidoActivity extends ACLFragmentActivity {

  ActivityChoosePedidoBinding mBind;

  public static int RESULT_CHOOSE_PEDIDO = 1;
  /**
   * Extra key under which finishWithResult stores the chosen order id as an int.
   */
  public static String KEY_ID_PEDIDO = "idPedido";


  /**
   * Null until the first non-empty result arrives. After that, refreshLlistat keeps the same list
   * object and only replaces its contents.
   */
  ArrayList<Model_Order> arrayOrders;
  PedidosListAdapter mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBind = DataBindingUtil.setContentView(this, R.layout.activity_choose_pedido);

    setupVisibleToolbar(mBind.toolbar);
    setupToolbar(R.string.reclamacionesActivity_choose_title, true, true, false, false, null);

    // arrayOrders is still null here, so the adapter starts without data until refreshLlistat
    // supplies it.
    mAdapter = new PedidosListAdapter(mContext, arrayOrders, this);
    mBind.lvPedidos.setAdapter(mAdapter);
    mBind.lvPedidos.setDivider(null);


    mBind.swipeContainer.setColorSchemeColors(PreferencesStyle.getColor4(mContext));

    mBind.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        cridaWS_6_1();
      }
    });

    // The first fetch starts immediately; later fetches come only from the swipe gesture.
    cridaWS_6_1();

  }

  /**
   * Returns _id to the starting activity under KEY_ID_PEDIDO with RESULT_OK and closes this
   * screen; the caller receives it in onActivityResult.
   */
  public void finishWithResult(int _id) {

    Intent returnIntent = new Intent();
    returnIntent.putExtra(KEY_ID_PEDIDO, _id);
    setResult(Activity.RESULT_OK, returnIntent);
    finish();

  }

  private void refreshLlistat(ArrayList<Model_Order> orders) {
    // A null or empty result hides the list, shows tvEmpty and returns early. In that case
    // arrayOrders and the adapter keep their previous data while hidden.
    if (orders == null || orders.size() == 0) {
      mBind.lvPedidos.setVisibility(View.GONE);
      mBind.tvEmpty.setVisibility(View.VISIBLE);
      return;
    } else {
      mBind.lvPedidos.setVisibility(View.VISIBLE);
      mBind.tvEmpty.setVisibility(View.GONE);
    }


    if (arrayOrders != null) {

      // When a list already exists, its contents are replaced in place; on the first result, the
      // incoming list object itself is kept.
      arrayOrders.clear();
      arrayOrders.addAll(orders);
    } else {
      arrayOrders = orders;
    }

    // refreshData gets the incoming list, not arrayOrders.
    if (mAdapter != null) {
      mAdapter.refreshData(orders);
    } else {
      mAdapter = new PedidosListAdapter(mContext, orders, this);
      mBind.lvPedidos.setAdapter(mAdapter);
      mBind.lvPedidos.setDivider(null);
    }

  }


  private void cridaWS_6_1() {
    // Without a connection no request is made. The dialog's button dismisses it and finishes the
    // activity without setting a result, so the caller sees RESULT_CANCELED.
    if (!SNetworkUtils.isInternetConnectionAvailable(mContext)) {
      showDialogError("", getString(R.string.error_no_connection_available),
          getString(R.string.error_no_connection_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              dialogInterface.dismiss();
              finish();
            }
          });
    } else {
      // The spinner is switched on by hand so the first load shows it too, not only swipe
      // refreshes. onCompletion switches it off whatever the outcome.
      mBind.swipeContainer.setRefreshing(true);

      DatamanagerAPI.Crida_6_1(mContext, new SDMAPIListener() {
        @Override
        public void onCompletion(DataManagerResult _result) {
          // The generic result is cast to ResponseWS_6_1, the response type of call 6_1.
          final ResponseWS_6_1 res = (ResponseWS_6_1) _result.getWsresult();
          mBind.swipeContainer.setRefreshing(false);

          if (res.isOK()) {
            refreshLlistat(res.getArrayOrder());
          } else {
            // The two error paths end differently. With no server message, a generic text is shown
            // whose listener does nothing, so the screen stays open. A server message goes to
            // showDialogError with a null listener, which gets the default listener that finishes
            // the activity.
            if (TextUtils.isEmpty(res.getStrMsg())) {

              showDialogError("",
                  getString(R.string.profilePinActivity_errorGeneric),
                  getString(R.string.error_no_connection_ok),
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                  });
            } else {
              showDialogError("", res.getStrMsg(),
                  getString(R.string.error_no_connection_ok), null);
            }
          }
        }
      });

    }
  }

  private void showDialogError(String _title, String _body, String _button,
                               DialogInterface.OnClickListener _onClickListener) {
    // Nothing is shown when mContext is null. With a null _onClickListener, a default is used that
    // dismisses the dialog and finishes the activity on the positive button.
    if (mContext != null) {
      if (_onClickListener != null) {
        ACLUtils.showAlertDialogCustom(mContext, _title, _body, _button, "", "", true, _onClickListener);
      } else {
        ACLUtils.showAlertDialogCustom(mContext, _title, _body, _button, "", "", true,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                  case DialogInterface.BUTTON_POSITIVE:
                    dialog.dismiss();
                    finish();
                    break;
                }
              }
            });
      }
    }
  }


}
