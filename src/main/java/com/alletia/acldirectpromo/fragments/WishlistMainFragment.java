/*
 * Shows the user's wishlist products in a swipe-to-refresh grid. It fills the grid first from the
 * local database, then from a network call whose result replaces the list. Because the fragment is
 * the product adapter's listener, tapping a card opens the detail screen, and the favorite and
 * cart buttons start network calls whose callbacks update that card, the list and the visible
 * empty, list or loading state. The hosting activity must implement the catalogue interaction
 * listener (checked in onAttach) and is told whenever the cart count changes. mProducts, mAdapter
 * and mBinding are created in onCreateView and shared by every callback, so the data paths assume
 * the view already exists.
 */
package com.alletia.acldirectpromo.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.activities.productDetailKit.ProductDetailActivity;
import com.alletia.acldirectpromo.adapters.ProductAdapter;
import com.alletia.acldirectpromo.customstuff.ACLFragment;
import com.alletia.acldirectpromo.customstuff.CartHelper;
import com.alletia.acldirectpromo.customstuff.UserHelper;
import com.alletia.acldirectpromo.databinding.DialogLayoutCalculadoraBinding;
import com.alletia.acldirectpromo.databinding.FragmentWishlistMainBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.models.Model_Price;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_ProductAvailable;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.sdatamanager.webservices.WSConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WishlistMainFragment extends ACLFragment implements ProductAdapter.ProductListener {

    /**
     * Number of grid columns, set by newInstance and read once in onCreateView when the
     * GridLayoutManager is built.
     */
    private int mColumnCount = 2;

    private CatalogueMainFragment.OnCatalogueInteractionListener mListener;
    private UserHelper mUserHelper;
    private List<Model_Category> mCategories;
    private List<Response_ProductAvailable> mProducts;
    private ProductAdapter mAdapter;
    private FragmentWishlistMainBinding mBinding;

    /**
     * Point range assigned by newInstance and update; the defaults 0 and 999999 match what the
     * shorter newInstance overloads pass.
     */
    private int pointS = 0;
    private int pointE = 999999;
    /**
     * Set when a product detail screen is opened and cleared by checkUpdate once the adapter has
     * been refreshed.
     */
    private boolean needsCartUpdate = false;
    private boolean useFilter = false;

    private int currentPoints = 0;

    public void setUseFilter(boolean useFilter) {
        this.useFilter = useFilter;
    }

    public void setNeedsCartUpdate(boolean needsCartUpdate) {
        this.needsCartUpdate = needsCartUpdate;
    }

    /**
     * Refreshes the adapter only when the flag is set. If updateList throws, the exception is
     * logged and not rethrown, and the flag stays true, so the next call tries again.
     */
    public void checkUpdate() {
        if (needsCartUpdate) {
            try {
                mAdapter.updateList(mContext);
                setNeedsCartUpdate(false);
            } catch (Exception ex) {
                Log.e(getTag(), "Error: " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    public WishlistMainFragment() {
        // Required empty public constructor
    }

    /**
     * Delegates with 2 columns, which in turn delegates with the range 0 to 999999.
     */
    public static WishlistMainFragment newInstance(List<Model_Category> cats) {
        return newInstance(cats, 2);
    }

    public static WishlistMainFragment newInstance(List<Model_Category> cats, int columns) {
        return newInstance(cats, columns, 0, 999999);
    }

    /**
     * Values are assigned straight onto the new instance's fields rather than passed through an
     * arguments bundle.
     */
    public static WishlistMainFragment newInstance(List<Model_Category> cats, int columns, int pointS, int pointE) {
        WishlistMainFragment fragment = new WishlistMainFragment();
        fragment.mCategories = cats;
        fragment.mColumnCount = columns;
        fragment.pointS = pointS;
        fragment.pointE = pointE;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Built here rather than in onCreate, so every data callback depends on onCreateView
        // having run first.
        mUserHelper = new UserHelper(mContext);
        mProducts = new ArrayList<>();

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wishlist_main, container, false);

        mBinding.recycler.setLayoutManager(new GridLayoutManager(mContext, mColumnCount));

        // The login state is read once here; onResume pushes the current state again each time the
        // screen returns.
        mAdapter = new ProductAdapter(PreferencesACL.isLoggedIn(mContext), this);
        mBinding.recycler.setAdapter(mAdapter);

        mBinding.swipe.setColorSchemeColors(PreferencesStyle.getColor4(mContext));

        // A non-manual load, so any cached wishlist shows at once while the network request is
        // still running.
        loadData(false);

        mBinding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        return mBinding.getRoot();
    }

    /**
     * When manual is false and the database holds wishlist rows, those rows are sorted and shown
     * first; the network call runs in every case. Pull-to-refresh passes true, skipping the cache
     * because a list is already on screen.
     */
    private void loadData(boolean manual) {
        if (!manual) {
            List<Response_ProductAvailable> products = DatabaseMainAppAPI.getAllWishProducts(mContext).getArray();
            if (products != null && !products.isEmpty()) {
                // Sorts in place using the natural ordering of the product response type.
                Collections.sort(products);
                mAdapter.updateList(mContext, products);
                showList();
            }
        }
        crida_8_1_Info();
    }

    /**
     * Turns the spinner on and requests the wishlist. The callback handles three cases: rows
     * returned replace the list; an empty array clears it and shows the no-data text; a null
     * database result shows an error dialog and leaves the current list unchanged.
     */
    private void crida_8_1_Info() {
        mBinding.swipe.setRefreshing(true);
        DatamanagerAPI.Crida_8_1(mContext, new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {
                mBinding.swipe.setRefreshing(false);

                if (_result.getDbresultGet() != null) {

                    if (_result.getDbresultGet().getArraySize() > 0) {

                        // The rows are still shown when the web call failed for lack of
                        // connection; the user only gets a dialog on top of them.
                        if (!_result.getWsresult().isOK()&&_result.getWsresult().getIntSource()==WSConstants.ERROR_NO_CONNECTION){
                            ACLUtils.showError(mContext, getString(R.string.error_no_connection_available),getString(R.string.error_no_connection_ok));
                        }

                        // mProducts now refers to the returned array, so a later clear() empties
                        // that list.
                        mProducts = _result.getDbresultGet().getArray();

                        mAdapter.updateList(mContext, mProducts);
                        showList();

                    } else {
                        mProducts.clear();
                        mAdapter.updateList(mContext, mProducts);

                        showNoData();
                    }

                } else {

                    if (!_result.getWsresult().isOK()&&_result.getWsresult().getIntSource()==WSConstants.ERROR_NO_CONNECTION) {
                        mBinding.swipe.setRefreshing(false);
                    }
                    // Shown whenever there is no database result, whatever the web service error
                    // was.
                    ACLUtils.showError(mContext, getString(R.string.error_no_connection_available),getString(R.string.error_no_connection_ok));
                }
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        // The null check covers onResume running before any view has been created.
        if (mAdapter != null) mAdapter.setLoggedIn(PreferencesACL.isLoggedIn(mContext));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException if the host cannot receive cart-count notifications.
        if (context instanceof CatalogueMainFragment.OnCatalogueInteractionListener) {
            mListener = (CatalogueMainFragment.OnCatalogueInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnCatalogueInteractionListener");
        }
    }

    /**
     * Leaves the swipe container visible next to the message so the user can still pull to
     * refresh.
     */
    private void showNoData() {
        mBinding.tvNoData.setVisibility(View.VISIBLE);
        mBinding.swipe.setVisibility(View.VISIBLE);
        mBinding.linearDownloading.setVisibility(View.GONE);
    }

    /**
     * Shows the grid and hides the download indicator and the no-data text.
     */
    private void showList() {
        mBinding.swipe.setVisibility(View.VISIBLE);
        mBinding.linearDownloading.setVisibility(View.GONE);
        mBinding.tvNoData.setVisibility(View.GONE);
    }

    /**
     * Hides the grid and shows the download indicator in its place.
     */
    private void showLoading() {
        mBinding.swipe.setVisibility(View.GONE);
        mBinding.linearDownloading.setVisibility(View.VISIBLE);
        mBinding.tvNoData.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so cart callbacks that finish after detach skip the notification through their
        // null checks.
        mListener = null;
    }

    /**
     * Replaces the categories and point range, turns the filter flag on, sorts the given list in
     * place and hands it to the adapter. products must be non-null, and the view must already
     * exist so that mAdapter is set.
     */
    public void update(List<Model_Category> categories, List<Response_ProductAvailable> products, int pointS, int pointE) {
        setUseFilter(true);
        mCategories = categories;
        Collections.sort(products);
        this.pointS = pointS;
        this.pointE = pointE;
        mAdapter.updateList(mContext, products);
    }

    /**
     * These header and account callbacks are required by the adapter's listener interface and do
     * nothing on this screen.
     */
    @Override
    public void onRegister() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onProfile() {

    }

    @Override
    public void onProductLongClickedListener(int position, Response_ProductAvailable product) {
    }

    /**
     * Only logged-in users may open the detail screen. needsCartUpdate is set first so that
     * checkUpdate refreshes the grid later, since the detail screen may change the cart. Anyone
     * else gets an alert.
     */
    @Override
    public void onProductClickedListener(int position, Response_ProductAvailable product) {
        if (PreferencesACL.isLoggedIn(mContext)) {
            setNeedsCartUpdate(true);
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra(ProductDetailActivity.KEY_PRODUCT_DETAIL, product.getid());
            startActivityForResult(intent, CatalogueMainFragment.REQUEST_PRODUCT_DETAIL_ACTIVITY);
        } else {
            ACLUtils.showAlertDialogCustom(mContext, null, getString(R.string.catalogue_error_open), getString(R.string.catalogue_error_open_ok), null, null, true, null);
        }
    }

    /**
     * Replaces the heart icon with a progress bar while the product id is sent. Rows in the reply
     * mark the card as favorite and replace the list. An empty reply shows the no-data state. A
     * null result restores the icon to not favorite and shows an error.
     */
    @Override
    public void onAddToWishList(final ProductAdapter.ViewHolder holder) {

        holder.mBinding.ivFav.setVisibility(View.GONE);
        holder.mBinding.pbFav.setVisibility(View.VISIBLE);

        // Uses the application context, so the call does not hold a reference to the activity.
        DatamanagerAPI.Crida_8_2(getActivity().getApplicationContext(), holder.getmItem().getid(), new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {

                holder.mBinding.ivFav.setVisibility(View.VISIBLE);
                holder.mBinding.pbFav.setVisibility(View.GONE);

                if (_result.getDbresultGet() != null) {

                    if (_result.getDbresultGet().getArraySize() > 0) {

                        if (!_result.getWsresult().isOK() && _result.getWsresult().getIntSource() == WSConstants.ERROR_NO_CONNECTION) {
                            ACLUtils.showError(mContext, getString(R.string.error_no_connection_available), getString(R.string.error_no_connection_ok));
                        }

                        mAdapter.setFavoriteImgResource(holder,true);

                        mProducts = _result.getDbresultGet().getArray();

                        mAdapter.updateList(mContext, mProducts);
                        showList();

                    } else {
                        mProducts.clear();
                        mAdapter.updateList(mContext, mProducts);

                        showNoData();
                    }

                } else {

                    mAdapter.setFavoriteImgResource(holder,false);

                    if (!_result.getWsresult().isOK() && _result.getWsresult().getIntSource() == WSConstants.ERROR_NO_CONNECTION) {
                        mBinding.swipe.setRefreshing(false);
                    }
                    ACLUtils.showError(mContext, getString(R.string.error_no_connection_available), getString(R.string.error_no_connection_ok));

                }
            }
        });
    }

    /**
     * Mirrors onAddToWishList with the flags reversed: a reply with rows clears the heart, a null
     * result puts it back, and an empty reply means the wishlist is now empty.
     */
    @Override
    public void onRemoveFromWishlist(final ProductAdapter.ViewHolder holder) {


        holder.mBinding.ivFav.setVisibility(View.GONE);
        holder.mBinding.pbFav.setVisibility(View.VISIBLE);

        DatamanagerAPI.Crida_8_3(getActivity().getApplicationContext(), holder.getmItem().getid(), new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {

                holder.mBinding.ivFav.setVisibility(View.VISIBLE);
                holder.mBinding.pbFav.setVisibility(View.GONE);

                if (_result.getDbresultGet() != null) {

                    if (_result.getDbresultGet().getArraySize() > 0) {

                        if (!_result.getWsresult().isOK() && _result.getWsresult().getIntSource() == WSConstants.ERROR_NO_CONNECTION) {
                            ACLUtils.showError(mContext, getString(R.string.error_no_connection_available), getString(R.string.error_no_connection_ok));
                        }

                        mAdapter.setFavoriteImgResource(holder,false);

                        mProducts = _result.getDbresultGet().getArray();

                        mAdapter.updateList(mContext, mProducts);
                        showList();

                    } else {
                        mProducts.clear();
                        mAdapter.updateList(mContext, mProducts);

                        showNoData();
                    }

                } else {

                    mAdapter.setFavoriteImgResource(holder,true);

                    if (!_result.getWsresult().isOK() && _result.getWsresult().getIntSource() == WSConstants.ERROR_NO_CONNECTION) {
                        mBinding.swipe.setRefreshing(false);
                    }
                    ACLUtils.showError(mContext, getString(R.string.error_no_connection_available), getString(R.string.error_no_connection_ok));

                }
            }
        });
    }

    /**
     * Checks points before offering the quantity picker. Remaining points are the user's points
     * minus the cart total, compared with the first price entry. For example, with 500 points and
     * 420 already in the cart, 80 remain: a 100-point product shows the not-enough dialog with 80,
     * while an 80-point product passes because the test is strict less-than.
     */
    @Override
    public void onAddToCart(final int position, final Response_ProductAvailable product, final ProductAdapter.ViewHolder holder) {
        CartHelper ch = getCartHelper(getActivity());
        // Reloads the user so the points figure reflects the latest stored value.
        mUserHelper.update(mContext);
        int myPoints = mUserHelper.getUser().getpoints();
        int remainingPoints = myPoints - ch.getTotalPoints();
        if (remainingPoints < product.getPrice().get(0).getpoints()) {

            ACLUtils.showAlertDialogCustom(mContext, null, getString(R.string.catalogue_not_enough_points, remainingPoints), getString(R.string.catalogue_not_enough_ok), null, null, false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

        } else {
            ACLUtils.showSelectorUnitats(mContext, true, new ACLUtils.AmountListener() {
                @Override
                public void onDialogCancelled() {

                }

                @Override
                public void onAmountSelected(final Dialog dialog, final DialogLayoutCalculadoraBinding binding, int amount) {

                    // The accept button is hidden while the request runs, so the same amount
                    // cannot be submitted twice.
                    binding.pbAdd.setVisibility(View.VISIBLE);
                    binding.btnAceptar.setVisibility(View.GONE);

                    // The price sent to the server is read from the database by product id.
                    Model_Price price = DatabaseMainAppAPI.getPriceFromProduct(mContext, product.getid()).getFirst();

                    DatamanagerAPI.Crida_7_2(mContext, product.getid(), amount, price.getpoints(), price.getmoney(), new SDMAPIListener() {
                        @Override
                        public void onCompletion(DataManagerResult _result) {
                            // On success, only this row is marked as in the cart and redrawn, and
                            // only then is the dialog dismissed. On failure the server message is
                            // shown and the button comes back, so the user can retry from the same
                            // dialog.
                            if (_result.getWsresult().isOK()) {
                                mAdapter.getItem(position).setisInBucket(true);
                                mAdapter.notifyItemChanged(position);
                                // Null once the user has left the screen while the call ran.
                                if (mListener != null)
                                    mListener.onCartCountChanged();
                                dialog.dismiss();
                            } else {
                                ACLUtils.showError(mContext, _result.getWsresult().getStrMsg(), getString(R.string.catalogue_error_buying_ok));
                                binding.btnAceptar.setVisibility(View.VISIBLE);
                                binding.pbAdd.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Marks the row as purchasing and redraws it, then sends the removal with the current cart
     * price and quantity. Success clears both the purchasing and the in-cart flags and notifies
     * the host. Failure clears purchasing on the given product and shows the server message.
     */
    @Override
    public void onRemoveFromCart(final int position, final Response_ProductAvailable product) {

        mAdapter.getItem(position).setPurchasing(true);
        mAdapter.notifyItemChanged(position);

        Model_Cart_Price price = getUpdatedCartHelper(getActivity()).getPrice(product.getid());
        Model_Cart item = getCartHelper(getActivity()).getItem(product.getid());

        // The quantity is stored as a string, so Integer.parseInt throws NumberFormatException if
        // it is not numeric.
        DatamanagerAPI.Crida_7_4(mContext, product.getid(), Integer.parseInt(item.getQuant()), price.getpoints(), price.getmoney(), new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {
                if (_result.getWsresult().isOK()) {

                    mAdapter.getItem(position).setPurchasing(false);
                    mAdapter.getItem(position).setisInBucket(false);
                    mAdapter.notifyItemChanged(position);

                    if (mListener != null)
                        mListener.onCartCountChanged();

                } else {
                    product.setPurchasing(false);
                    mAdapter.notifyItemChanged(position);
                    ACLUtils.showError(mContext, _result.getWsresult().getStrMsg(), getString(R.string.catalogue_error_buying_ok));
                }
            }
        });
    }

    @Override
    public void onHeaderShown() {
    }

    @Override
    public void onHeaderGone() {
    }

}
