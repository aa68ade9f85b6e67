/*
 * Shows the detail of one order passed in the launching intent under KEY_PEDIDO, and lets the user
 * cancel it when the server allows. onCreate reads the order, shows the loading state and calls
 * crida_6_2_order_info, which swipe-to-refresh also reruns. Its callback stores the
 * Response_Order_Detail and calls pinta, which fills the header, status badge, product rows and
 * shipping block. The loading, full-order and empty states are switched through showLoading,
 * showData and showEmpty. Cancelling goes through a confirmation dialog to
 * crida_6_3_cancelar_order, which on success requests the detail again so the screen repaints with
 * the new status.
 */
package com.alletia.acldirectpromo.activities.profileKit;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.customstuff.RoundedButtonColorer;
import com.alletia.acldirectpromo.customstuff.ShippingInfo;
import com.alletia.acldirectpromo.databinding.ActivityProfileMyOrderDetailBinding;
import com.alletia.acldirectpromo.databinding.RowProductCartBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Order;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product_Price;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_6_3;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_Order_Detail;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_Order_Product;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sbaseobjects.tools.DataUtils;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.sdatamanager.webservices.WSConstants;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;

public class ProfileMyOrderDetailActivity extends ACLFragmentActivity {

    /**
     * Intent extra key under which callers must put the Model_Order parcelable; without it no
     * detail is ever requested.
     */
    public final static String KEY_PEDIDO = "objectPedido";

    // General
    private ActivityProfileMyOrderDetailBinding mBinding;

    /**
     * The order received from the caller; only its id is used, to request the full detail.
     */
    private Model_Order extra_Order = null;
    /**
     * Latest detail received for the order. pinta draws from it and the cancel call reads its id;
     * it is set to null when no stored result comes back.
     */
    private Response_Order_Detail orderDetail;

