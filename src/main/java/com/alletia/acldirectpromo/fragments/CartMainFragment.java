/*
 * Shows the user's shopping cart and sends the server calls that change it. onCreateView inflates
 * the layout in a loading state and starts Crida_7_1. When that call completes, pinta redraws the
 * screen from the cart helper, choosing between an empty-cart message and the full cart. In the
 * full cart, each row's listeners call Crida_7_2 to change a quantity or Crida_7_4 to remove the
 * item, and the finish button calls Crida_7_3 with the shipping fields. Each successful call
 * redraws through pinta and notifies the host activity. pinta relies on mBinding and mShipping,
 * which onCreateView sets, and on usuari, which onCreate sets.
 */
package com.alletia.acldirectpromo.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.activities.profileKit.ProfileMyOrdersActivity;
import com.alletia.acldirectpromo.customstuff.ACLDate;
import com.alletia.acldirectpromo.customstuff.ACLFragment;
import com.alletia.acldirectpromo.customstuff.RoundedButtonColorer;
import com.alletia.acldirectpromo.customstuff.ShippingInfo;
import com.alletia.acldirectpromo.customstuff.UserHelper;
import com.alletia.acldirectpromo.databinding.DialogLayoutCalculadoraBinding;
import com.alletia.acldirectpromo.databinding.DialogLayoutFinalizarPedidoBinding;
import com.alletia.acldirectpromo.databinding.FragmentBasketMainBinding;
import com.alletia.acldirectpromo.databinding.RowProductCartBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sbaseobjects.SWebViewActivity;
import com.alletia.sbaseobjects.SWebViewFragment;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.List;

/**
 * Fragment principal que conté el carro de la compra d'un usuari.
 * Es mostraran els productes que tingui afegits al carro i el botó per finalitzar la compra.
 * Si el carro és buit, es mostrarà un missatge.
 */
public class CartMainFragment extends ACLFragment {
    /**
     * Host activity, set in onAttach and set back to null in onDetach, so it is non-null only
     * while the fragment is attached.
     */
    private OnCartInteractionListener mListener;

    /**
     * Root binding inflated in onCreateView; pinta writes every visible change through it, so
     * pinta has to run after onCreateView.
     */
    private FragmentBasketMainBinding mBinding;
    /**
     * Shipping address shown in the cart and sent by Crida_7_3. It can be supplied through
     * setShipping before the view exists; onCreateView builds a default one only when none was
     * set.
     */
    private ShippingInfo mShipping;
    private List<Model_Cart> mItems;
    /**
     * User loaded in onCreate; pinta reads the name, NIF and points balance to fill the shipping
     * panel and to decide whether the order can be finished.
     */
    private Model_Usuari usuari;

    public CartMainFragment() {
        mContext = getActivity();
    }

