/*
 * Hosts the app's main screen, where one frame swaps between four fragments (catalogue, profile,
 * wishlist, cart) chosen from a bottom tab bar, and the activity turns their callbacks into
 * launches of other screens. Each open* method replaces the fragment in the frame, building it on
 * first use and reusing it after that. A matching bottom* method then repaints the tabs, records
 * mActiveFragment, rebuilds the options menu and refreshes the cart badge. mActiveFragment is the
 * shared state that decides which fragment onResume, onActivityResult and the notification
 * callbacks act on. Results from the filter, address, camera and product-detail screens come back
 * through onActivityResult, and a broadcast receiver registered between onResume and onPause
 * refreshes the profile badge.
 */
package com.alletia.acldirectpromo.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.activities.basketKit.BasketDireccioEntregaActivity;
import com.alletia.acldirectpromo.activities.helpKit.HelpListActivity;
import com.alletia.acldirectpromo.activities.loginKit.LoginActivity;
import com.alletia.acldirectpromo.activities.loginKit.RegisterActivity;
import com.alletia.acldirectpromo.activities.productDetailKit.ProductDetailActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileCameraActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileTiquetCompraActivity;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.customstuff.BottomButtonColorer;
import com.alletia.acldirectpromo.customstuff.RealPathUtil;
import com.alletia.acldirectpromo.customstuff.ShippingInfo;
import com.alletia.acldirectpromo.databinding.ActivityMainBinding;
import com.alletia.acldirectpromo.databinding.BottomButtonsBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_ProductAvailable;
import com.alletia.acldirectpromo.fragments.CartMainFragment;
import com.alletia.acldirectpromo.fragments.CatalogueMainFragment;
import com.alletia.acldirectpromo.fragments.ProfileMainFragment;
import com.alletia.acldirectpromo.fragments.WishlistMainFragment;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.acldirectpromo.push.ACLPushManager;
import com.alletia.sbaseobjects.objects.SFragment;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.spushnotifications.base.GCMIntentServiceBase;
import com.alletia.spushnotifications.classes.SModPushNotificationsManagerListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the listener interfaces of the catalogue, profile and cart fragments, so those
 * fragments can ask this activity to start other screens or switch tabs; it is also the click
 * listener for the four bottom tab buttons.
 */
