/*
 * Splash screen that starts the app. On creation it asks for storage, phone-state and camera
 * permissions, and finishes if they are denied. Once they are granted, a background task copies
 * the bundled config.json and style.json assets into the config and style preferences, then waits
 * two seconds. Back on the main thread, it replaces itself with the main screen or the login
 * screen. The preferences must be written before the route is chosen, because openApp reads the
 * public-catalog flag that saveConfig stores.
 */
package com.alletia.acldirectpromo.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.activities.loginKit.LoginActivity;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivitySplashBinding;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends ACLFragmentActivity {

	ActivitySplashBinding mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestFeature has to run before setContentView below, because Android rejects window
		// features requested after the content has been set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

		setStatusBarTranslucent(true);

		// Demanar permisos
		askForPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission
						.READ_EXTERNAL_STORAGE, android.Manifest.permission
				.READ_PHONE_STATE, android.Manifest.permission.CAMERA}, new SFragmentActivity.PermissionListener() {
					@Override
					public void onPermissionsGranted() {
						// Loading starts only from the granted callback, so the assets are never
						// read and no screen is opened unless every requested permission was
						// accepted.
						loadApp();
					}

					@Override
					public void onPermissionsDenied() {
						finish();
					}
				}
		);
	}

	/**
	 * Only forwards to openApp; this is the step reached from onPostExecute once loading and the
	 * delay have ended.
	 */
	private void fetchInitialData() {
		openApp();
	}

	private void loadApp() {
		// Obrir l'aplicació amb una AsyncTask
		TaskOpenAsync obrirAppAsync = new TaskOpenAsync();
		obrirAppAsync.weakActivity = new WeakReference<Activity>(this);
		// The task runs on the shared thread pool instead of AsyncTask's default serial executor,
		// so other queued AsyncTasks cannot hold it back.
		obrirAppAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Comprovar si l'usuari ja està loggejat per accedir als apartats interns o si l'empresa té
	 * catàleg públic.
	 */
	private void openApp() {
		// Picks MainActivity when the public catalog flag is set or a user is logged in, and
		// LoginActivity only when both are false; for example, publicCatalog false and no session
		// opens login.
		Intent intent = new Intent(mContext, PreferencesConfig.hasPublicCatalog(mContext)
				|| PreferencesACL
				.isLoggedIn(mContext) ? MainActivity.class : LoginActivity.class);
		// CLEAR_TASK together with NEW_TASK drops the splash and anything under it from the back
		// stack, so pressing back on the next screen does not return here.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// LLegim el JSON amb la configuració de l'app, offline.
	private void loadJsons() {
		// Config is written before style; each runs in its own try block, so a failure in one does
		// not stop the other.
		saveConfig();
		saveStyle();
	}

	/**
	 * Reads a whole asset into one buffer sized by available() and decodes it with the platform
	 * default charset. IOException is passed up to the callers, which catch it and log it.
	 */
	public static String AssetJSONFile(String filename, Context context) throws IOException {
		AssetManager manager = context.getAssets();
		InputStream file = manager.open(filename);
		byte[] formArray = new byte[file.available()];
		file.read(formArray);
		file.close();

		return new String(formArray);
	}

	private void saveConfig() {
		try {
			// A missing key or a wrong value type throws inside this try block. Keys already
			// written stay in place, and every key after the failing one is skipped.
			String jsonLocation = AssetJSONFile("config.json", mContext);
			JSONObject jsonobject = new JSONObject(jsonLocation);

			PreferencesConfig.put(mContext, "strIdCampaign", jsonobject.getString("strIdCampaign"));
			PreferencesConfig.put(mContext, "token", jsonobject.getString("token"));
			PreferencesConfig.put(mContext, "gcmSenderId", jsonobject.getString("gcmSenderId"));
			PreferencesConfig.put(mContext, "canRegister", jsonobject.getBoolean("canRegister"));
			PreferencesConfig.put(mContext, "canRecoverPwd", jsonobject.getBoolean("canRecoverPwd"));
			PreferencesConfig.put(mContext, "hasPromos", jsonobject.getBoolean("hasPromos"));
			PreferencesConfig.put(mContext, "hasWishlist", jsonobject.getBoolean("hasWishlist"));

			PreferencesConfig.put(mContext, "hasHowToEarnPoints", jsonobject.getBoolean
					("hasHowToEarnPoints"));

			// The JSON array is stored as a string set, so duplicates collapse and element order
			// is not kept.
			PreferencesConfig
					.put(mContext, "arrayEarnPoints", convertJsonArrayToSet(jsonobject.getJSONArray
							("arrayEarnPoints")));

			// The public catalog flag goes through its own setter rather than put, and openApp
			// later reads it back through hasPublicCatalog.
			PreferencesConfig.setHasPublicCatalog(mContext, jsonobject.getBoolean("publicCatalog"));

		} catch (Exception e) {
			ELog(e);
		}
	}

	private void saveStyle() {
		try {
			// As with saveConfig, the first missing or mistyped key stops the rest of the style
			// values from being written.
			String jsonLocation = AssetJSONFile("style.json", mContext);
			JSONObject jsonobject = new JSONObject(jsonLocation);

			PreferencesStyle.put(mContext, "strFontFamily1", jsonobject.getString("strFontFamily1"));
			PreferencesStyle.put(mContext, "strFontFamily1b", jsonobject.getString("strFontFamily1b"));
			PreferencesStyle.put(mContext, "strFontFamily1sb", jsonobject.getString
					("strFontFamily1sb"));
			PreferencesStyle.put(mContext, "strFontFamily1m", jsonobject.getString("strFontFamily1m"));
			PreferencesStyle.put(mContext, "strFontFamily1l", jsonobject.getString("strFontFamily1l"));
			PreferencesStyle.put(mContext, "strFontFamily1h", jsonobject.getString("strFontFamily1h"));
			PreferencesStyle.put(mContext, "strFontFamily2", jsonobject.getString("strFontFamily2"));
			PreferencesStyle.put(mContext, "strFontFamily2m", jsonobject.getString("strFontFamily2m"));
			PreferencesStyle.put(mContext, "strFontFamily2b", jsonobject.getString("strFontFamily2b"));

			// Font sizes are halved and reduced by 1
			PreferencesStyle.put(mContext, "fontSize1", ((float) jsonobject.getDouble("fontSize1") /
					2) - 1);
			// For example, a fontSize2 of 30 in the JSON is stored as 30 / 2 - 1 = 14.0f. The
			// float cast happens before the division, so odd values keep their half: 25 becomes
			// 11.5f.
			PreferencesStyle.put(mContext, "fontSize2", (float) jsonobject.getDouble("fontSize2") / 2
					- 1);
			PreferencesStyle.put(mContext, "fontSize3", (float) jsonobject.getDouble("fontSize3") / 2
					- 1);
			PreferencesStyle.put(mContext, "fontSize4", (float) jsonobject.getDouble("fontSize4") / 2
					- 1);
			PreferencesStyle.put(mContext, "fontSize5", (float) jsonobject.getDouble("fontSize5") / 2
					- 1);
			PreferencesStyle.put(mContext, "fontSize6", (float) jsonobject.getDouble("fontSize6") / 2
					- 1);
			PreferencesStyle.put(mContext, "fontSize7", (float) jsonobject.getDouble("fontSize7") / 2
					- 1);
			PreferencesStyle.put(mContext, "fontSize8", (float) jsonobject.getDouble("fontSize8") / 2
					- 1);
			PreferencesStyle.put(mContext, "fontSize9", (float) jsonobject.getDouble("fontSize9") / 2
					- 1);
			PreferencesStyle.put(mContext, "fontSize10", (float) jsonobject.getDouble("fontSize10") /
					2 - 1);
			PreferencesStyle.put(mContext, "fontSize11", (float) jsonobject.getDouble("fontSize11") /
					2 - 1);
			PreferencesStyle.put(mContext, "fontSize12", (float) jsonobject.getDouble("fontSize12") /
					2 - 1);
			PreferencesStyle.put(mContext, "fontSize13", (float) jsonobject.getDouble("fontSize13") /
					2 - 1);

			PreferencesStyle.put(mContext, "strColor1", jsonobject.getString("strColor1"));
			PreferencesStyle.put(mContext, "strColor2", jsonobject.getString("strColor2"));
			PreferencesStyle.put(mContext, "strColor3", jsonobject.getString("strColor3"));
			PreferencesStyle.put(mContext, "strColor4", jsonobject.getString("strColor4"));
			PreferencesStyle.put(mContext, "strColor5", jsonobject.getString("strColor5"));
			PreferencesStyle.put(mContext, "strColor6", jsonobject.getString("strColor6"));
			PreferencesStyle.put(mContext, "strColor7", jsonobject.getString("strColor7"));
			PreferencesStyle.put(mContext, "strColor8", jsonobject.getString("strColor8"));
			PreferencesStyle.put(mContext, "strColor9", jsonobject.getString("strColor9"));
			PreferencesStyle.put(mContext, "strColor10", jsonobject.getString("strColor10"));
			PreferencesStyle.put(mContext, "strColor11", jsonobject.getString("strColor11"));
			PreferencesStyle.put(mContext, "strColor12", jsonobject.getString("strColor12"));
			PreferencesStyle.put(mContext, "strColor13", jsonobject.getString("strColor13"));
			PreferencesStyle.put(mContext, "strColor14", jsonobject.getString("strColor14"));
			PreferencesStyle.put(mContext, "strColor15", jsonobject.getString("strColor15"));
			PreferencesStyle.put(mContext, "strColor16", jsonobject.getString("strColor16"));

		} catch (Exception e) {
			ELog(e);
		}
	}

	/**
	 * Transformem un JSONArray en un Set de Strings
	 *
	 * @param _jsonArray JsonARray
	 * @return Set{String}
	 */
	private Set<String> convertJsonArrayToSet(JSONArray _jsonArray) {
		// A null array gives an empty set. Each element is turned into a string with toString, so
		// ["a", "a", 3] becomes {"a", "3"}.
		Set<String> list = new HashSet<>();

		if (_jsonArray != null) {
			int len = _jsonArray.length();
			for (int i = 0; i < len; i++) {
				try {
					// An element that cannot be read is logged and skipped, and the loop carries
					// on with the next index.
					list.add(_jsonArray.get(i).toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return list;
	}

	/**
	 * doInBackground runs loadJsons and the delay on a worker thread. onPostExecute then navigates
	 * on the UI thread, which is why startActivity comes after the preferences have been written.
	 */
	private class TaskOpenAsync extends AsyncTask<Activity, Void, Void> {

		WeakReference<Activity> weakActivity;
		/**
		 * Checked in onPostExecute to decide whether to navigate. It is reset to false both before
		 * and during the background work.
		 */
		boolean cancelled = false;

		@Override
		protected void onPreExecute() {
			cancelled = false;
		}

		@Override
		protected Void doInBackground(Activity... params) {
			cancelled = false;
			try {
				// Obtenim els JSONS
				loadJsons();

				// Keeps the splash up for at least two seconds after the JSON has been loaded. If
				// the sleep is interrupted, that is only logged, and onPostExecute still opens the
				// next screen.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (!cancelled) {
				fetchInitialData();
			}
		}
	}
}
