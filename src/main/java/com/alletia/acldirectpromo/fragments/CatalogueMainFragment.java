/*
 * Shows a grid of products, a promo carousel above it and a header that differs for logged-in and
 * logged-out users. loadData first shows any list held in memory, or reads the database cache on a
 * worker thread and posts the result to the main looper. When a connection is available it then
 * calls cridaWS, which picks the web service calls from the login state and the filter flag; the
 * promo call, where enabled, runs first and starts the product-list call from its callback. Cart
 * and wishlist taps from ProductAdapter go out as DatamanagerAPI calls whose callbacks update the
 * adapter rows. mProducts, mPromos, the point range and the two flags are shared by all these
 * paths, and the host activity must implement OnCatalogueInteractionListener.
 */
package com.alletia.acldirectpromo.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.activities.promoKit.PromoDetailActivity;
import com.alletia.acldirectpromo.activities.promoKit.PromosListActivity;
import com.alletia.acldirectpromo.adapters.ProductAdapter;
import com.alletia.acldirectpromo.adapters.PromocioPagerAdapter;
import com.alletia.acldirectpromo.customstuff.ACLFragment;
import com.alletia.acldirectpromo.customstuff.CartHelper;
import com.alletia.acldirectpromo.customstuff.UserHelper;
import com.alletia.acldirectpromo.databinding.DialogLayoutCalculadoraBinding;
import com.alletia.acldirectpromo.databinding.FragmentCatalogueMainBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Product_Helper;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.models.Model_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Promo;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_4;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_3;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_4;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_4_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_ProductAvailable;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sbaseobjects.objects.SFragmentActivity;
import com.alletia.sdatamanager.database.executors.TransactionAsyncTask;
import com.alletia.sdatamanager.database.listeners.SDataBaseListener;
import com.alletia.sdatamanager.database.results.BasicDBResult;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.sutils.classes.SNetworkUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives row events from ProductAdapter, which gets this instance as its listener in
 * onCreateView, and forwards header and product events to the host through mListener.
 */
public class CatalogueMainFragment extends ACLFragment implements ProductAdapter.ProductListener
{

    /**
     * onActivityResult reloads the catalogue only when a result arrives with this request code and
     * RESULT_OK.
     */
    public static final int REQUEST_PRODUCT_DETAIL_ACTIVITY = 42;

    /**
     * Number of grid columns; it must be set before onCreateView builds the GridLayoutManager.
     */
    private int mColumnCount = 2;

    private OnCatalogueInteractionListener mListener;
    private FragmentCatalogueMainBinding mBinding;

    private ProductAdapter mAdapter;
    private List<Model_Category> mCategories;


    /**
     * Lower and upper point bounds sent with every product-list request (Crida_4_1 and Crida_4_2);
     * 0 and 999999 are the defaults used by the shorter newInstance overloads.
     */
    private int pointS = 0;
    private int pointE = 999999;

    /**
     * Set when a logged-in user opens a product and consumed by checkUpdate, so the adapter
     * redraws rows only after such a visit.
     */
    private boolean needsCartUpdate = false;
    /**
     * When true, loadData skips the database cache and cridaWS sends mCategories to Crida_4_1
     * instead of loading promos and an empty category list; update() switches it on.
     */
    private boolean useFilter = false;

    private UserHelper mUserHelper;

    /**
     * Points shown in the logged-in header; read from the stored user in onCreateView and replaced
     * by updateBasicInfo.
     */
    private int currentPoints = 0;

    public void setUseFilter(boolean _useFilter) {
        useFilter = _useFilter;
    }

    public int getPointS() {
        return pointS;
    }

    public int getPointE() {
        return pointE;
    }

    /**
     * The cast succeeds only when the list given to newInstance or update is an ArrayList; any
     * other List type makes this getter, and the filtered call in cridaWS, throw
     * ClassCastException.
     */
    public ArrayList<Model_Category> getCategories() {
        return (ArrayList<Model_Category>) mCategories;
    }


    public void setNeedsCartUpdate(boolean _need)
    {
        needsCartUpdate = _need;
    }