    private ShippingInfo mShipping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile_my_order_detail);
        mBinding.txtDownloading.black().textSize2();

        showLoading();

        setupVisibleToolbar(mBinding.toolbar);
        setupToolbar(R.string.misPedidosActivityDetail_title, true, true, false, false, null);

        // The parcelable is read only when the intent carries extras; otherwise extra_Order stays
        // null and crida_6_2_order_info does nothing.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle b = intent.getExtras();
            if (b != null) {
                extra_Order = intent.getParcelableExtra(KEY_PEDIDO);
            }
        }

        if (mShipping == null) {
            mShipping = new ShippingInfo(mContext);
        }

        showLoading();

        crida_6_2_order_info();

        mBinding.swipe.setColorSchemeColors(PreferencesStyle.getColor4(mContext));
        // Pulling down reruns the same request; its callback turns the refresh indicator off
        // again.
        mBinding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                crida_6_2_order_info();
            }
        });
    }

    /**
     * Recuperem info
     */
    public void crida_6_2_order_info() {
        // With no order extra no request is made, so the screen stays in the loading state set by
        // onCreate.
        if (extra_Order != null) {
            DatamanagerAPI.Crida_6_2(
                    getApplicationContext(),
                    extra_Order.getid(),
                    new SDMAPIListener() {
                        @Override
                        public void onCompletion(DataManagerResult dataResult) {
                            // The refresh indicator is stopped first on every completion, so it
                            // stops whether data, an error or nothing comes back.
                            mBinding.swipe.setRefreshing(false);
                            // The detail is taken from the database result, not the web-service
                            // one. A failed request still draws whatever result the database
                            // returned, and the only failure reported to the user is a missing
                            // connection.
                            if ((dataResult.getDbresultGet() != null)) {
                                if ((dataResult.getDbresultGet().getResult() != null)) {
                                    //Missatge si ha anat bé, servidor o base de dades
                                    if (!(dataResult.getWsresult().isOK())) {
                                        if (dataResult.getWsresult().getIntSource() == WSConstants.ERROR_NO_CONNECTION) {
                                            ACLUtils.showError(
                                                    mContext,
                                                    getString(R.string.error_no_connection_available),
                                                    getString(R.string.error_no_connection_ok));
                                        }
                                    }
                                    // showData runs before pinta; pinta switches to the empty
                                    // state itself when the order has no products.
                                    showData();
                                    orderDetail = (Response_Order_Detail) dataResult.getDbresultGet().getResult();
                                    if (orderDetail != null) {
                                        pinta();
                                    }
                                } else {
                                    // A null result and a missing database result are treated
                                    // alike: the detail is cleared and the empty view is shown.
                                    orderDetail = null;
                                    showEmpty();
                                }
                            } else {
                                orderDetail = null;
                                showEmpty();
                            }
                        }
                    });
        }
    }

    /**
     * Rebuilds every view of the order from orderDetail. Each call resets visibilities and removes
     * old product rows first, so repeated refreshes do not stack content. A null detail or one
     * without products shows the empty-cart message instead.
     */
    public void pinta() {

        // The null check short-circuits before getArrayProduct is called; an order whose product
        // list is empty is treated like no order at all.
        if (orderDetail != null && !(orderDetail.getArrayProduct().isEmpty())) {

            mBinding.linearProductes.setBackgroundColor(PreferencesStyle.getColorFromKey(mContext, "strColor1"));

            mBinding.linearNoProducts.setVisibility(View.GONE);
            mBinding.linearLoading.setVisibility(View.GONE);
            mBinding.linearFullCart.setVisibility(View.VISIBLE);

            //Cabecera
            OrderDetailDate d = new OrderDetailDate();
            // d is reused: it holds the order date for the header, and the status branches below
            // overwrite it with the status date.
            d.setData(orderDetail.getstrDate());
            // The header shows only day, month and year; the shipping block further down shows the
            // same date with the time.
            mBinding.tvDataCart.textSize3().setText(d.getStringData("dd/MM/yyyy"));
            mBinding.tvTotal.textColor("strColor3").textSize3();
            mBinding.tvNumTotal.textColor("strColor3").textSize1().bold().setText(orderDetail.getstrPoints());
            mBinding.tvTotalSuffix.bold().textSize6().textColor("strColor3");

            //Status badge - top right
            mBinding.tvStatus.white().textSize5();
            // Reset the badge, bottom status, cancel button and cancel text on every repaint. The
            // canCancel check further down runs after the status branches and has the final say
            // over btnFinalizar and tvAnularText.
            mBinding.relativeStatus.setVisibility(View.VISIBLE);
            mBinding.tvStatusBottom.setVisibility(View.GONE);
            mBinding.btnFinalizar.setVisibility(View.GONE);
            mBinding.tvAnularText.setVisibility(View.GONE);

            // Comparing the literal against the status means a null status never throws and simply
            // falls through to the last branch.
            if ("preparing".equals(orderDetail.getstatus())) {
                mBinding.relativeStatus.setBackgroundColor(PreferencesStyle.getColor13(mContext));
                mBinding.tvStatus.setText(R.string.misPedidosActivity_pedidosItem_enPreparacion);
                if (!TextUtils.isEmpty(orderDetail.getstrStatusDate())) {
                    d.setData(orderDetail.getstrStatusDate());
                    // The bottom line is shown only for a preparing order that has a status date
                    // and can be cancelled. The status date is then put into the
                    // cancellation-limit message.
                    if (orderDetail.getcanCancel()) {
                        mBinding.tvStatusBottom.setVisibility(View.VISIBLE);
                        mBinding.tvStatusBottom.setText(getString(R.string.misPedidosActivity_pedidosItem_limiteDeCancelacionEl, d.getReadableString()));
                        if (!TextUtils.isEmpty(orderDetail.getstrCancelTxt())) {
                            mBinding.tvAnularText.setText(orderDetail.getstrCancelTxt());
                            mBinding.tvAnularText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if ("ongoing".equals(orderDetail.getstatus())) {
                mBinding.relativeStatus.setBackgroundColor(PreferencesStyle.getColor14(mContext));
                mBinding.tvStatus.setText(R.string.misPedidosActivity_pedidosItem_enCamino);
                if (!TextUtils.isEmpty(orderDetail.getstrStatusDate())) {
                    d.setData(orderDetail.getstrStatusDate());
                    mBinding.tvStatusBottom.setVisibility(View.VISIBLE);
                    mBinding.tvStatusBottom.setText(d.getReadableString());
                }
            } else if ("delivered".equals(orderDetail.getstatus())) {
                mBinding.relativeStatus.setBackgroundColor(PreferencesStyle.getColor12(mContext));
                mBinding.tvStatus.setText(R.string.misPedidosActivity_pedidosItem_entregado);
                if (!TextUtils.isEmpty(orderDetail.getstrStatusDate())) {
                    d.setData(orderDetail.getstrStatusDate());
                    mBinding.tvStatusBottom.setVisibility(View.VISIBLE);
                    mBinding.tvStatusBottom.setText(getString(R.string.misPedidosActivity_pedidosItem_entregadoEl) + " " + d.getReadableString());
                }
            } else if ("cancelled".equals(orderDetail.getstatus())) {
                mBinding.relativeStatus.setBackgroundColor(PreferencesStyle.getColor5(mContext));
                mBinding.tvStatus.setText(R.string.misPedidosActivity_pedidosItem_cancelado);
                if (!TextUtils.isEmpty(orderDetail.getstrStatusDate())) {
                    d.setData(orderDetail.getstrStatusDate());
                    mBinding.tvStatusBottom.setVisibility(View.VISIBLE);
                    mBinding.tvStatusBottom.setText(getString(R.string.misPedidosActivity_pedidosItem_canceladoEl) + " " + d.getReadableString());
                }
            } else {
                // Any status outside the four known ones hides the badge; the bottom status line
                // stays hidden from the reset above.
                mBinding.relativeStatus.setVisibility(View.GONE);
            }

            //Bloc de productes/punts
            mBinding.linearProductes.removeAllViews();

            final LayoutInflater inflater = LayoutInflater.from(mContext);

            for (Response_Order_Product item : orderDetail.getArrayProduct()) {

                // Passing false for attachToRoot gives the row layout params from linearProductes
                // without attaching it; addView below attaches it.
                RowProductCartBinding b = DataBindingUtil.inflate(
                        inflater,
                        R.layout.row_product_cart,
                        mBinding.linearProductes,
                        false);

                b.getRoot().setBackgroundColor(PreferencesStyle.getColor1(mContext));
                b.tvProductName.black().textSize3().setText(item.getstrTitle());
                // Only the first price of the product is shown, formatted with grouping: 1500
                // points read "1,500" in an English locale and "1.500" in a Spanish one. With no
                // prices the cost text keeps whatever the row layout holds.
                if (!item.getArrayPrice().isEmpty()) {
                    Model_Order_Product_Price price = item.getArrayPrice().get(0);
                    b.tvProductCost.textSize7().setText(NumberFormat.getIntegerInstance().format(price.getpoints()));
                }
                b.tvProductCostSuffix.textSize6();
                b.btnChangeAmount.bold().black().textSize7().setText(item.getQuant());
                // The cart row layout is reused read-only here: the quantity button is painted as
                // not clickable and the delete icon is hidden.
                RoundedButtonColorer.paintNotClickable(mContext, b.btnChangeAmount);
                Picasso.with(mContext).load(item.getstrUrlThumb()).into(b.ivProduct);
                b.ivDelete.setVisibility(View.GONE);

                mBinding.linearProductes.addView(b.getRoot());

            }

            //Bloc final: envios
            mBinding.tvShipmentInfo.textSize5();
            mBinding.tvName.bold().black().textSize3().setText(orderDetail.getstrName());
            mBinding.tvNid.black().textSize3().setText(orderDetail.getstrNif());
            mBinding.tvDateShipment.textSize3();
            // A separate OrderDetailDate is built here because d may by now hold the status date
            // instead of the order date.
            mBinding.tvDateShipmentValue.black().textSize3().setText(new OrderDetailDate(orderDetail.getstrDate()).getReadableString());
            mBinding.tvOrderNum.textSize3();
            mBinding.tvOrderNumValue.black().textSize3();
            mBinding.tvAddress.textSize3();
            mBinding.tvAddressValue.black().textSize3().setText(orderDetail.getstrAddress());
            mBinding.tvAnularText.grey().textSize5();
            mBinding.tvPedido.black().textSize8();
            mBinding.tvPedidoCod.black().bold().textSize8();
            mBinding.tvStatusBottom.black().textSize5();

            mBinding.tvPedidoCod.setText(orderDetail.getstrCode());
            mBinding.btnFinalizar.bold().black().textSize2();
            if (orderDetail.getcanCancel()) {
                mBinding.btnFinalizar.setVisibility(View.VISIBLE);
                mBinding.tvAnularText.setVisibility(View.VISIBLE);
                // Each repaint sets a new listener, replacing the one from the previous paint.
                mBinding.btnFinalizar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ACLUtils.showAlertDialogCustom(
                                mContext,
                                "",
                                getString(R.string.misPedidosActivityDetail_seguro),
                                getString(R.string.misPedidosActivityDetail_si),
                                getString(R.string.misPedidosActivityDetail_no),
                                "",
                                true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Only the positive answer starts the cancellation; the
                                        // negative answer just closes the dialog.
                                        switch (i) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                crida_6_3_cancelar_order();
                                                dialogInterface.dismiss();
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                dialogInterface.dismiss();
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                    }
                });
            } else {
                mBinding.btnFinalizar.setVisibility(View.GONE);
                mBinding.tvAnularText.setVisibility(View.GONE);
            }
            // Switches to the order view once all blocks are filled.
            showData();

        } else {

            mBinding.linearNoProducts.setVisibility(View.VISIBLE);
            mBinding.linearFullCart.setVisibility(View.GONE);

            mBinding.tvNoProductsTitle.bold().textSize1().textColor("strColor3");
            // The message depends on whether promos are configured. Html.fromHtml lets the string
            // resource carry markup that is rendered instead of shown as text.
            mBinding.tvNoProductsText.textSize3().textColor("strColor3")
                    .setText(Html.fromHtml(getString(PreferencesConfig.hasPromos(mContext) ? R.string.cart_noproducts_text_promos : R.string.cart_noproducts_text_nopromos)));

            mBinding.tvNoProductsText.setBackgroundColor(PreferencesStyle.getColorFromKey(mContext, "strColor1"));

            showEmpty();

        }
    }

    /**
     * Reads orderDetail.getid(), so it relies on pinta having drawn a non-null detail, which is
     * the only way the cancel button gets its listener.
     */
    private void crida_6_3_cancelar_order() {

        showLoading();
        DatamanagerAPI.Crida_6_3(
                mContext,
                orderDetail.getid(),
                new SDMAPIListener() {
                    @Override
                    public void onCompletion(DataManagerResult dataResult) {

                        // On success the button is made unclickable and relabelled as cancelled
                        // straight away. The detail is then requested again, and that reply's
                        // canCancel decides whether the button is still shown.
                        if (dataResult.getWsresult().isOK()) {
                            ResponseWS_6_3 res = (ResponseWS_6_3) dataResult.getWsresult();
                            //Responem amb l'objecte
                            orderDetail = res.getOrder();
                            mBinding.btnFinalizar.setClickable(false);
                            mBinding.btnFinalizar.setText(getString(R.string.misPedidosActivityDetail_cancelar_pedido_btn_cancelat));
                            //Fer que l'activity update
                            ProfileMyOrdersActivity.shouldUpdate = true;
                            showLoading();
                            crida_6_2_order_info();
                        } else {
                            // On failure the order stays on screen with the server message.
                            // That message may be empty.
                            showData();
                            ACLUtils.showError(mContext, dataResult.getWsresult().getStrMsg(), getString(R.string.misPedidosActivityDetail_aceptar));
                        }
                    }
                });
    }

    /**
     * Each of the three state methods makes one of the loading, full-order and empty containers
     * visible and hides the other two.
     */
    private void showLoading() {
        mBinding.linearLoading.setVisibility(View.VISIBLE);
        mBinding.linearFullCart.setVisibility(View.GONE);
        mBinding.linearNoProducts.setVisibility(View.GONE);
    }

    private void showEmpty() {
        mBinding.linearLoading.setVisibility(View.GONE);
        mBinding.linearFullCart.setVisibility(View.GONE);
        mBinding.linearNoProducts.setVisibility(View.VISIBLE);
    }

    private void showData() {
        mBinding.linearLoading.setVisibility(View.GONE);
        mBinding.linearFullCart.setVisibility(View.VISIBLE);
        mBinding.linearNoProducts.setVisibility(View.GONE);
    }

    // -------------- class


    private class OrderDetailDate extends DataUtils {

        /**
         * No-arg form, used when the date string is supplied later through setData, as pinta does
         * with d.
         */
        public OrderDetailDate() {
            super();
        }

        public OrderDetailDate(String sData) {
            super(sData);
        }

        @Override
        protected String getDataFormatting() {
            // Pattern this subclass gives the DataUtils base: year, month, day, hour and minute as
            // twelve digits, with no separators and no seconds.
            return "yyyyMMddHHmm";
        }

        public String getReadableString() {
            // HH is the 24-hour clock, so an afternoon time shows as 14:30 and not 2:30.
            return getStringData("dd/MM/yyyy, HH:mm");
        }

        @Override
        public String toString() {
            // Delegating here means string concatenation and logging of an OrderDetailDate give
            // the readable form.
            return getReadableString();
        }
    }
}
