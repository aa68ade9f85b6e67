/*
 * Lists the available promotions and opens PromoDetailActivity for the one tapped. cridaWS fetches
 * the list on creation and on each swipe refresh. Its callback fills arrayPromos from the web
 * service result, or, when that call fails, from the database result, then hands the list to the
 * adapter through setAdapter. The options menu adds an info item that opens PromosHelpActivity
 * with the help title and text.
 */
package com.alletia.acldirectpromo.activities.promoKit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.adapters.PromosListAdapter;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityPromosListBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Promo;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_1;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;

import java.util.ArrayList;

public class PromosListActivity extends ACLFragmentActivity {

    //binding
    ActivityPromosListBinding mBind;
    /**
     * Created on the first setAdapter call and reused afterwards, holding the list passed to it.
     */
    PromosListAdapter mAdapter;
    /**
     * The list handed to the adapter; the success path clears and refills this same object, while
     * the database fallback replaces it with the stored array.
     */
    ArrayList<Model_Promo> arrayPromos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_promos_list);

        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.promosListActivity_title,true,true,false,false,null);
        mBind.lvPromos.setBackgroundColor(PreferencesStyle.getColor2(mContext));
        mBind.swipe.setColorSchemeColors(PreferencesStyle.getColor4(mContext));
        cridaWS();
        mBind.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                cridaWS();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_promos_list_menu,menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        int id = item.getItemId();

        // The info item opens the help screen and consumes the event; any other item is left to
        // the superclass.
        if (id == R.id.info) {
            Intent intent = new Intent(mContext, PromosHelpActivity.class);
            intent.putExtra(PromosHelpActivity.KEY_TITLE,R.string.promosHelpActivity_title);
            intent.putExtra(PromosHelpActivity.KEY_CONTENT,getString(R.string.promosHelpActivity_text));
            startActivity(intent);

            result = true;
        }

        if (!result) {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void cridaWS(){
        DatamanagerAPI.Crida_2_1(mContext, new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {
                // Refreshing is stopped first so the swipe spinner ends on both success and
                // failure.
                mBind.swipe.setRefreshing(false);
                ResponseWS_2_1 result = (ResponseWS_2_1) _result.getWsresult();
                if(result.isOK()) {
                    // The new list replaces the one shown, and the notice or the list is shown for it.
                    arrayPromos.clear();
                    if (result.getArrayPromo().size() != 0) {
                        mBind.tvNoPromos.setVisibility(View.GONE);
                        mBind.lvPromos.setVisibility(View.VISIBLE);
                    } else {
                        mBind.tvNoPromos.setVisibility(View.VISIBLE);
                        mBind.lvPromos.setVisibility(View.GONE);
                    }
                    arrayPromos.addAll(result.getArrayPromo());
                    setAdapter();
                }else{
                    ACLUtils.showError(mContext,getString(R.string.error_no_connection_available),getString(R.string.error_no_connection_ok));
                    // Fallback when the web service fails: the stored list is used only if the
                    // database read succeeded; otherwise the list already on screen stays
                    // unchanged.
                    if(_result.getDbresultGet().isOK()){
                        arrayPromos = (ArrayList<Model_Promo>) _result.getDbresultGet().getArray();
                        if (arrayPromos.size() == 0) {
                            mBind.tvNoPromos.setVisibility(View.VISIBLE);
                            mBind.lvPromos.setVisibility(View.GONE);
                        } else {
                            setAdapter();
                        }
                    }
                }
            }
        });
    }

    private void setAdapter(){
        // Later calls only pass the current arrayPromos to refreshData; the item click listener is
        // set once, together with the adapter.
        if(mAdapter != null){
            mAdapter.refreshData(arrayPromos);
        }else{
            mAdapter = new PromosListAdapter(mContext, arrayPromos,PromosListActivity.this);
            mBind.lvPromos.setAdapter(mAdapter);
            mBind.lvPromos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                    // The tapped row's promo id goes as KEY_ID_PROMO; PromoDetailActivity finishes
                    // if it reads -1.
                    Model_Promo p = (Model_Promo) mAdapter.getItem(i);
                    Intent intent = new Intent(mContext, PromoDetailActivity.class);
                    intent.putExtra(PromoDetailActivity.KEY_ID_PROMO,p.getid());
                    startActivity(intent);
                }
            });
        }

    }
}
