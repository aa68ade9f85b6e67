/*
 * Displays one product chosen by an int id extra, lets the user put it in or take it out of the
 * cart and wishlist through asynchronous DatamanagerAPI calls, and opens two asset-page screens.
 * onCreate fixes the order: bind the layout, set the toolbar, load mProduct from the local
 * database, read and apply the style preferences, morph the two action buttons with the loaded
 * colors, wire the clicks, then let initContent decide which rows and messages are visible.
 * mProduct and thereAreModifications are shared by all handlers. The flag becomes RESULT_OK or
 * RESULT_CANCELED when the screen closes through back or the toolbar home button.
 */
package com.alletia.acldirectpromo.activities.productDetailKit;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dd.morphingbutton.MorphingButton;
import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.activities.MainActivity;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.customstuff.views.ACLButton;
import com.alletia.acldirectpromo.databinding.ActivityProductDetailBinding;
import com.alletia.acldirectpromo.databinding.DialogLayoutCalculadoraBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.models.Model_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Product;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_ProductAvailable;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductDetailActivity extends ACLFragmentActivity implements View.OnClickListener {

    /**
     * Parsed colors filled by getFromPreferences; they hold the Java default 0 until that method
     * runs.
     */
    int color3, color9, color4, color1;
    /**
     * Intent extra name holding the product id as an int; getProducte treats a missing extra or a
     * value of 0 as no product.
     */
    public static String KEY_PRODUCT_DETAIL = "productDetail";
    ActivityProductDetailBinding mBind;
    private Response_ProductAvailable mProduct;
    float size3, size8, size7, size2;
    String font1, font2, font1l, font1b, font2b, font2m;
    /**
     * Set by any button click or wishlist toggle and read only on close, where true reports
     * RESULT_OK to the caller.
     */
    private boolean thereAreModifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        thereAreModifications = false;
        setToolbar();
        // Must run before initContent, which reads mProduct throughout; getFromPreferences must
        // come before the morphToSquare calls because it is what fills color4 and color9.
        getProducte();
        getFromPreferences();
        morphToSquare(
                mBind.btnAddToCart, 280, 60, 0, R.string.productDetailActivity_btnAnadirCesta, mBind.pbLoadingAddToCart, color4, color4
        );
        morphToSquare(
                mBind.btnAddToWishlist, 280, 60, 0, R.string.productDetailActivity_btnAñadirWishlist, mBind.pbLoadingAddToWishlist, color9, color9
        );
        setOnClicks();
        initContent();
    }


    private void getFromPreferences() {
        // Colors are stored as hex strings without '#', so the prefix is added before
        // Color.parseColor; a missing key gives "#000000", opaque black, and a malformed string
        // makes parseColor throw IllegalArgumentException.
        color1 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor1", "000000"));
        color3 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor3", "000000"));
        color4 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor4", "000000"));
        color9 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor9", "000000"));
        size2 = PreferencesStyle.getFloat(mContext, "fontSize2", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size3 = PreferencesStyle.getFloat(mContext, "fontSize3", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size7 = PreferencesStyle.getFloat(mContext, "fontSize7", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size8 = PreferencesStyle.getFloat(mContext, "fontSize8", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        font1 = PreferencesStyle.getString(mContext, "strFontFamily1", "");
        font1l = PreferencesStyle.getString(mContext, "strFontFamily1l", "");
        font1b = PreferencesStyle.getString(mContext, "strFontFamily1b", "");
        font2 = PreferencesStyle.getString(mContext, "strFontFamily2", "");
        font2m = PreferencesStyle.getString(mContext, "strFontFamily2m", "");
        font2b = PreferencesStyle.getString(mContext, "strFontFamily2b", "");
        // Applied last so the styles use the colors, sizes and fonts just read; sizes without a
        // stored value fall back to PREF_DEFAULTFONTSIZE.
        setStylesAndConfig();
    }

    /**
     * Acts only when the icon is not GONE, so when initContent has hidden it because the wishlist
     * is disabled, nothing changes. When it acts, it makes the icon INVISIBLE (keeping its space)
     * for out-of-stock products, records the flag on mProduct, swaps the drawable and rebinds the
     * click so that it toggles on mProduct's current flag.
     */
    public void setFavoriteImgResource(boolean _isInWish) {

        if (mBind.item.ivWishlist.getVisibility() != View.GONE) {
            mBind.item.ivWishlist.setVisibility(mProduct.isInStock() ? View.VISIBLE : View.INVISIBLE);
            mProduct.setisInWishlist(_isInWish);
            mBind.item.ivWishlist.setImageResource(_isInWish ? R.drawable.icon_whishlist_on : R.drawable.icon_whishlist);
            mBind.item.ivWishlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mProduct.getisInWishlist()) {
                        onRemoveFromWishlist();
                    } else {
                        onAddToWishList();
                    }
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // System back goes through the same result path as the toolbar home button.
        closeActivityWithResult(thereAreModifications);
    }

    private void setToolbar() {
        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.productDetailActivity_title, true, true, false, false, null);
    }

    private void setStylesAndConfig() {
        mBind.getRoot().setBackgroundColor(color1);
        mBind.tvCategoria.textSize7().textColor("strColor3").setCustomFontByFontFile(font1l, mContext);
        mBind.item.tvTitle.textSize8().textColor("strColor3").setCustomFontByFontFile(font1b, mContext);
        mBind.item.tvPuntos.textSize3().textColor("strColor3").setCustomFontByFontFile(font2b, mContext);
        mBind.item.tvPtos.textSize2().textColor("strColor3").setCustomFontByFontFile(font2, mContext);
        mBind.tvDesc.textSize2().textColor("strColor3").setCustomFontByFontFile(font1l, mContext);
        setStylesToObject(mBind.btnAddToCart, color3, size2, font1b);
        setStylesToObject(mBind.btnAddToWishlist, color3, size2, font1b);
        setStylesToObject(mBind.btnEnvio, color3, size2, font1);
        setStylesToObject(mBind.btnDevoluciones, color3, size2, font1);
    }

    /**
     * Accepts a MorphingButton or an ACLButton and ignores any other type. A color or size of -1
     * leaves that property unchanged. The typeface is chosen by comparing the font name with the
     * stored family-2 names: a match with font2b gives the default bold face, font2 or font2m the
     * default normal face, and any other value is loaded as an asset path through
     * Typeface.createFromAsset.
     */
    private void setStylesToObject(Object _obj, int _color, float _size, String _font) {
        Typeface tf;
        if (_obj instanceof MorphingButton) {
            MorphingButton _mb = (MorphingButton) _obj;
            if (_color != -1) _mb.setTextColor(_color);
            if (_size != -1) _mb.setTextSize(_size);
            if (_font.equals(font2b)) {
                tf = Typeface.defaultFromStyle(Typeface.BOLD);
            } else if (_font.equals(font2) || _font.equals(font2m)) {
                tf = Typeface.defaultFromStyle(Typeface.NORMAL);
            } else {
                tf = Typeface.createFromAsset(getAssets(), _font);
            }
            _mb.setTypeface(tf);
        } else if (_obj instanceof ACLButton) {

            ACLButton _btn = (ACLButton) _obj;
            if (_color != -1) _btn.setTextColor(_color);
            if (_size != -1) _btn.setTextSize(_size);
            if (_font.equals(font2b)) {
                tf = Typeface.defaultFromStyle(Typeface.BOLD);
            } else if (_font.equals(font2) || _font.equals(font2m)) {
                tf = Typeface.defaultFromStyle(Typeface.NORMAL);
            } else {
                tf = Typeface.createFromAsset(getAssets(), _font);
            }
            _btn.setTypeface(tf);
        }
    }

    /**
     * Sets the icon of the first menu item, so it relies on the inflated menu keeping the cart
     * action at index 0; a non-empty cart shows the "on" drawable. It runs on every
     * onCreateOptionsMenu, which invalidateOptionsMenu triggers again after each cart call.
     */
    private void setIconaCistella(Menu _menu) {
        boolean hiHaCosesCistella;
        ArrayList<Model_Cart> array = new ArrayList<Model_Cart>(getUpdatedCartHelper().getItems());
        hiHaCosesCistella = array.size() != 0;
        _menu.getItem(0).setIcon(ContextCompat.getDrawable(mContext, hiHaCosesCistella ? R.drawable.navbar_cart_on : R.drawable.navbar_cart_off));
    }

    private void setOnClicks() {
        mBind.btnAddToCart.setOnClickListener(this);
        mBind.btnAddToWishlist.setOnClickListener(this);
        mBind.btnEnvio.setOnClickListener(this);
        mBind.btnDevoluciones.setOnClickListener(this);
    }

    /**
     * Fills the texts from mProduct and then settles visibility in layers, with later steps
     * overriding earlier ones. Only the first entry of getPrice() is used, both for the shown
     * points and for the affordability check.
     */
    private void initContent(){

        String puntsUsuari = Integer.toString(getUserHelper().getUser().getpoints());
        // first shows the user's points and third shows both the user's points and the cart total;
        // third and second are joined when the wishlist can take a product the user cannot afford.
        String first = getString(R.string.productDetailActivity_tvNoTienesSuficientesPuntos, puntsUsuari);
        String second = getString(R.string.productDetailActivity_tvNoTienesSuficientesPuntosAnadeloALista);
        String third = getString(R.string.productDetailActivity_tvNoTienesSuficientesPuntosDoble, puntsUsuari, Integer.toString(sumaPuntsCistella()));

        mBind.tvCategoria.setText(getCategory(Integer.toString(mProduct.getidCategory())).getstrTitle());
        mBind.item.tvTitle.setText(mProduct.getstrTitle());
        Model_Price price = mProduct.getPrice().get(0);
        mBind.item.tvPuntos.setText(Integer.toString(price.getpoints()));
        Picasso.with(mContext).load(mProduct.getstrUrlImg()).into(mBind.item.ivItem);
        mBind.tvDesc.setText(Html.fromHtml(mProduct.getstrHtmlDesc()));

        // REGLA 1 de NECESIDAD DE PUNTOS REALES: en stock y con puntos/diners suficients
        // REGLA 2 de NECESIDAD DE PUNTOS VIRTUALES: en stock y sin suficientes puntos (POSSIBLE AÑADIR A WISH LIST)
        // REGLA 3 de NO EN STOCK: no hay stock, no mostrar el addToCart, informar de que no hay stock
        if (mProduct.isInStock()) {
            if (PreferencesConfig.hasWishlist(mContext)) {
                mBind.item.ivWishlist.setVisibility(View.VISIBLE);
            } else {
                mBind.item.ivWishlist.setVisibility(View.GONE);
            }
            mBind.rlAddToCart.setVisibility(View.VISIBLE);
            mBind.tvNotAvailable.setVisibility(View.GONE);
        } else {
            mBind.item.ivWishlist.setVisibility(View.GONE);
            mBind.rlAddToCart.setVisibility(View.GONE);
            mBind.tvNotAvailable.setVisibility(View.VISIBLE);
        }
        // These resets apply to every product; the branches below show the not-enough-points text
        // and the wishlist row again only where they apply.
        mBind.tvNotEnoughPoints.setVisibility(View.GONE);
        mBind.rlAddToWishlist.setVisibility(View.GONE);
        // Shows the icon again even for out-of-stock products, and setFavoriteImgResource then
        // makes it INVISIBLE: an out-of-stock product with the wishlist enabled goes GONE in the
        // branch above, VISIBLE here, then INVISIBLE.
        if (PreferencesConfig.hasWishlist(mContext)) {
            mBind.item.ivWishlist.setVisibility(View.VISIBLE);
            setFavoriteImgResource(mProduct.getisInWishlist());
        }
        // A product already in the cart always shows the cart row with the remove label, whatever
        // its stock or the user's points, so it can still be taken out.
        if (isOnCistella(mProduct.getid())) {
            mBind.rlAddToCart.setVisibility(View.VISIBLE);
            mBind.btnAddToCart.setText(getString(R.string.productDetailActivity_btnEliminarCesta));

        } else {
            if (mProduct.isInStock()) {
                // Example: with 500 user points, 300 already in the cart and a product at 250, 200
                // points are available, so this branch runs and the cart row is replaced by the
                // not-enough-points text.
                if (!enoughPoints(price.getpoints()) ){
                    if(PreferencesConfig.hasWishlist(mContext)){
                        mBind.rlAddToWishlist.setVisibility(View.VISIBLE);
                        mBind.rlAddToCart.setVisibility(View.GONE);
                        mBind.tvNotEnoughPoints.setVisibility(View.VISIBLE);
                        // The label and message follow the wishlist flag stored in the database,
                        // not mProduct's copy.
                        if(!isInWishList(mProduct.getid())){
                            mBind.btnAddToWishlist.setText(getString(R.string.productDetailActivity_btnAñadirWishlist));
                            mBind.tvNotEnoughPoints.setText(third+second);
                        }else{
                            mBind.btnAddToWishlist.setText(getString(R.string.productDetailActivity_btnEliminarWishlist));
                            mBind.tvNotEnoughPoints.setText(first);
                        }
                    }else{
                        {
                            // Without wishlist support the message is shown, but this branch
                            // assigns it no text.
                            mBind.rlAddToCart.setVisibility(View.GONE);
                            mBind.tvNotEnoughPoints.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                mBind.rlAddToCart.setVisibility(View.GONE);
                mBind.tvNotAvailable.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes the first category the database returns for the product's category id.
     */
    private Model_Category getCategory(String _id) {
        return (Model_Category) DatabaseMainAppAPI.getCategoryFromProduct(mContext, _id).getArray().get(0);
    }

    /**
     * Leaves mProduct untouched when there is no intent, when the id extra is absent or 0, or when
     * no stored product matches; otherwise it keeps the first product with that id from
     * getAllProductsWithPrices.
     */
    private void getProducte() {
        if (getIntent() == null || getIntent().getIntExtra(KEY_PRODUCT_DETAIL, 0) == 0) {
            return;
        }
        List<Response_ProductAvailable> productes = DatabaseMainAppAPI.getAllProductsWithPrices(mContext).getArray();
        int id = getIntent().getIntExtra(KEY_PRODUCT_DETAIL, 0);
        for (Response_ProductAvailable p : productes) {
            if (p.getid() == id) {
                mProduct = p;
                break;
            }
        }
    }

    /**
     * Calls update on the cart helper with the application context before reading getTotalPoints.
     */
    private int sumaPuntsCistella() {
        return getCartHelper().update(getApplicationContext()).getTotalPoints();
    }

    /**
     * Searches a copy of the cart items in order and returns true at the first item whose id
     * equals the product id.
     */
    private boolean isOnCistella(int _idProducte) {
        ArrayList<Model_Cart> array = new ArrayList<Model_Cart>(getUpdatedCartHelper().getItems());
        if (array.size() != 0) {
            for (Model_Cart m : array) {
                if (m.getid() == _idProducte) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the wishlist flag from the first database product with this id, independently of
     * mProduct.
     */
    private boolean isInWishList(int idProducte){
        return ((Model_Product) DatabaseMainAppAPI.getProduct(mContext, idProducte).getArray().get(0)).getisInWishlist();
    }

    @Override
    public void onClick(View v) {
        // Every click, including the two info screens, marks the screen as modified.
        thereAreModifications = true;
        switch (v.getId()) {
            case R.id.btnEnvio:
                startActivity(new Intent(mContext, EnvioInfoActivity.class));
                break;
            case R.id.btnDevoluciones:
                startActivity(new Intent(mContext, DevolucionesInfoActivity.class));
                break;
            case R.id.btnAddToCart:
                // The progress state is shown before branching; each branch's callback, or the
                // dialog cancel, morphs the button back with the label that matches the resulting
                // cart state.
                showProgress(mBind.btnAddToCart, mBind.pbLoadingAddToCart, mBind.getRoot(), color4, color3);
                // Already in the cart: Crida_7_4 gets the product id, the current cart total
                // points and the unit price. Success morphs the button back to the add label;
                // failure keeps the remove label and shows the server message.
                if (isOnCistella(mProduct.getid())) {
                    Model_Price price = mProduct.getPrice().get(0);
                    DatamanagerAPI.Crida_7_4(mContext, mProduct.getid(), getUpdatedCartHelper().getTotalPoints(), price.getpoints(), price.getmoney(), new SDMAPIListener() {

                        @Override
                        public void onCompletion(DataManagerResult _result) {
                            // Rebuilds the options menu so that setIconaCistella reads the cart
                            // again.
                            invalidateOptionsMenu();
                            if (_result.getWsresult().isOK()) {
                                morphToSquare(mBind.btnAddToCart, 280, 60, 0, R.string.productDetailActivity_btnAnadirCesta, mBind.pbLoadingAddToCart, color4, color3);
                            } else {
                                morphToSquare(mBind.btnAddToCart, 280, 60, 0, R.string.productDetailActivity_btnEliminarCesta, mBind.pbLoadingAddToCart, color4, color3);
                                ACLUtils.showError(mContext, _result.getWsresult().getStrMsg(), getString(R.string.catalogue_error_buying_ok));
                            }
                        }
                    });
                } else {
                    // Not yet in the cart: the user first picks an amount, and cancelling restores
                    // the add label without making any call.
                    ACLUtils.showSelectorUnitats(mContext, true, new ACLUtils.AmountListener() {
                                @Override
                                public void onDialogCancelled() {


                                    morphToSquare(mBind.btnAddToCart, 280, 60, 0, R.string.productDetailActivity_btnAnadirCesta, mBind.pbLoadingAddToCart, color4, color3);
                                }

                                @Override
                                public void onAmountSelected(Dialog dialog, DialogLayoutCalculadoraBinding binding, int amount) {
                                    dialog.dismiss();

                                    Model_Price price = mProduct.getPrice().get(0);
                                    // Sends the chosen amount with the unit price; success
                                    // switches the button to the remove label and failure restores
                                    // the add label with an error.
                                    DatamanagerAPI.Crida_7_2(mContext, mProduct.getid(), amount, price.getpoints(), price.getmoney(), new SDMAPIListener() {

                                        @Override
                                        public void onCompletion(DataManagerResult _result) {
                                            invalidateOptionsMenu();
                                            if (_result.getWsresult().isOK()) {
                                                morphToSquare(mBind.btnAddToCart, 280, 60, 0, R.string.productDetailActivity_btnEliminarCesta, mBind.pbLoadingAddToCart, color4, color3);
                                            } else {
                                                morphToSquare(mBind.btnAddToCart, 280, 60, 0, R.string.productDetailActivity_btnAnadirCesta, mBind.pbLoadingAddToCart, color4, color3);
                                                ACLUtils.showError(mContext, _result.getWsresult().getStrMsg(), getString(R.string.catalogue_error_buying_ok));
                                            }
                                        }
                                    });
                                }
                            });
                }
                break;
            case R.id.btnAddToWishlist:
                // Toggles on mProduct's flag, which the wishlist callbacks update after each
                // successful call.
                if (mProduct.getisInWishlist()) {
                    onRemoveFromWishlist();
                } else {
                    onAddToWishList();
                }
                break;
        }
    }

    private boolean enoughPoints(int pointsProducte) {
        // Available points are the user's points minus the points already committed in the cart.
        int pointsDisponibles = getUpdatedUserHelper().getUser().getpoints() - sumaPuntsCistella();
        return  pointsDisponibles >= pointsProducte;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.product_detail_menu, menu);
        // Must follow inflate because it reads menu item 0.
        setIconaCistella(menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_cistella) {
            // Clears the task and opens MainActivity on its cart section, so this screen ends
            // without setResult being called here.
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("section", MainActivity.ACTIVE_CART);
            startActivity(intent);
            return true;
        }
        // Home, matched by either id, goes through the same result path as back.
        if (id == android.R.id.home || R.id.home == id) {
            closeActivityWithResult(thereAreModifications);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * During Crida_8_2 the icon is replaced by the pbFav spinner. The completion makes the icon
     * VISIBLE before calling setFavoriteImgResource, because that method does nothing while the
     * icon is GONE. Success stores the flag, morphs the button to the remove label and turns the
     * icon on; failure restores the add label and the off icon.
     */
    public void onAddToWishList() {
        thereAreModifications = true;
        mBind.item.ivWishlist.setVisibility(View.GONE);
        mBind.item.pbFav.setVisibility(View.VISIBLE);
        DatamanagerAPI.Crida_8_2(getApplicationContext(), mProduct.getid(), new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {
                mBind.item.ivWishlist.setVisibility(View.VISIBLE);
                mBind.item.pbFav.setVisibility(View.GONE);
                if (_result.getWsresult().isOK()) {
                    mProduct.setisInWishlist(true);
                    morphToSquare(mBind.btnAddToWishlist, 280, 60, 0, R.string.productDetailActivity_btnEliminarWishlist, mBind.pbLoadingAddToWishlist, color9, color9);
                    setFavoriteImgResource(true);
                } else {
                    morphToSquare(mBind.btnAddToWishlist, 280, 60, 0, R.string.productDetailActivity_btnAñadirWishlist, mBind.pbLoadingAddToWishlist, color9, color9);
                    setFavoriteImgResource(false);
                }
            }
        });
    }

    /**
     * Same as onAddToWishList but uses Crida_8_3: success clears the flag and shows the add label,
     * while failure keeps the remove label and the on icon.
     */
    public void onRemoveFromWishlist() {
        thereAreModifications = true;
        mBind.item.ivWishlist.setVisibility(View.GONE);
        mBind.item.pbFav.setVisibility(View.VISIBLE);
        DatamanagerAPI.Crida_8_3(getApplicationContext(), mProduct.getid(), new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {
                mBind.item.ivWishlist.setVisibility(View.VISIBLE);
                mBind.item.pbFav.setVisibility(View.GONE);
                if (_result.getWsresult().isOK()) {
                    mProduct.setisInWishlist(false);
                    morphToSquare(mBind.btnAddToWishlist, 280, 60, 0, R.string.productDetailActivity_btnAñadirWishlist, mBind.pbLoadingAddToWishlist, color9, color9);
                    setFavoriteImgResource(false);
                } else {
                    morphToSquare(mBind.btnAddToWishlist, 280, 60, 0, R.string.productDetailActivity_btnEliminarWishlist, mBind.pbLoadingAddToWishlist, color9, color9);
                    setFavoriteImgResource(true);
                }
            }
        });
    }

    /**
     * Returns an empty intent whose only signal is the result code: RESULT_OK when anything was
     * clicked or toggled, RESULT_CANCELED otherwise, and then finishes.
     */
    private void closeActivityWithResult(boolean _hasBeenModified) {
        Intent returnIntent = new Intent();
        if (_hasBeenModified) {
            setResult(RESULT_OK, returnIntent);
        } else {
            setResult(RESULT_CANCELED, returnIntent);
        }
        finish();
    }
}