    /**
     * The flag is cleared only after updateList returns, so a thrown exception leaves it set and
     * the next call retries. Before onCreateView mAdapter is null, and the resulting exception is
     * caught and logged like any other.
     */
    public void checkUpdate()
    {
        if(needsCartUpdate)
        {
            try
            {
                mAdapter.updateList(mContext);
                setNeedsCartUpdate(false);
            }
            catch (Exception ex)
            {
                Log.e(getTag(), "Error: " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param c    Context
     * @param cats List of Category
     * @return A new instance of fragment CatalogueMainFragment.
     */
    public static CatalogueMainFragment newInstance(Context c, List<Model_Category> cats)
    {
        // Chains to the three-argument overload with 2 columns, which in turn uses the 0 to 999999
        // point range.
        return newInstance(c, cats, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PRODUCT_DETAIL_ACTIVITY && resultCode == Activity.RESULT_OK)
        {
            // A manual load skips the early return in loadData, so the web service is always
            // called here even when lists are cached in memory.
            loadData(true);
        }
    }

    // Bound to the main looper so results from the cache thread in loadData are applied on the UI
    // thread. Set here, so an instance the system re-creates through the empty constructor has it.
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Delegates with the full default point range, so no product is left out by points.
     */
    public static CatalogueMainFragment newInstance(Context c, List<Model_Category> cats, int columns)
    {
        return newInstance(c, cats, columns, 0, 999999);
    }

    public static CatalogueMainFragment newInstance(Context c, List<Model_Category> cats, int columns, int ps, int pe)
    {
        // Values are written straight into fields, not into an arguments Bundle, so an instance
        // the system re-creates through the empty constructor starts with 2 columns, the 0 to
        // 999999 range and null categories.
        CatalogueMainFragment fragment = new CatalogueMainFragment();

        fragment.mCategories = cats;
        fragment.mColumnCount = columns;

        fragment.pointS = ps;
        fragment.pointE = pe;

        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CatalogueMainFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        DLog("OnCreateView");

        // Built before the header is bound, because the logged-in branch reads the user's points
        // from it.
        mUserHelper = new UserHelper(mContext);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_catalogue_main, container, false);
        mBinding.recycler.setLayoutManager(new GridLayoutManager(mContext, mColumnCount));
        // The adapter gets the login state only at creation; onResume pushes the current state to
        // it later.
        mAdapter = new ProductAdapter(PreferencesACL.isLoggedIn(mContext), this);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.swipe.setColorSchemeColors(PreferencesStyle.getColor4(mContext));

        // Called before the header is styled; results from the cache thread or the web service
        // arrive later through callbacks and find the views already bound.
        loadData(false);

        mBinding.txtDownloading.textSize8();

        if (PreferencesACL.isLoggedIn(mContext))
        {
            mBinding.loggedOut.getRoot().setVisibility(View.GONE);
            mBinding.loggedIn.getRoot().setVisibility(View.VISIBLE);

            mBinding.loggedIn.background.setBackgroundColor(PreferencesStyle.getColor4(mContext));
            mBinding.loggedIn.tvName.textSize3().bold().textColor("strColor3");
            mBinding.loggedIn.tvBalance.textSize9().bold().textColor("strColor3");
            mBinding.loggedIn.tvSuffix.textSize4().textColor("strColor3");


            // Shows the points stored for the user; updateBasicInfo can later replace the figure
            // with one from the server.
            currentPoints = mUserHelper.getUser().getpoints();

            mBinding.loggedIn.tvName.setText(PreferencesACL.getUserName(mContext));
            // The integer instance groups digits for the default locale, so 12345 shows as 12,345
            // in a US locale.
            mBinding.loggedIn.tvBalance.setText(NumberFormat.getIntegerInstance().format(currentPoints));


            // Only logged-in users reach the promo list; the logged-out branch binds the same view
            // to an error message instead.
            mBinding.tvMas.black().textSize4().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    startActivity(new Intent(mContext, PromosListActivity.class));
                }
            });
            mBinding.loggedIn.background.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // mListener is set in onAttach, which runs before onCreateView, so it is
                    // present when the header is tapped.
                    mListener.onProfile();
                }
            });
        }
        else
        {
            mBinding.loggedOut.getRoot().setVisibility(View.VISIBLE);
            mBinding.loggedIn.getRoot().setVisibility(View.GONE);

            mBinding.loggedOut.background.setBackgroundColor(PreferencesStyle.getColor4(mContext));
            mBinding.loggedOut.tvWelcome.bold().textSize1().textColor("strColor3");
            mBinding.loggedOut.tvLoginPlease.textSize3();

            mBinding.loggedOut.btnLogin.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    mListener.onLogin();
                }
            });

            // The register button is only hidden when registration is off; its click listener is
            // attached either way.
            boolean canRegister = PreferencesConfig.canRegister(mContext);
            mBinding.loggedOut.btnRegister.setVisibility((canRegister) ? View.VISIBLE : View.GONE);
            mBinding.loggedOut.btnRegister.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    mListener.onRegister();
                }
            });

            mBinding.tvMas.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ACLUtils.showError(mContext, getString(R.string.catalogue_error_open), getString(R.string.catalogue_error_open_ok));
                }
            });
        }

        mBinding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Pull-to-refresh counts as a manual load, which always reaches the web service.
                loadData(true);
            }
        });

        DLog("OnCreateView end");
        return mBinding.getRoot();
    }

    /**
     * Reads every product with its prices from the database through TransactionAsyncTask and, on
     * success, replaces and sorts mProducts. mProducts is updated even when no view exists yet, so
     * a later loadData shows this list from memory; the adapter is touched only when it has been
     * created.
     */
    public void forceListUpdateFromCache(final Context _context)
    {
        new TransactionAsyncTask(new SDataBaseListener()
        {
            @Override
            public void onCompletion(BasicDBResult _result)
            {
                if (_result.isOK())
                {
                    mProducts = _result.getArray();
                    Collections.sort(mProducts);
                    if (mAdapter != null)
                    {
                        mAdapter.updateList(_context, mProducts);
                        showList();
                    }
                }
            }
        }, null, new Model_Product_Helper().getAllProductsWithPrices(_context), _context);
    }

    /**
     * In-memory product list: null means neither the cache nor a web service has delivered one
     * yet, and loadData branches on null, empty and non-empty.
     */
    private List<Response_ProductAvailable> mProducts;
    /**
     * Last non-empty promo list passed to mostraPromos; loadData reuses it to rebuild the carousel
     * without a network call.
     */
    private List<Model_Promo> mPromos;

    /**
     * Picks one of three starts: show the in-memory list, go straight to the web service (manual
     * or filtered), or read the database cache on a worker thread. Only a non-manual load with
     * both products and promos in memory returns early; every other path reaches the connectivity
     * check and cridaWS. For example, onCreateView on a fresh instance has mProducts null and
     * manual false, so it starts the cache thread and calls the web service in parallel.
     */
    private void loadData(boolean manual)
    {
        DLog("LoadData: Manual[" + manual + "], useFilter[" + useFilter + "]");

        if (mProducts != null)
        {
            if (!mProducts.isEmpty())
            {
                mAdapter.updateList(mContext, mProducts);
                showList();
                DLog("Loaded cache");
                // Both lists in memory and a non-manual load is the only case that skips the web
                // service entirely.
                if (mPromos != null && !mPromos.isEmpty())
                {
                    mostraPromos(mPromos);
                    mBinding.swipe.setRefreshing(false);
                    if (!manual)
                    {
                        return;
                    }
                }
            }
            else
            {
                DLog("Cache is too slow");
            }

            // Reached with an empty list, without promos, or on a manual load; the spinner stays
            // on until a web service callback turns it off.
            mBinding.swipe.setRefreshing(true);
        }
        else if (manual || useFilter)
        {
            // Manual and filtered loads do not read the unfiltered database cache; they wait for
            // the web service.
            DLog("Refreshing");

            mBinding.swipe.setRefreshing(true);
        }
        else
        {
            DLog("Starting cache thread");
            // The database read runs off the main thread; its outcome is applied through mHandler
            // so views are touched only on the UI thread.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    DLog("Loading cache");
                    // getArray may return null, which the next check treats like an empty cache.
                    final List<Response_ProductAvailable> products = DatabaseMainAppAPI.getAllProductsWithPrices(mContext).getArray();
                    DLog("Cache loaded: " + products);

                    if (products != null && !products.isEmpty())
                    {
                        Collections.sort(products);
                        mHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // The web service callback runs on the main thread and may already
                                // have filled mProducts; the cache result is then dropped so older
                                // rows do not overwrite newer ones.
                                if (mProducts != null && !mProducts.isEmpty())
                                {
                                    DLog("Cache is too slow");
                                }
                                else
                                {
                                    mProducts = products;
                                    mAdapter.updateList(mContext, mProducts);
                                    showList();

                                    // The web service call started below is still pending, so the
                                    // spinner is left running over the cached rows.
                                    mBinding.swipe.setRefreshing(true);
                                    DLog("Loaded cache");
                                }
                            }
                        });
                    }
                    else
                    {
                        mHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // With nothing cached and no web service answer yet, the
                                // full-screen loading panel replaces the empty list.
                                if (mProducts == null)
                                {
                                    DLog("No products in cache, showing loading");
                                    showLoading();
                                }
                                else
                                {
                                    DLog("No products in cache, but the WS already responded");
                                }
                            }
                        });

                    }
                }
            }).start();
        }

        // Runs whichever branch was taken above, while the cache thread may still be working.
        // Without a connection the spinner stops and an error is shown, but rows already on screen
        // or arriving from the cache stay.
        if (!SNetworkUtils.isInternetConnectionAvailable(mContext))
        {
            mBinding.swipe.setRefreshing(false);
            ACLUtils.showError(mContext, getString(R.string.error_no_connection_available), getString(R.string.error_no_connection_ok));
        }
        else
        {
            cridaWS();
        }
    }

    /**
     * Logged in with the filter on: one Crida_4_1 call with the chosen categories. Logged in
     * without it: Crida_2_3 promos, where enabled, then listLoggedIn. Logged out: Crida_2_4
     * promos, where enabled, then listLoggedOut. The product list is requested from the promo
     * callback whether or not the promo call succeeded, so a failed promo call still loads
     * products.
     */
    private void cridaWS()
    {
        if (PreferencesACL.isLoggedIn(mContext))
        {
            DLog("WS Logged in");
            if (useFilter)
            {
                DatamanagerAPI.Crida_4_1(mContext, (ArrayList<Model_Category>) mCategories, pointS, pointE, new SDMAPIListener()
                {
                    @Override
                    public void onCompletion(DataManagerResult _result)
                    {
                        mBinding.swipe.setRefreshing(false);
                        DLog("4.1 response: " + _result.getWsresult().isOK());

                        if (_result.getWsresult().isOK())
                        {
                            // The filtered path takes products from the web service response
                            // itself, whereas listLoggedIn reads the database result of the same
                            // call.
                            ResponseWS_4_1 res = (ResponseWS_4_1) _result.getWsresult();

                            mProducts = res.getArrayProduct();
                            Collections.sort(mProducts);
                            mAdapter.updateList(mContext, mProducts);

                            showList();
                        }
                        else
                        {
                            ACLUtils.showError(mContext, _result.getWsresult().getStrMsg(), getString(R.string.catalogue_error_buying_ok));
                        }
                    }
                });


            }
            else
            {
                mUserHelper = new UserHelper(mContext);

                if (PreferencesConfig.hasPromos(mContext))
                {
                    DatamanagerAPI.Crida_2_3(mContext, new SDMAPIListener()
                    {
                        @Override
                        public void onCompletion(DataManagerResult _result)
                        {
                            DLog("2.3 response: " + _result.getWsresult().isOK());
                            ResponseWS_2_3 res = (ResponseWS_2_3) _result.getWsresult();

                            // A failed promo call leaves the carousel and mPromos as they were.
                            if (res.isOK())
                            {
                                mostraPromos(res.getArrayPromo());
                            }

                            listLoggedIn();
                        }
                    });
                }
                else
                {
                    listLoggedIn();
                }
            }
        }
        else
        {
            DLog("WS Logged out");
            if (PreferencesConfig.hasPromos(mContext))
            {
                DatamanagerAPI.Crida_2_4(mContext, new SDMAPIListener()
                {
                    @Override
                    public void onCompletion(DataManagerResult _result)
                    {
                        DLog("2.4 response: " + _result.getWsresult().isOK());
                        ResponseWS_2_4 res = (ResponseWS_2_4) _result.getWsresult();

                        if (res.isOK())
                        {
                            mostraPromos(res.getArrayPromo());
                        }

                        listLoggedOut();
                    }
                });
            }
            else
            {
                listLoggedOut();
            }
        }
    }

    /**
     * A non-empty list is stored, the carousel is shown and the grid gets a 190 dp top padding so
     * its first rows start below the carousel; setClipToPadding(false) lets rows scroll up through
     * that gap. A null or empty list only hides the carousel, keeping mPromos and any padding. Any
     * exception hides the carousel and removes the padding so the grid fills the view again.
     */
    private void mostraPromos(List<Model_Promo> arrayPromo)
    {
        DLog("MostraPromos: " + arrayPromo);

        try
        {
            if (arrayPromo != null && !arrayPromo.isEmpty())
            {
                mPromos = arrayPromo;

                mBinding.relativePromos.setVisibility(View.VISIBLE);
                mBinding.recycler.setPadding(0, SFragmentActivity.dpToPx(mContext, 190), 0, 0);
                mBinding.recycler.setClipToPadding(false);
                // The new scroll listener below starts its offset at zero, so the list is moved
                // back to the top to keep the offset and the real scroll position in step.
                mBinding.recycler.scrollToPosition(0);

                PromocioPagerAdapter adapter = new PromocioPagerAdapter(getChildFragmentManager(), arrayPromo, new PromocioPagerAdapter.PromoListener()
                {
                    @Override
                    public void onPromoClicked(int index, Model_Promo promo)
                    {
                        // Login is checked at tap time, so a carousel built while logged out opens
                        // promos once the user has logged in.
                        if (PreferencesACL.isLoggedIn(mContext))
                        {
                            Intent showPromo = new Intent(mContext, PromoDetailActivity.class);
                            showPromo.putExtra("idPromo", promo.getid());
                            startActivity(showPromo);
                        }
                        else
                        {
                            ACLUtils.showError(mContext, getString(R.string.catalogue_error_open), getString(R.string.catalogue_error_open_ok));
                        }
                    }
                });
                mBinding.pager.setAdapter(adapter);

                // Indicator colours are fixed here rather than taken from PreferencesStyle like
                // the rest of the screen.
                mBinding.indicator.setPageColor(Color.parseColor("#A6A6A6"));
                mBinding.indicator.setFillColor(Color.BLACK);
                mBinding.indicator.setViewPager(mBinding.pager);

                // The listener of an earlier call, with its own offset, is dropped first.
                mBinding.recycler.clearOnScrollListeners();
                mBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener()
                {
                    private int scrollOffset = 0;

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
                    {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                    {
                        super.onScrolled(recyclerView, dx, dy);
                        // Running total of vertical scroll; the carousel is moved up by the same
                        // amount so it scrolls with the grid. After scrolling down 120 px,
                        // scrollOffset is 120 and the carousel sits 120 px above the grid's top.
                        scrollOffset += dy;
                        mBinding.relativePromos.setY( mBinding.recycler.getY() - scrollOffset);
                    }
                });

            }
            else
            {
                // Padding is not reset on this path, so a grid padded by an earlier call keeps its
                // top gap.
                mBinding.relativePromos.setVisibility(View.GONE);
            }
        }
        catch (Exception ex)
        {
            Log.e(getTag(), "Error: " + ex.getLocalizedMessage(), ex);
            mBinding.relativePromos.setVisibility(View.GONE);
            mBinding.recycler.setPadding(0, 0, 0, 0);
            mBinding.recycler.setClipToPadding(false);
            mBinding.recycler.scrollToPosition(0);
        }
    }

    /**
     * Sends an empty category list with the current point range to Crida_4_1 and reads the
     * database result of the call. A null or empty result keeps whatever list is already on
     * screen, and the spinner stops either way.
     */
    private void listLoggedIn()
    {
        ArrayList<Model_Category> request = new ArrayList<>();

        DatamanagerAPI.Crida_4_1(mContext, request, pointS, pointE, new SDMAPIListener()
        {
            @Override
            public void onCompletion(DataManagerResult _result)
            {
                mProducts = _result.getDbresultGet().getArray();

                mBinding.swipe.setRefreshing(false);
                if (mProducts != null && !mProducts.isEmpty())
                {
                    Collections.sort(mProducts);
                    mAdapter.updateList(mContext, mProducts);
                    showList();
                }
            }
        });
    }

    private void listLoggedOut()
    {
        ArrayList<Model_Category> request = new ArrayList<>();

        // Same request shape as listLoggedIn but through Crida_4_2, the call used when no user is
        // logged in.
        DatamanagerAPI.Crida_4_2(mContext, request, pointS, pointE, new SDMAPIListener()
        {
            @Override
            public void onCompletion(DataManagerResult _result)
            {
                // Unlike listLoggedIn, whatever list arrives is shown, even an empty one. A null
                // list (a failed read) leaves the list already on screen unchanged.
                mProducts = _result.getDbresultGet().getArray();

                if (mProducts != null)
                {
                    Collections.sort(mProducts);

                    mAdapter.updateList(mContext, mProducts);

                    showList();
                }

                // Stopped after the list update, on both the null and non-null paths.
                mBinding.swipe.setRefreshing(false);
            }
        });
    }

    /**
     * Login state can change while the fragment is not visible, so the adapter is refreshed here;
     * the header chosen in onCreateView is not rebuilt.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if (mAdapter != null)
        {
            mAdapter.setLoggedIn(PreferencesACL.isLoggedIn(mContext));
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Attaching to a host without the interface fails at once, so mListener is non-null from
        // here until onDetach clears it.
        if (context instanceof OnCatalogueInteractionListener)
        {
            mListener = (OnCatalogueInteractionListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString() + " must implement OnCatalogueInteractionListener");
        }
    }

    /**
     * The list and the downloading panel are shown one at a time; showLoading is the reverse.
     */
    private void showList()
    {
        mBinding.swipe.setVisibility(View.VISIBLE);
        mBinding.linearDownloading.setVisibility(View.GONE);
    }

    private void showLoading()
    {
        mBinding.swipe.setVisibility(View.GONE);
        mBinding.linearDownloading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    /**
     * Turns filter mode on, replaces the categories and point range, and shows the given products
     * at once without a web service call. The list is sorted in place, so the caller's list is
     * reordered, and it is not stored in mProducts. A later loadData then goes through the
     * filtered Crida_4_1 path with these categories.
     */
    public void update(List<Model_Category> categories, List<Response_ProductAvailable> products, int pointS, int pointE)
    {
        setUseFilter(true);

        mCategories = categories;

        Collections.sort(products);

        this.pointS = pointS;
        this.pointE = pointE;

        mAdapter.updateList(mContext, products);
    }

    /// Interaction interfaces
    public interface OnCatalogueInteractionListener
    {
        void onProductClicked(int position, Response_ProductAvailable product);

        void onLogin();

        void onProfile();

        void onRegister();

        /**
         * Called after a successful add to or removal from the cart, when mListener is still set.
         */
        void onCartCountChanged();

        void onForceCatalogueListUpdateFromCache(Context _context);

        void onInfoShown();

        void onInfoHidden();
    }

    /**
     * For logged-in users, flags a pending cart refresh before handing the product to the host, so
     * checkUpdate redraws rows when it is called afterwards; logged-out users get an alert
     * instead.
     */
    @Override
    public void onProductClickedListener(int position, Response_ProductAvailable product)
    {
        if (PreferencesACL.isLoggedIn(mContext))
        {
            setNeedsCartUpdate(true);
            mListener.onProductClicked(position, product);
        }
        else
        {
            ACLUtils.showAlertDialogCustom(mContext, null, getString(R.string.catalogue_error_open), getString(R.string.catalogue_error_open_ok), null, null, true, null);
        }
    }

    @Override
    public void onProductLongClickedListener(int position, Response_ProductAvailable product)
    {
        //Product long pressed
    }

    /**
     * Swaps the heart icon for a progress bar, sends Crida_8_2 with the row's product id and
     * restores the icon in the callback. Success marks the row as a favourite and failure as not
     * one. The application context is used for the call.
     */
    @Override
    public void onAddToWishList(final ProductAdapter.ViewHolder holder)
    {
        holder.mBinding.ivFav.setVisibility(View.GONE);
        holder.mBinding.pbFav.setVisibility(View.VISIBLE);
        DatamanagerAPI.Crida_8_2(getActivity().getApplicationContext(), holder.getmItem().getid(), new SDMAPIListener()
        {
            @Override
            public void onCompletion(DataManagerResult _result)
            {
                holder.mBinding.ivFav.setVisibility(View.VISIBLE);
                holder.mBinding.pbFav.setVisibility(View.GONE);
                if (_result.getWsresult().isOK())
                {
                    mAdapter.setFavoriteImgResource(holder, true);
                }
                else
                {
                    mAdapter.setFavoriteImgResource(holder, false);
                }

            }
        });
    }

    /**
     * Mirror of onAddToWishList through Crida_8_3: success clears the favourite mark, failure puts
     * it back.
     */
    @Override
    public void onRemoveFromWishlist(final ProductAdapter.ViewHolder holder)
    {
        holder.mBinding.ivFav.setVisibility(View.GONE);
        holder.mBinding.pbFav.setVisibility(View.VISIBLE);
        DatamanagerAPI.Crida_8_3(getActivity().getApplicationContext(), holder.getmItem().getid(), new SDMAPIListener()
        {
            @Override
            public void onCompletion(DataManagerResult _result)
            {
                holder.mBinding.ivFav.setVisibility(View.VISIBLE);
                holder.mBinding.pbFav.setVisibility(View.GONE);
                if (_result.getWsresult().isOK())
                {
                    mAdapter.setFavoriteImgResource(holder, false);
                }
                else
                {
                    mAdapter.setFavoriteImgResource(holder, true);
                }

            }
        });
    }

    /**
     * The points left are the user's current points minus the cart total, and only the first price
     * entry of the product is compared. With 500 points and 350 already in the cart, 150 remain; a
     * product priced at 200 points leads to the not-enough-points dialog, one priced at 100 opens
     * the quantity selector.
     */
    @Override
    public void onAddToCart(final int position, final Response_ProductAvailable product, final ProductAdapter.ViewHolder holder)
    {
        final CartHelper ch = getCartHelper(getActivity());

        // Reloads the stored user so the balance reflects any earlier purchase.
        mUserHelper.update(mContext);
        final int myPoints = mUserHelper.getUser().getpoints();
        final int remainingPoints = myPoints - ch.getTotalPoints();

        if (remainingPoints < product.getPrice().get(0).getpoints())
        {
            // Offers to add the product to the wishlist only when that feature is on and the
            // product is not already there; the positive button hands the row to onAddToWishList.
            if (PreferencesConfig.hasWishlist(mContext) && !product.getisInWishlist())
            {
                ACLUtils.showAlertDialogCustom(
                        mContext,
                        null,
                        getString(R.string.catalogue_not_enough_points, remainingPoints),
                        getString(R.string.catalogue_not_enough_wishlist),
                        getString(R.string.catalogue_not_enough_ok),
                        null, false, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                switch (which)
                                {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        onAddToWishList(holder);
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
            }
            else
            {
                ACLUtils.showAlertDialogCustom(
                        mContext,
                        null,
                        getString(R.string.catalogue_not_enough_points, remainingPoints),
                        getString(R.string.catalogue_not_enough_ok),
                        null,
                        null, false, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        });
            }
        }
        else
        {
            ACLUtils.showSelectorUnitats(mContext, true, new ACLUtils.AmountListener()
            {
                @Override
                public void onDialogCancelled()
                {
                }

                @Override
                public void onAmountSelected(final Dialog dialog, final DialogLayoutCalculadoraBinding binding, final int amount)
                {
                    // Hiding the accept button while the call runs keeps it from being pressed a
                    // second time.
                    binding.pbAdd.setVisibility(View.VISIBLE);
                    binding.btnAceptar.setVisibility(View.GONE);

                    // The points and money sent come from the first price stored in the database
                    // for this product id, not from the product object's price list.
                    Model_Price price = DatabaseMainAppAPI.getPriceFromProduct(mContext, product.getid()).getFirst();

                    DatamanagerAPI.Crida_7_2(mContext, product.getid(), amount, price.getpoints(), price.getmoney(), new SDMAPIListener()
                    {
                        @Override
                        public void onCompletion(DataManagerResult _result)
                        {
                            if (_result.getWsresult().isOK())
                            {
                                // Marks the adapter's row as in the cart and redraws only that
                                // position.
                                mAdapter.getItem(position).setisInBucket(true);
                                mAdapter.notifyItemChanged(position);
                                // Null once the user has left the screen while the call ran.
                                if (mListener != null)
                                    mListener.onCartCountChanged();
                                dialog.dismiss();
                            }
                            else
                            {
                                // On failure the dialog stays open with the accept button
                                // restored, so the user can retry or cancel.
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

    @Override
    public void onRemoveFromCart(final int position, final Response_ProductAvailable product)
    {
        // The row is flagged as purchasing and redrawn before the call starts.
        mAdapter.getItem(position).setPurchasing(true);
        mAdapter.notifyItemChanged(position);

        // Price comes from a freshly updated cart helper and the quantity from the cart item; the
        // quantity is held as a string, so "3" is parsed to 3, and a non-numeric value throws
        // NumberFormatException before any call is made.
        Model_Cart_Price price = getUpdatedCartHelper(getActivity()).getPrice(product.getid());
        Model_Cart item = getCartHelper(getActivity()).getItem(product.getid());

        DatamanagerAPI.Crida_7_4(mContext, product.getid(), Integer.parseInt(item.getQuant()), price.getpoints(), price.getmoney(), new SDMAPIListener()
        {
            @Override
            public void onCompletion(DataManagerResult _result)
            {
                if (_result.getWsresult().isOK())
                {
                    // Success clears both the purchasing and in-cart flags of the row.
                    mAdapter.getItem(position).setPurchasing(false);
                    mAdapter.getItem(position).setisInBucket(false);
                    mAdapter.notifyItemChanged(position);
                    if (mListener != null)
                        mListener.onCartCountChanged();
                }
                else
                {
                    // Failure clears only the purchasing flag, so the product stays marked as in
                    // the cart and the server message is shown.
                    product.setPurchasing(false);
                    mAdapter.notifyItemChanged(position);
                    ACLUtils.showError(mContext, _result.getWsresult().getStrMsg(), getString(R.string.catalogue_error_buying_ok));
                }
            }
        });
    }


    /**
     * These header callbacks from the adapter are forwarded unchanged to the host activity.
     */
    @Override
    public void onLogin()
    {
        mListener.onLogin();
    }

    @Override
    public void onRegister()
    {
        mListener.onRegister();
    }

    @Override
    public void onProfile()
    {
        mListener.onProfile();
    }

    @Override
    public void onHeaderShown()
    {
        mListener.onInfoShown();
    }

    @Override
    public void onHeaderGone()
    {
        mListener.onInfoHidden();
    }


    /**
     * Fetches the user's basic data and, when the view exists, replaces the header balance with
     * the server's points. mBinding is null before onCreateView, and then the response is ignored
     * entirely, currentPoints included. The logged-in header text is set even when that header is
     * hidden.
     */
    public void updateBasicInfo(Context _context)
    {
        DatamanagerAPI.Crida_1_4_UserBasicData(_context, new SDMAPIListener()
        {
            @Override
            public void onCompletion(DataManagerResult _result)
            {
                if (_result.getWsresult().isOK())
                {
                    ResponseWS_1_4 response = (ResponseWS_1_4) _result.getWsresult();

                    if(mBinding != null)
                    {
                        currentPoints = response.getPoints();

                        mBinding.loggedIn.tvBalance.setText(NumberFormat.getIntegerInstance().format(currentPoints));
                    }
                }
            }
        });
    }
}