public class MainActivity	extends ACLFragmentActivity
						   	implements	View.OnClickListener, CatalogueMainFragment.OnCatalogueInteractionListener,
                                        ProfileMainFragment.OnProfileInteractionListener, ProfileMainFragment.OnCameraSelectedListener,
                                        CartMainFragment.OnCartInteractionListener {
    /**
     * Extra keys under which the filter screen returns its result: the category list, the product
     * list, and the low and high ends of the points range read in onActivityResult.
     */
    public static final String KEY_ARRAY_FILTRES = "filtres";
    public static final String KEY_ARRAY_PRODUCTES = "productes";
    public static final String KEY_POINTS = "pointS";
    public static final String KEY_POINTE = "pointE";
    /**
     * Int extra holding one of the ACTIVE_* values; when present at creation it picks the starting
     * tab instead of the catalogue.
     */
    public static final String KEY_SECTION = "section";
    /**
     * Key of the image path string returned by the camera screen for PICTURE_REQUEST.
     */
    public static final String KEY_PICTURE = "picture";
    /**
     * Broadcast action this activity listens for while resumed; receiving it re-reads the unread
     * notification count.
     */
    public static final String PUSH_UPDATED = "PUSH_UPDATED";
    /**
     * Request codes matched in onActivityResult; since only the first matching branch runs, each
     * must stay distinct from the others and from
     * CatalogueMainFragment.REQUEST_PRODUCT_DETAIL_ACTIVITY.
     */
    public static final int FILTER_CODE = 14;
    public static final int ADDRESS_CODE = 28;


    /**
     * Tab indices stored in mActiveFragment and accepted as the KEY_SECTION extra.
     */
    public static final int ACTIVE_CATALOGUE	= 0;
	public static final int ACTIVE_PROFILE		= 1;
	public static final int ACTIVE_WISHLIST	= 2;
	public static final int ACTIVE_CART		= 3;
    public static final int PICTURE_REQUEST = 1;
	                                   
	// Binding
	private ActivityMainBinding mBinding;
	/**
	 * Which tab is showing; only the bottom* methods set it, and it is read to decide which
	 * fragment receives resume, filter and notification updates.
	 */
	private int mActiveFragment = ACTIVE_CATALOGUE;
	/**
	 * Fragments are built on first use by the get* methods and kept for the activity's life, so
	 * switching tabs reuses the same instance and whatever state it holds.
	 */
	private CatalogueMainFragment mCatalogue;
	private ProfileMainFragment mProfile;
	private WishlistMainFragment mWishlist;
	private CartMainFragment mCart;
    private PushUpdateReceiver mBroadcastReceiver;
    /**
     * Categories from the last filter result; handed to the catalogue and wishlist fragments when
     * they are first created.
     */
    private ArrayList<Model_Category> mCategories;
    private ACLPushManager mManager;
    File destination;
    String imagePath;
	
	
	// //////// //
	// REQUEST: //
	// //////// //
	@Override
	protected	boolean	needConfig() {
		return true;
	}
	@Override
	protected	boolean redirectToLogin() {
		return true;
	}
	
	// ///// //
	// INFO: //
	// ///// //
	@Override
	protected	String	getTag() {
		return "PromoShop";
	}
	
	
	// ///// //
	// LIFE: //
	// ///// //
    @Override
    protected void onResume() {
        // Refreshes what may have changed while another screen was on top: the profile badge
        // count, the cart badge, and the data of whichever tab is active.
        super.onResume();
        updateNotifications();
        onCartCountChanged();
        if (mCatalogue != null && mActiveFragment == ACTIVE_CATALOGUE) {
            mCatalogue.checkUpdate();
            mCatalogue.forceListUpdateFromCache(mContext.getApplicationContext());
        }
        if (mWishlist != null && mActiveFragment == ACTIVE_WISHLIST)
            mWishlist.checkUpdate();
        if (mProfile != null && mActiveFragment == ACTIVE_PROFILE) {
            // The user name can change on other screens, so the profile title is read again on
            // each resume.
            getSupportActionBar().setTitle(PreferencesACL.getUserName(mContext));
        }
        // The receiver is created once and registered again on every resume; onPause unregisters
        // it, so these two calls must stay paired.
        if (mBroadcastReceiver == null)
            mBroadcastReceiver = new PushUpdateReceiver();

        IntentFilter intentFilter = new IntentFilter(PUSH_UPDATED);
        registerReceiver(mBroadcastReceiver, intentFilter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBroadcastReceiver != null)
            unregisterReceiver(mBroadcastReceiver);
    }

    @Override
	protected	void	onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Binding
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(mBinding.toolbar.toolbarObject);
        mCategories = new ArrayList<>();

		
		// Buttons
		configBottom();

        // A KEY_SECTION extra opens the requested tab. A value outside the four ACTIVE_* constants
        // matches no case and opens no tab, and no extra at all opens the catalogue.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(KEY_SECTION)) {
            switch (getIntent().getExtras().getInt(KEY_SECTION)) {
                case ACTIVE_CATALOGUE:
                    openCatalogue();
                    break;
                case ACTIVE_PROFILE:
                    openProfile();
                    break;
                case ACTIVE_WISHLIST:
                    openWishlist();
                    break;
                case ACTIVE_CART:
                    openCart();
                    break;
            }
        } else {
			openCatalogue();
		}

        // The server refresh starts after the first tab is opened, so the cart badge first shows
        // local data and is updated again when the cart call succeeds.
        updateFromWS();

	}

    /**
     * Acts only for a logged-in user: it re-registers for push, then on a background thread asks
     * the server for user details and for the cart count. Each call reports through its own
     * listener; user details update the user helper, while the cart badge is refreshed only when
     * the cart call returns an OK result.
     */
    private void updateFromWS() {
        // Process if Logged In
        if (PreferencesACL.isLoggedIn(mContext)) {
            DLog("Registering to Push");

            // Re-register Push
            getManager().registerAppForPushNotifications();

            // Call Datamanager for User Details
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    DatamanagerAPI.Crida_1_5(mContext, new SDMAPIListener() {
                        @Override
                        public void onCompletion(final DataManagerResult _result) {
                            getUserHelper().update(mContext);
                        }
                    });

                    // Call Datamanager for Shopping Cart Count
                    DatamanagerAPI.Crida_7_1(mContext, new SDMAPIListener() {
                        @Override
                        public void onCompletion(DataManagerResult _result) {
                            if (_result.getWsresult().isOK())
                                onCartCountChanged();
                        }
                    });

                }
            });

            thread.start();

        }
    }

    /**
     * Builds the push manager on first use. When registration finishes, the listener gives the
     * manager this activity's context again and fills the profile tab badge with the unread count;
     * a failure is logged only when an exception is supplied.
     */
    private ACLPushManager getManager() {
        if (mManager == null) {
            mManager = new ACLPushManager(mContext, new GCMIntentServiceBase.OnRegisterListener() {
                @Override
                public void onRegisterDone(String alletiaDID, String googleDID) {
                    MainActivity.this.DLog("Registered as: " + alletiaDID + " >> " + googleDID);
                    mManager.setContext(MainActivity.this.mContext);
                    mManager.getNumNovesNotificacions(mBinding.bottomLayout.tvProfileBadge, null);
                }

                @Override
                public void onRegisterFailed(@Nullable Exception e) {
                    if (e != null) {
                        MainActivity.this.DLog("Register failed");
                        MainActivity.this.ELog(e);
                    }
                }
            });
        }
        return mManager;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Only the catalogue tab gets a menu, chosen by login state, and the other tabs inflate
        // nothing. The bottom* methods call invalidateOptionsMenu, so this runs again after every
        // tab change.
        switch (mActiveFragment) {
            case ACTIVE_CATALOGUE:
                if (PreferencesACL.isLoggedIn(mContext)) {
                    getMenuInflater().inflate(R.menu.catalogue_loggedin_menu, menu);
                } else {
                    getMenuInflater().inflate(R.menu.catalogue_loggedout_menu, menu);
                }
            default:
                break;
        }

        return super.onCreateOptionsMenu(menu);
    }


    // Intents to Filter or Help
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            // Opens the filter screen with the catalogue's current categories and points range. A
            // low end of 0 or less is sent as 100 and a high end of 99999 or more as 1700, so
            // getPointS() 0 and getPointE() 999999 reach the filter as 100 and 1700.
            case R.id.filter:
                i = new Intent(mContext, FilterActivity.class);
                i.putParcelableArrayListExtra("arrayFromMain", mCatalogue.getCategories());
                i.putExtra("minValue", ( mCatalogue.getPointS() > 0 ? mCatalogue.getPointS() : 100));
                i.putExtra("maxValue", ( mCatalogue.getPointE() < 99999 ? mCatalogue.getPointE() : 1700));
                // FILTER_CODE routes the answer to the first branch of onActivityResult.
                startActivityForResult(i, FILTER_CODE);
                break;
            case R.id.help:
                i = new Intent(mContext, HelpListActivity.class);
                startActivity(i);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    // Filter Contents
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Branches are tested in order and only the first match runs. A filter result replaces
        // mCategories and, when the catalogue is the active tab and both lists came back, passes
        // categories, products and the points range (defaulting to 0 and 999999) to the catalogue.
        if (requestCode == FILTER_CODE && resultCode == RESULT_OK) {
            mCategories = data.getParcelableArrayListExtra(KEY_ARRAY_FILTRES);
            List<Response_ProductAvailable> products = data.getParcelableArrayListExtra(KEY_ARRAY_PRODUCTES);
            int pointS = data.getIntExtra(KEY_POINTS, 0);
            int pointE = data.getIntExtra(KEY_POINTE, 999999);
            if (mActiveFragment == ACTIVE_CATALOGUE && products != null && mCategories != null) {
                mCatalogue.update(mCategories, products, pointS, pointE);
            }
        } else if (requestCode == ADDRESS_CODE && resultCode == RESULT_OK) {
            // The address is applied only if the cart fragment already exists; its ShippingInfo
            // travels under the same "shipping" key that onCartAdressClicked uses.
            if (mCart != null) {
                ShippingInfo si = data.getExtras().getParcelable("shipping");
                mCart.updateShipping(si);
            }
        } else if (requestCode == PICTURE_REQUEST && resultCode == RESULT_OK) {
            // The camera screen returns a file path, which is passed on to
            // ProfileTiquetCompraActivity under "keyImatge".
            String imagePath = data.getExtras().getString(KEY_PICTURE);
                Intent i = new Intent(mContext, ProfileTiquetCompraActivity.class);
                i.putExtra("keyImatge", imagePath);
                startActivity(i);
		} else if ((requestCode & 0xffff) == CatalogueMainFragment.REQUEST_PRODUCT_DETAIL_ACTIVITY && resultCode == RESULT_OK) {
            onForceCatalogueListUpdateFromCache(mContext.getApplicationContext());

        } else if (resultCode == RESULT_OK && data != null) {
            String selectedImage;
            // URI-to-path resolution differs from API 19 onward, so each range has its own helper.
            if (Build.VERSION.SDK_INT < 19) {//Devices before API level 19
                selectedImage = RealPathUtil.getRealPathFromURI_API11to18(this, data.getData());
            } else {//Devices with API level 19 or greater
                selectedImage = RealPathUtil.getRealPathFromURI_API19(this, data.getData());
            }

            if (!TextUtils.isEmpty(selectedImage)) {
                Intent i = new Intent(mContext, ProfileTiquetCompraActivity.class);
                i.putExtra("keyImatge", selectedImage);
                startActivity(i);
            }
        } else if (requestCode == PICTURE_REQUEST && resultCode == RESULT_OK) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(destination);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 10;
                imagePath = destination.getAbsolutePath();
                if (!TextUtils.isEmpty(imagePath)) {
                    Intent i = new Intent(mContext, ProfileTiquetCompraActivity.class);
                    i.putExtra("keyImatge", imagePath);
					startActivity(i);
                }
            } catch (FileNotFoundException e) {
                ELog(e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        ELog(e);
                    }
                }
            }

        }
    }


    @Override
	public	void	onClick(View v) {
		// Maps each bottom tab button id to its open* method and ignores any other id;
		// configBottom attaches these listeners only for a logged-in user.
		switch(v.getId()) {
			case	R.id.catalogue:
				openCatalogue();
					break;
			case	R.id.profile:
				openProfile();
					break;
			case	R.id.wishlist:
				openWishlist();
					break;
			case	R.id.cart:
				openCart();
					break;
		}
	}
	
	/**
	 * The catalogue shows the logo with an empty title. The frame is made visible and the scroll
	 * view hidden before the fragment is swapped in.
	 */
	private	void	openCatalogue() {
        getSupportActionBar().setTitle("");
        mBinding.toolbar.ivLogo.setVisibility(View.VISIBLE);

		mBinding.scroll.setVisibility(View.GONE);
		mBinding.frame.setVisibility(View.VISIBLE);
		FragmentManager fManager = getSupportFragmentManager();
		FragmentTransaction transaction = fManager.beginTransaction();
		transaction.replace(R.id.frame, getCatalogue());
		transaction.commit();

		// bottomCatalogue must run before the cache refresh below, because it sets mActiveFragment
		// to ACTIVE_CATALOGUE and onForceCatalogueListUpdateFromCache does nothing for any other
		// tab.
		bottomCatalogue();

        onForceCatalogueListUpdateFromCache(mContext.getApplicationContext());
        // mCatalogue cannot be null here, because getCatalogue created it above.
        if (PreferencesACL.isLoggedIn(mContext))
            mCatalogue.updateBasicInfo(mContext.getApplicationContext());
	}
	/**
	 * Receives mCategories as they stand at first use; later filter results reach the fragment
	 * through update instead.
	 */
	private	SFragment	getCatalogue() {
		if (mCatalogue == null) {
			mCatalogue = CatalogueMainFragment.newInstance(mContext, mCategories);
		}
		return	mCatalogue;
	}
	/**
	 * Register and login requests from the catalogue only start their screens and expect no result
	 * back.
	 */
	@Override
	public	void	onRegister() {
		Intent i = new	Intent	(mContext, RegisterActivity.class);
		startActivity(i);
	}
	@Override
	public	void	onLogin() {
		Intent i = new	Intent	(mContext, LoginActivity.class);
        startActivity(i);
	}
	/**
	 * Required by the catalogue listener; this activity does nothing when the info is shown or
	 * hidden.
	 */
	@Override
	public	void	onInfoHidden() {
	}
	@Override
	public	void	onInfoShown() {
	}
	/**
	 * Lets the catalogue switch to the profile tab, just as its bottom button does.
	 */
	@Override
	public	void	onProfile() {
		openProfile();
	}
	
	/**
	 * Unlike the other open* methods, the title and logo are set inside getProfile.
	 * updateBasicInfo runs after the commit, and getProfile guarantees mProfile is not null.
	 */
	private	void	openProfile() {
		mBinding.scroll.setVisibility(View.GONE);
		mBinding.frame.setVisibility(View.VISIBLE);
		FragmentManager fManager = getSupportFragmentManager();
		FragmentTransaction transaction = fManager.beginTransaction();
		transaction.replace(R.id.frame, getProfile());
		transaction.commit();

		bottomProfile();

        mProfile.updateBasicInfo(mContext.getApplicationContext());
	}
	
	/**
	 * Besides creating the fragment on first use, every call sets the toolbar title to the stored
	 * user name and hides the logo.
	 */
	private	SFragment	getProfile() {
        if (mProfile == null) {
            mProfile = ProfileMainFragment.newInstance();
        }

        getSupportActionBar().setTitle(PreferencesACL.getUserName(mContext));
        mBinding.toolbar.ivLogo.setVisibility(View.GONE);
		return	mProfile;
	}
	/**
	 * Called by the profile fragment; re-reads the unread count into the profile badge with no
	 * completion listener.
	 */
	@Override
	public void onNotificationCountChanged() {
        getManager().getNumNovesNotificacions(mBinding.bottomLayout.tvProfileBadge, null);
	}

	/**
	 * Wishlist and cart use a fixed string title and hide the logo; otherwise they follow the same
	 * order as the other tabs, swapping the fragment first and repainting the tabs after.
	 */
	private	void	openWishlist() {
        getSupportActionBar().setTitle(getString(R.string.wishlistFragment_title));
        mBinding.toolbar.ivLogo.setVisibility(View.GONE);

		mBinding.scroll.setVisibility(View.GONE);
		mBinding.frame.setVisibility(View.VISIBLE);
		FragmentManager fManager = getSupportFragmentManager();
		FragmentTransaction transaction = fManager.beginTransaction();
		transaction.replace(R.id.frame, getWishlist());
		transaction.commit();
		
		bottomWishlist();
	}
	private	SFragment	getWishlist() {
		if (mWishlist == null) {
            // Receives mCategories as they stand when it is first created.
            mWishlist = WishlistMainFragment.newInstance(mCategories);
		}
		return	mWishlist;
	}

	private	void	openCart() {
        getSupportActionBar().setTitle(getString(R.string.mainActivity_cart));
        mBinding.toolbar.ivLogo.setVisibility(View.GONE);
		
		mBinding.scroll.setVisibility(View.GONE);
		mBinding.frame.setVisibility(View.VISIBLE);
		FragmentManager fManager = getSupportFragmentManager();
		FragmentTransaction transaction = fManager.beginTransaction();
		transaction.replace(R.id.frame, getCart());
		transaction.commit();
		
		bottomCart();
	}

    private	SFragment	getCart() {
		if (mCart == null) {
			mCart = CartMainFragment.newInstance();
		}
		return	mCart;
	}


    // On Cart Count Changed: update the cart badge
    @Override
	public	void	onCartCountChanged() {
        int	size = getUpdatedCartHelper().getTotalItems();
        if (size == 0) {
            if (mCart != null) {
                mCart.setShipping(new ShippingInfo(getApplicationContext()));
            }
            mBinding.bottomLayout.tvCartBadge.setVisibility(View.GONE);
        } else{
            mBinding.bottomLayout.tvCartBadge.setVisibility(View.VISIBLE);
            mBinding.bottomLayout.tvCartBadge.setText(Integer.toString(size));
        }

        getUpdatedCartHelper();
        // The catalogue also re-reads the cart helper so it sees the same cart state; an exception
        // from it is logged and the badge update above still stands.
        if (mCatalogue != null)
            try {
                mCatalogue.getUpdatedCartHelper(this);
            } catch (Exception e) {
                ELog(e);
            }
    }

    @Override
    public void onForceCatalogueListUpdateFromCache(Context _context) {
        if (mCatalogue != null && mActiveFragment == ACTIVE_CATALOGUE) {
            mCatalogue.forceListUpdateFromCache(_context);
        }
    }

    // CATALOG: Product Clicked
    @Override
    public void onProductClicked(int position, Response_ProductAvailable product) {
        Intent intent = new	Intent	(mContext, ProductDetailActivity.class);
        intent.putExtra(ProductDetailActivity.KEY_PRODUCT_DETAIL, product.getid());
        startActivityForResult(intent, CatalogueMainFragment.REQUEST_PRODUCT_DETAIL_ACTIVITY);
    }


    // SHOPPING CART: Adress
    @Override
    public void onCartAdressClicked(ShippingInfo shipping) {
        Intent intent = new	Intent	(mContext, BasketDireccioEntregaActivity.class);
        intent.putExtra("shipping", shipping);
        startActivityForResult(intent, ADDRESS_CODE);
    }


    /**
     * For a logged-out user the whole bottom bar is hidden and no tab listeners are attached, so
     * the user cannot change tabs. The wishlist button is shown only when the configuration
     * enables it.
     */
    private	void	configBottom() {
		BottomButtonsBinding bBinding = mBinding.bottomLayout;
        
        if (PreferencesACL.isLoggedIn(mContext)) {
            bottomCatalogue();

            bBinding.catalogue.setOnClickListener(this);
            bBinding.profile.setOnClickListener(this);
            bBinding.wishlist.setOnClickListener(this);
            bBinding.cart.setOnClickListener(this);

            bBinding.wishlist.setVisibility(PreferencesConfig.hasWishlist(mContext) ? View.VISIBLE : View.GONE);
        } else {
            bBinding.getRoot().setVisibility(View.GONE);
        }
	}

    /**
     * Each bottom* method gives its own tab the highlighted icon and active colours and the other
     * tabs the plain icon and inactive colours, passing the profile and cart badge views to the
     * painter. It then records the tab, rebuilds the menu and refreshes the cart badge.
     */
    private void	bottomCatalogue() {
		BottomButtonsBinding bBinding = mBinding.bottomLayout;
            bBinding.imgCatalogue.setImageResource(R.drawable.tabbar_catalogue_on);
            bBinding.imgProfile.setImageResource(R.drawable.tabbar_profile);
            bBinding.imgWishlist.setImageResource(R.drawable.tabbar_whishlist);
            bBinding.imgCart.setImageResource(R.drawable.tabbar_cart);
            
            BottomButtonColorer.paintActive(mContext, bBinding.catalogue, bBinding.tvCatalogue, null);
            BottomButtonColorer.paintInactive(mContext, bBinding.profile, bBinding.tvProfile, bBinding.tvProfileBadge);
            BottomButtonColorer.paintInactive(mContext, bBinding.wishlist, bBinding.tvWishlist, null);
            BottomButtonColorer.paintInactive(mContext, bBinding.cart, bBinding.tvCart, bBinding.tvCartBadge);
		
		// mActiveFragment is set only here, after repainting, so each open* method must call this
		// before anything that checks the active tab.
		mActiveFragment = ACTIVE_CATALOGUE;
        invalidateOptionsMenu();
       onCartCountChanged();
	}
	
	/**
	 * Same steps as bottomCatalogue, with the profile tab active.
	 */
	private	void	bottomProfile() {
		BottomButtonsBinding bBinding = mBinding.bottomLayout;
		bBinding.imgProfile.setImageResource(R.drawable.tabbar_profile_on);
		bBinding.imgCatalogue.setImageResource(R.drawable.tabbar_catalogue);
		bBinding.imgWishlist.setImageResource(R.drawable.tabbar_whishlist);
		bBinding.imgCart.setImageResource(R.drawable.tabbar_cart);
		
		BottomButtonColorer.paintInactive(mContext, bBinding.catalogue, bBinding.tvCatalogue, null);
		BottomButtonColorer.paintActive(mContext, bBinding.profile, bBinding.tvProfile, bBinding.tvProfileBadge);
		BottomButtonColorer.paintInactive(mContext, bBinding.wishlist, bBinding.tvWishlist, null);
		BottomButtonColorer.paintInactive(mContext, bBinding.cart, bBinding.tvCart, bBinding.tvCartBadge);
	
		mActiveFragment = ACTIVE_PROFILE;
        invalidateOptionsMenu();
       onCartCountChanged();
	}
	
	/**
	 * Same steps as bottomCatalogue, with the wishlist tab active.
	 */
	private	void	bottomWishlist() {
		BottomButtonsBinding bBinding = mBinding.bottomLayout;
		bBinding.imgWishlist.setImageResource(R.drawable.tabbar_whishlist_on);
		bBinding.imgCatalogue.setImageResource(R.drawable.tabbar_catalogue);
		bBinding.imgProfile.setImageResource(R.drawable.tabbar_profile);
		bBinding.imgCart.setImageResource(R.drawable.tabbar_cart);

		BottomButtonColorer.paintInactive(mContext, bBinding.catalogue, bBinding.tvCatalogue, null);
		BottomButtonColorer.paintInactive(mContext, bBinding.profile, bBinding.tvProfile, bBinding.tvProfileBadge);
		BottomButtonColorer.paintActive(mContext, bBinding.wishlist, bBinding.tvWishlist, null);
		
		BottomButtonColorer.paintInactive(mContext, bBinding.cart, bBinding.tvCart, bBinding.tvCartBadge);
	
		mActiveFragment = ACTIVE_WISHLIST;
        invalidateOptionsMenu();
       onCartCountChanged();
	}

    /**
     * Same steps as bottomCatalogue, with the cart tab active.
     */
    private	void	bottomCart() {
		BottomButtonsBinding bBinding = mBinding.bottomLayout;
		bBinding.imgCart.setImageResource(R.drawable.tabbar_cart_on);
		bBinding.imgCatalogue.setImageResource(R.drawable.tabbar_catalogue);
		bBinding.imgProfile.setImageResource(R.drawable.tabbar_profile);
		bBinding.imgWishlist.setImageResource(R.drawable.tabbar_whishlist);
		
		BottomButtonColorer.paintInactive(mContext, bBinding.catalogue, bBinding.tvCatalogue, null);
        BottomButtonColorer.paintInactive(mContext, bBinding.profile, bBinding.tvProfile, bBinding.tvProfileBadge);
		BottomButtonColorer.paintInactive(mContext, bBinding.wishlist, bBinding.tvWishlist, null);
		
		BottomButtonColorer.paintActive(mContext, bBinding.cart, bBinding.tvCart, bBinding.tvCartBadge);
	
		mActiveFragment = ACTIVE_CART;
		invalidateOptionsMenu();
        onCartCountChanged();
	}

	/**
	 * Opens the camera screen for a result; its image path comes back under KEY_PICTURE through
	 * the PICTURE_REQUEST branch.
	 */
	@Override
	public void onCameraSelectedListener() {
        Intent i = new	Intent	(mContext, ProfileCameraActivity.class);
        startActivityForResult(i, PICTURE_REQUEST);
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale; an invalid pattern
     * makes the constructor throw IllegalArgumentException.
     */
    public String dateToString(Date date, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    /**
     * Fills the profile badge with the unread count. When the count arrives, the profile fragment
     * also refreshes its own count, but only if it is the active tab. Exceptions from either step
     * are logged and swallowed, because this runs from onResume and from the push receiver.
     */
    public void updateNotifications() {
        try {
            getManager().getNumNovesNotificacions(mBinding.bottomLayout.tvProfileBadge, new SModPushNotificationsManagerListener() {
                @Override
                public void onGetNumNovesNotificacionsFinishedListener(int intNumNovesNotificacions) {
                    try {
                        if (mProfile != null && mActiveFragment == ACTIVE_PROFILE) {
                            mProfile.updateNotificationCount();
                        }
                    } catch (Exception e) {
                        Log.e("MainActivity","Error: " + e.getLocalizedMessage(),e);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("MainActivity","Error: " + e.getLocalizedMessage(),e);
        }
    }

    /**
     * Registered only while the activity is resumed; it checks the action again and, on
     * PUSH_UPDATED, reruns updateNotifications.
     */
    private class PushUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(PUSH_UPDATED)){
                DLog("Broadcast received. Updating push labels");
                MainActivity.this.updateNotifications();
            }
        }
    }

}