    /**
     * Stores no arguments; shipping info is given later through setShipping or updateShipping.
     */
    public static CartMainFragment newInstance() {
        CartMainFragment fragment = new CartMainFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once per creation and before onCreateView, so every later pinta finds usuari
        // already set.
        usuari = new UserHelper(mContext).getUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Takes the context from the activity the fragment is now attached to; ShippingInfo, the
        // dialogs and every API call below use mContext.
        mContext = getActivity();
        if(mShipping == null) {
            mShipping = new ShippingInfo(mContext);
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_basket_main, container, false);
        // Starts in the loading state, with only the spinner and downloading text visible, until
        // pinta picks the empty or full layout.
        mBinding.linearLoading.setVisibility(View.VISIBLE);
        mBinding.linearFullCart.setVisibility(View.GONE);
        mBinding.linearNoProducts.setVisibility(View.GONE);
        mBinding.txtDownloading.setVisibility(View.VISIBLE);

        Log.i("Cart", "Calling 7.1");
        // The listener ignores the result and calls pinta in every case, so the screen leaves the
        // loading state even when the call fails. pinta then shows whatever the cart helper holds.
        DatamanagerAPI.Crida_7_1(mContext, new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {
                Log.i("Cart", "OnCompletion: " + _result);
                pinta();
            }
        });
        return mBinding.getRoot();
    }

    /**
     * Replaces the shipping info without redrawing, so it can be called before onCreateView has
     * inflated mBinding.
     */
    public void setShipping(ShippingInfo s) {
        mShipping = s;
    }

    /**
     * Replaces the shipping info and redraws so the address panel shows it; a null argument is
     * ignored and the current info is kept.
     */
    public void updateShipping(ShippingInfo s) {
        if(s != null) {
            mShipping = s;
            pinta();
        }
    }

    /**
     * Redraws the whole screen from the cart helper's current state, and runs again after each
     * successful server call. With no activity it only logs. With zero items it shows the empty
     * message. Otherwise it rebuilds every product row from scratch, refreshes the totals, the
     * shipping panel and the finish button, and attaches all listeners again.
     */
    public void pinta() {
        if (getActivity() == null){
            DLog("Error: No tenim activity!");
        } else if (getUpdatedCartHelper(getActivity().getApplicationContext()).getTotalItems() == 0) {
            // Carro Buit
            mBinding.linearNoProducts.setVisibility(View.VISIBLE);
            mBinding.txtDownloading.setVisibility(View.GONE);
            mBinding.linearLoading.setVisibility(View.GONE);
            mBinding.linearFullCart.setVisibility(View.GONE);
            mBinding.tvNoProductsTitle.bold().textSize1().textColor("strColor3");
            // The empty-cart text changes with the promos config flag and is parsed as HTML, so
            // the string resources can carry markup.
            mBinding.tvNoProductsText.textSize3().textColor("strColor3").setText(Html.fromHtml(getString(PreferencesConfig.hasPromos(mContext) ? R.string.cart_noproducts_text_promos : R.string.cart_noproducts_text_nopromos)));
            mBinding.tvNoProductsText.setBackgroundColor(PreferencesStyle.getColorFromKey(mContext, "strColor1"));

        } else {
            // El carro te elements
            mBinding.linearProductes.setBackgroundColor(PreferencesStyle.getColorFromKey(mContext, "strColor1"));
            mBinding.linearNoProducts.setVisibility(View.GONE);
            mBinding.txtDownloading.setVisibility(View.VISIBLE);
            mBinding.linearLoading.setVisibility(View.GONE);
            mBinding.linearFullCart.setVisibility(View.VISIBLE);

            // The header shows the device's current time as day/month/year, hours and minutes, not
            // a date sent by the server.
            mBinding.tvDataCart.textSize3().setText(new ACLDate().getStringData("dd/MM/yyyy, HH:mm"));
            mBinding.tvTotal.textColor("strColor3").textSize3();
            // Total points are formatted with the locale's grouping, so 12500 shows as 12,500 in
            // an English locale.
            mBinding.tvNumTotal.textColor("strColor3").textSize1().bold().setText(NumberFormat.getIntegerInstance().format(getCartHelper(getActivity()).getTotalPoints()));
            mBinding.tvTotalSuffix.bold().textSize6().textColor("strColor3");

            // Old rows are removed first so that repeated calls to pinta do not show products
            // twice.
            mBinding.linearProductes.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            for (final Model_Cart item : getCartHelper(getActivity().getApplicationContext()).getItems()) {
                // Inflated without attaching to the parent; the row is added at the end of the
                // loop, after all its views and listeners are set.
                final RowProductCartBinding b = DataBindingUtil.inflate(inflater, R.layout.row_product_cart, mBinding.linearProductes, false);

                b.tvProductName.black().textSize2().setText(item.getstrTitle());
                b.tvProductCost.bold().textSize2().setText(
                        NumberFormat.getIntegerInstance().format(
                                getCartHelper(getActivity()).getPrice(item).getpoints()
                        )
                );
                b.tvProductCostSuffix.textSize6();
                // The model keeps the quantity as a string, which is why the listeners below
                // convert it with Integer.parseInt.
                b.btnChangeAmount.bold().black().textSize2().setText(item.getQuant());
                RoundedButtonColorer.paint(mContext, b.btnChangeAmount);
                Picasso.with(mContext).load(item.getstrUrlThumb()).into(b.ivProduct);

                // Listeners per cridar la API
                View.OnClickListener clicker = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACLUtils.showSelectorUnitats(mContext, true, item.getQuant(), new ACLUtils.AmountListener() {
                            @Override
                            public void onAmountSelected(final Dialog dialog, final DialogLayoutCalculadoraBinding binding, int amount) {
                                // Only the change is sent, together with the item's unit price in
                                // points and money. For example, going from 3 to 5 units gives
                                // diff 2, and going from 3 to 1 gives -2.
                                int diff = amount - Integer.parseInt(item.getQuant());
                                if (diff == 0) {
                                    // No canviam res!
                                    dialog.dismiss();
                                } else {
                                    // Es crida 7.2
                                    Model_Cart_Price price = getCartHelper(getActivity()).getPrice(item);
                                    // The accept button is swapped for a progress bar so it cannot
                                    // be tapped again during the call; on failure both are swapped
                                    // back so the user can retry.
                                    binding.pbAdd.setVisibility(View.VISIBLE);
                                    binding.btnAceptar.setVisibility(View.GONE);
                                    DatamanagerAPI.Crida_7_2(mContext, item.getid(), diff, price.getpoints(), price.getmoney(), new SDMAPIListener() {
                                        @Override
                                        public void onCompletion(DataManagerResult _result) {
                                            if (_result.getWsresult().isOK()) {
                                                dialog.dismiss();
                                                // The dialog closes before the redraw, and the host
                                                // activity is then told that the cart count changed.
                                                pinta();
                                                // Null once the user has left the screen while the call ran.
                                                if (mListener != null)
                                                    mListener.onCartCountChanged();
                                            } else {
                                                ACLUtils.showError(mContext, _result.getWsresult().getStrMsg(), getString(R.string.catalogue_error_buying_ok));
                                                binding.btnAceptar.setVisibility(View.VISIBLE);
                                                binding.pbAdd.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onDialogCancelled() {

                            }
                        });
                    }
                };
                b.getRoot().setOnClickListener(clicker);
                b.btnChangeAmount.setOnClickListener(clicker);
                b.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delete icon is hidden during the call so it cannot be pressed twice;
                        // it comes back only if the call fails.
                        b.ivDelete.setVisibility(View.GONE);
                        b.pbDelete.setVisibility(View.VISIBLE);
                        Model_Cart_Price price = getCartHelper(getActivity()).getPrice(item);
                        // Removes the line by sending its whole current quantity with its unit
                        // price, for example all 4 units of the item.
                        DatamanagerAPI.Crida_7_4(mContext, item.getid(), Integer.parseInt(item.getQuant()), price.getpoints(), price.getmoney(), new SDMAPIListener() {
                            @Override
                            public void onCompletion(DataManagerResult _result) {
                                if (_result.getWsresult().isOK()) {
                                    pinta();
                                    if (mListener != null)
                                        mListener.onCartCountChanged();

                                } else {
                                    ACLUtils.showError(mContext, _result.getWsresult().getStrMsg(), getString(R.string.catalogue_error_buying_ok));
                                    b.ivDelete.setVisibility(View.VISIBLE);
                                    b.pbDelete.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
                // Rows are added in the order the cart helper returns the items.
                mBinding.linearProductes.addView(b.getRoot());
            }

            mBinding.tvShipmentInfo.textSize5();

            // Configuracio Pantalla info  dreça d'enviament
            mBinding.tvName.bold().black().textSize3().setText(usuari.getFullName());
            mBinding.tvNid.black().textSize3().setText(usuari.getstrNif());
            mBinding.tvDateShipment.textSize3();
            mBinding.tvDateShipmentValue.black().textSize3().setText(new ACLDate().getStringData("dd/MM/yyyy, HH:mm"));
            mBinding.tvOrderNum.textSize3();
            mBinding.tvOrderNumValue.black().textSize3();
            mBinding.tvAddress.textSize3();
            // The address text comes from mShipping, so a new address appears only after
            // updateShipping or another call to pinta.
            mBinding.tvAddressValue.black().textSize3().setText(mShipping.getCartString());
            mBinding.btnFinalizar.black().textSize3();
            mBinding.tvNotEnoughPoints.black().textSize3();
            // Canvi de direcció d'enviament
            mBinding.linearShipmentInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the current shipping info to the host activity; a changed value takes
                    // effect when it comes back through updateShipping.
                    mListener.onCartAdressClicked(mShipping);
                }
            });
            // Boto finalitzar pedit
            RoundedButtonColorer.paintCartButton(mContext, mBinding.btnFinalizar);
            // The finish button is hidden when the user's balance is below the cart total. For
            // example, 800 points against a 1000-point cart shows the not-enough-points text. A
            // balance equal to the total still allows finishing.
            if(usuari.getpoints() < getCartHelper(getActivity()).getTotalPoints()) {
                mBinding.btnFinalizar.setVisibility(View.GONE);
                mBinding.tvNotEnoughPoints.setVisibility(View.VISIBLE);
            }else{
                mBinding.btnFinalizar.setVisibility(View.VISIBLE);
                mBinding.tvNotEnoughPoints.setVisibility(View.GONE);
            }
            mBinding.btnFinalizar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An incomplete address stops the order before any confirmation dialog or
                    // server call.
                    if(mShipping.incomplete()) {
                        ACLUtils.showError(mContext, getString(R.string.cart_incomplete), getString(R.string.cart_incomplete_ok));
                    }else{
                        ACLUtils.showAlertDialogCustomFinalizarPedido(mContext, getString(R.string.cart_finish_message), getString(R.string.cart_finish_conditions), getString(R.string.cart_finish_cancel), getString(R.string.cart_finish_ok),
                                false, new ACLUtils.FinalizarListener() {
                                    @Override
                                    public void onCondicionesClicked(Dialog d) {
                                        // Mostrar webview condicions
                                        Intent intent = new Intent(mContext, SWebViewActivity.class);
                                        // The web view's URL comes from the strUrlBasesPrivacitat
                                        // preference, and its config sets the text colour to the
                                        // style's white.
                                        SWebViewFragment.Config c = new SWebViewFragment.Config(mContext);
                                        String urlBases = PreferencesACL.getString(mContext, "strUrlBasesPrivacitat", "");
                                        c.setTxtCol(PreferencesStyle.getWhite(mContext));
                                        intent.putExtra("webview_url", urlBases);
                                        intent.putExtra("config", c);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancelarClicked(Dialog d) {
                                        // Tancar dialeg
                                        d.dismiss();
                                    }

                                    @Override
                                    public void onFinalizarClicked(final Dialog d, DialogLayoutFinalizarPedidoBinding binding) {
                                        // Crida 7.3 pedit
                                        binding.pbFinalizar.setVisibility(View.VISIBLE);
                                        binding.btnFinalizar.setVisibility(View.GONE);
                                        DatamanagerAPI.Crida_7_3(mContext,
                                                mShipping.getAddress(),
                                                mShipping.getCity(),
                                                mShipping.getZip(),
                                                mShipping.getState(),
                                                new SDMAPIListener() {
                                            @Override
                                            public void onCompletion(DataManagerResult _result) {
                                                // On success, the confirm dialog closes, the cart is
                                                // redrawn and the host activity is told. A
                                                // congratulation dialog then shows the server
                                                // message, and its button opens the orders screen.
                                                if(_result.getWsresult().isOK()) {
                                                    d.dismiss();
                                                    pinta();
                                                    if (mListener != null)
                                                        mListener.onCartCountChanged();
                                                    ACLUtils.showAlertDialogCustomPedidoFinalizado(mContext, _result.getWsresult().getStrMsg(), R.drawable.graphic_cart_congrats, true, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            dialogInterface.dismiss();
                                                            Intent intent = new Intent(mContext, ProfileMyOrdersActivity.class);
                                                            startActivity(intent);
                                                        }
                                                    });
                                                }else{
                                                    // On failure, the confirm dialog closes before the
                                                    // error shows, so a retry starts again from the
                                                    // finish button.
                                                    d.dismiss();
                                                    ACLUtils.showError(mContext, _result.getWsresult().getStrMsg(), getString(R.string.catalogue_error_buying_ok));
                                                }
                                            }
                                        });
                                    }
                                });
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host activity does not implement the callback interface, because the
        // address panel and the API callbacks call it.
        if (context instanceof OnCartInteractionListener) {
            mListener = (OnCartInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnCatalogueInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Set to null so that callbacks arriving after detach do not reach an activity the
        // fragment has left.
        mListener = null;
    }

    /**
     * Implemented by the host activity. onCartAdressClicked asks it to change the shipping info.
     * onCartCountChanged reports that the cart's contents changed after a successful quantity
     * change, removal or finished order.
     */
    public interface OnCartInteractionListener {
        void onCartAdressClicked(ShippingInfo info);
        void onCartCountChanged();
    }
}
