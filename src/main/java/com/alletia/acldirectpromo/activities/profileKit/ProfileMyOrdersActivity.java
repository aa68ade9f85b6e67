package com.alletia.acldirectpromo.activities.profileKit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.adapters.MisPedidosAdapter;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityProfileMyOrdersBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Order;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_6_1;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;

import java.util.ArrayList;

/**
 * The user's orders from web service 6_1. A row opens its detail; a cancelled order sets
 * shouldUpdate, so the list reloads when the screen shows again.
 */
public class ProfileMyOrdersActivity extends ACLFragmentActivity {

    public static boolean shouldUpdate = false;

    ActivityProfileMyOrdersBinding mBind;
    MisPedidosAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_profile_my_orders);
        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.misPedidosActivity_title, true, true, false, false, null);

        mAdapter = new MisPedidosAdapter(mContext, new ArrayList<Model_Order>());
        mBind.lvPedidos.setAdapter(mAdapter);
        mBind.lvPedidos.setDivider(null);
        mBind.lvPedidos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent i = new Intent(mContext, ProfileMyOrderDetailActivity.class);
                i.putExtra(ProfileMyOrderDetailActivity.KEY_PEDIDO, (Model_Order) mAdapter.getItem(position));
                startActivity(i);
            }
        });

        mBind.swipe.setColorSchemeColors(PreferencesStyle.getColor4(mContext));
        mBind.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                cridaWS_6_1();
            }
        });
        shouldUpdate = false;
        cridaWS_6_1();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldUpdate) {
            shouldUpdate = false;
            cridaWS_6_1();
        }
    }

    private void cridaWS_6_1() {
        mBind.swipe.setRefreshing(true);
        DatamanagerAPI.Crida_6_1(mContext, new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {
                mBind.swipe.setRefreshing(false);
                ResponseWS_6_1 res = (ResponseWS_6_1) _result.getWsresult();
                if (res.isOK()) {
                    ArrayList<Model_Order> orders = res.getArrayOrder();
                    mAdapter.refreshData(orders);
                    mBind.tvEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                    mBind.lvPedidos.setVisibility(orders.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    ACLUtils.showError(mContext, TextUtils.isEmpty(res.getStrMsg()) ? getString(R.string.profilePinActivity_errorGeneric) : res.getStrMsg(),
                            getString(R.string.error_no_connection_ok));
                }
            }
        });
    }
}
