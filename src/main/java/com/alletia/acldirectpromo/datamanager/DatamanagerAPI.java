package com.alletia.acldirectpromo.datamanager;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.alletia.acldirectpromo.customstuff.UserHelper;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Detail;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.acldirectpromo.datamanager.webservices.WebservicesMainAppAPI;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_0_1;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_1_1;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_1_2;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_1_4;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_1_5;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_1_6;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_1_7;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_1_8;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_2_1;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_2_2;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_2_3;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_2_4;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_3_1;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_4_1;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_4_2;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_5_1;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_5_2;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_5_3;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_6_1;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_6_2;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_6_3;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_6_4;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_7_1;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_7_2;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_7_3;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_7_4;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_8_1;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_8_2;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_8_3;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_0_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_4;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_5;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_6;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_7;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_8;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_3;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_4;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_3_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_4_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_4_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_5_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_5_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_5_3;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_6_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_6_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_6_3;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_6_4;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_7_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_7_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_7_3;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_7_4;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_8_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_8_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_8_3;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_Order_Detail;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_Order_Product;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.sdatamanager.database.results.BasicDBResult;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.sdatamanager.webservices.WebserviceRequestAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Holds no instance state; the only shared state is the two static wait settings, which every
 * background task reads at the moment it starts waiting on its executor.
 */
public class DatamanagerAPI {
    public static final String LOG_TAG = "DM_API";

    /**
     * Upper bound for each background wait on innerExecutor. Long.MAX_VALUE seconds is far beyond
     * any real run, so in practice a call waits until its request work finishes. The field is
     * public, static and mutable, so a new value applies to every call that starts waiting
     * afterwards; the boolean that awaitTermination returns is never checked, so after a timeout
     * the code goes on to read whatever the task holds at that moment.
     */
    public static long timeOut = Long.MAX_VALUE;
    /**
     * Unit paired with timeOut; both are read together at awaitTermination, so changing only one
     * rescales the bound, e.g. timeOut 30 with MILLISECONDS gives a 30 ms wait instead of 30 s.
     */
    public static TimeUnit timeOutUnits = TimeUnit.SECONDS;

    // CONFIG //////////////////////////////////////////////////////////////////////////////////////

    public static void Crida_0_1(final Context _context, @NonNull final SDMAPIListener _listener) {

        // Sends request 0_1 with only the stored campaign id and no token, and stores nothing: the
        // listener receives a DataManagerResult whose two database slots are null and whose
        // response slot holds whatever the task returned, which the cast passes through unchanged
        // even when it is null.
        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {

                // A fresh single-thread executor per call, so one call's request work never queues
                // behind another call's on this executor; it is shut down below so its thread ends
                // once that work is done.
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                // Campaign id kept in PreferencesConfig under the "strIdCampaign" key; when
                // nothing is stored, the empty-string default is sent as it is.
                String strIdCampaign = PreferencesConfig.getString(_context, "strIdCampaign", "");

                // The returned task is kept only to read its result after the executor drains; the
                // background thread blocks here instead of taking a callback, which is why this
                // whole body runs inside an AsyncTask and not on the caller's thread.
                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_0_1(_context, strIdCampaign, null), innerExecutor);

                // shutdown refuses new submissions but lets work already queued on innerExecutor
                // finish; awaitTermination then blocks until that work ends or timeOut expires, so
                // the result read below comes after any work cridasWS queued there.
                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    // An interrupt only prints the stack trace; the code still reads the task
                    // result and notifies the listener, so the callback fires even when the wait
                    // was cut short.
                    e.printStackTrace();
                }

                // Cast to the 0_1 response type; a null result stays null and no check follows
                // because nothing here dereferences it.
                ResponseWS_0_1 res = (ResponseWS_0_1) task.getResult();

                // Argument order is save result, read result, response; 0_1 touches no table, so
                // the first two are null.
                return new DataManagerResult(null, null, res);
            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                // onPostExecute runs on the main thread after doInBackground returns, so the
                // listener may update views directly; it is called exactly once per operation,
                // whatever the outcome of the exchange.
                _listener.onCompletion(dataManagerResult);
            }
        };
        // THREAD_POOL_EXECUTOR lets several of these operations run at the same time instead of
        // one after another on AsyncTask's default serial executor; nothing here orders two calls
        // that are started together.
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // USER ////////////////////////////////////////////////////////////////////////////////////////

    public static void User_Register(final Context _context, final Model_Usuari _usuari, final String _pwd, @NonNull final SDMAPIListener _listener) {

        // Plain alias for Crida_1_1 with the same arguments; the registration request, the save
        // and the read-back all happen there.
        Crida_1_1(_context, _usuari, _pwd, _listener);

    }

    /**
     * Registers _usuari with password _pwd under the stored campaign id; on an OK answer the
     * response is saved, and in every case the locally stored user is read back, so a failed call
     * still hands the listener the user record that was stored before it.
     */
    public static void Crida_1_1(final Context _context, final Model_Usuari _usuari, final String _pwd, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                String strIdCampaign = PreferencesConfig.getString(_context, "strIdCampaign", "");

                // Unlike 0_1, the user model and the raw password go into the request together
                // with the campaign id.
                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_1_1(_context, _usuari, _pwd, strIdCampaign, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The cast must match the request handed to cridasWS; a response of another class
                // would throw ClassCastException inside doInBackground and the listener would
                // never be called.
                ResponseWS_1_1 res = (ResponseWS_1_1) task.getResult();

                BasicDBResult dbres_save = null;

                // The null check must come first: && short-circuits, so getStrResult is never
                // called on a missing response. The comparison ignores case, so "ok" and "Ok"
                // count as success too.
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_1_1(_context, res);
                }

                // The read runs even when the save was skipped, giving the caller what the user
                // table holds right now.
                BasicDBResult dbres_get = DatabaseMainAppAPI.getUsuari(_context);

                // A null save slot tells the listener the save was skipped because the response
                // was missing or not OK.
                return new DataManagerResult(dbres_save, dbres_get, res);
            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends _usuari and _pwd with the stored campaign id through request 1_2 and saves an OK
     * answer; unlike 1_1 it reads nothing back, so the listener gets the save result and the
     * response but a null read slot.
     */
    public static void Crida_1_2(final Context _context, final String _usuari, final String _pwd, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {

                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                String _strIdCampaign = PreferencesConfig.getString(_context, "strIdCampaign", "");

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_1_2(_context, _usuari, _pwd, _strIdCampaign, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_1_2 res = (ResponseWS_1_2) task.getResult();

                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_1_2(_context, res);
                }

                BasicDBResult dbres_get = null;

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches through request 1_4, which is built from the context alone, and saves an OK answer
     * with saveResponseWS_1_4; no read follows, so callers take the user data from the response or
     * from the save result.
     */
    public static void Crida_1_4_UserBasicData(final Context _context, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                // 1_4 is handed no token or campaign id; the request reads the token from preferences itself.
                String strIdCampaign = PreferencesConfig.getString(_context, "strIdCampaign", "");

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_1_4(_context, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_1_4 res = (ResponseWS_1_4) task.getResult();
                BasicDBResult dbres_save = null;

                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_1_4(_context, res);
                }

                BasicDBResult dbres_get = null;

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches the current user with the PreferencesACL token, saves an OK answer after swapping in
     * the local point balance, then reads the stored user back whatever the outcome.
     */
    public static void Crida_1_5(final Context _context, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                // The token is read from PreferencesACL when the background step runs, not when
                // Crida_1_5 is called, so a token stored in between is the one sent.
                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_1_5(_context, PreferencesACL.getToken(_context), null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_1_5 res = (ResponseWS_1_5) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {

                    // Keep the locally stored points instead of the ones returned by the server
                    Model_Usuari userProva = res.getUser();
                    UserHelper mUserHelper = new UserHelper(_context);
                    // After setUser, both the saved record and res itself carry the local value,
                    // so the listener also sees local points in the response slot;
                    // UserHelper.getUser() and res.getUser() must both return a user here, or this
                    // step throws before the save.
                    userProva.setpoints(mUserHelper.getUser().getpoints());
                    res.setUser(userProva);

                    // The save runs only after the points swap, so the database never receives the
                    // server's point value from this call.
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_1_5(_context, res);

                }

                // Read back whatever happened above; on a failed call this is the user stored
                // before it.
                BasicDBResult dbres_get = DatabaseMainAppAPI.getUsuari(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends the edited user object with the stored token through request 1_6, saves an OK answer,
     * and reads the stored user back so the listener receives the database copy alongside the
     * response.
     */
    public static void Crida_1_6(final Context _context, final Model_Usuari user, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_1_6(_context, user, PreferencesACL.getToken(_context), null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_1_6 res = (ResponseWS_1_6) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_1_6(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getUsuari(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends _old and _new with the stored token through request 1_7; the answer is passed to the
     * listener untouched and nothing is written locally.
     */
    public static void Crida_1_7(final Context _context, final String _old, final String _new, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                String strIdCampaign = PreferencesConfig.getString(_context, "strIdCampaign", "");

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_1_7(_context, _old, _new, PreferencesACL.getToken(_context), null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_1_7 res = (ResponseWS_1_7) task.getResult();

                return new DataManagerResult(null, null, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends _email, _phone and _desc with the token through request 1_8; like 1_7 it only returns
     * the response, with both database slots null.
     */
    public static void Crida_1_8(final Context _context, final String _email, final String _phone, final String _desc, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_1_8(_context, _email, _phone, _desc, PreferencesACL.getToken(_context), null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_1_8 res = (ResponseWS_1_8) task.getResult();

                return new DataManagerResult(null, null, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // PROMO ///////////////////////////////////////////////////////////////////////////////////////

    public static void Crida_2_1(final Context _context, @NonNull final SDMAPIListener _listener) {

        // Fetches through request 2_1 with the token, saves an OK answer and returns every stored
        // promo; the read happens even after a failure, so the list then shows what an earlier
        // call stored.
        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_2_1(_context, PreferencesACL.getToken(_context), null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_2_1 res = (ResponseWS_2_1) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_2_1(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllPromos(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches the promo _id with the token; the read-back targets the same _id, so the listener
     * gets only that promo, e.g. _id 7 saves the answer and then reads promo 7.
     */
    public static void Crida_2_2(final Context _context, final int _id, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_2_2(_context, _id, PreferencesACL.getToken(_context), null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_2_2 res = (ResponseWS_2_2) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_2_2(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getPromo(_context, _id);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same flow as 2_1 but with request 2_3: token only, save on OK, then the full stored promo
     * list.
     */
    public static void Crida_2_3(final Context _context, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_2_3(_context, PreferencesACL.getToken(_context), null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_2_3 res = (ResponseWS_2_3) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_2_3(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllPromos(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Unlike 2_1 and 2_3, request 2_4 carries the campaign id from PreferencesConfig.getIdCampaign
     * and no token; an OK answer is saved and the full stored promo list is read back.
     */
    public static void Crida_2_4(final Context _context, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                String idCampaign = PreferencesConfig.getIdCampaign(_context);

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_2_4(_context, idCampaign, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_2_4 res = (ResponseWS_2_4) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_2_4(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllPromos(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // SHOP ////////////////////////////////////////////////////////////////////////////////////////

    public static void Crida_3_1(final Context _context, @NonNull final SDMAPIListener _listener) {

        // Fetches the category list with the token read under the "userToken" preferences key,
        // numbers the categories in server order, saves an OK answer, and leaves the read slot
        // null.
        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                // The token comes from the raw "userToken" key with an empty default, not from
                // PreferencesACL.getToken as in the other token calls.
                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_3_1(_context, PreferencesACL.getString(_context, "userToken", ""), null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_3_1 res = (ResponseWS_3_1) task.getResult();

                if (res != null) {
                    // Numbering runs whenever a response exists, OK or not, and writes each
                    // category's position in arrival order: three categories come out with ordre
                    // 0, 1 and 2. getArrayCategory must not return null here, since the for-each
                    // would throw.
                    int i = 0;
                    for (Model_Category c : res.getArrayCategory()) {
                        c.setordre(i);
                        i++;
                    }
                }

                BasicDBResult dbres_save = null;
                // Saving after the numbering means the stored rows carry these ordre values.
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_3_1(_context, res);
                }

                BasicDBResult dbres_get = null;

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches products through request 4_1 with _array, _pointS and _pointE, sent without a token
     * or campaign id; products are numbered in arrival order, an OK answer is saved, and stored
     * products with their prices are read back.
     */
    public static void Crida_4_1(final Context _context, final ArrayList<Model_Category> _array, final int _pointS, final int _pointE, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_4_1(_context, _array, _pointS, _pointE, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_4_1 res = (ResponseWS_4_1) task.getResult();

                if (res != null) {
                    // The index loop writes position i into each product, so a list of four gets
                    // ordre 0 to 3; getArrayProduct must not return null when a response exists.
                    for (int i = 0; i < res.getArrayProduct().size(); i++) {
                        res.getArrayProduct().get(i).setordre(i);
                    }
                }
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_4_1(_context, res);
                }

                // The read is not filtered by this call's arguments and runs even when nothing was
                // saved.
                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllProductsWithPrices(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Variant of 4_1 that adds the campaign id from getIdCampaign and accepts any List of
     * categories; numbering, save and read-back follow the same steps.
     */
    public static void Crida_4_2(final Context _context,
                                 final List<Model_Category> categories,
                                 final int pointS, final int pointE,
                                 @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                String idCampaign = PreferencesConfig.getIdCampaign(_context);

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_4_2(_context, idCampaign, categories,
                        pointS, pointE, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_4_2 res = (ResponseWS_4_2) task.getResult();

                // Same positional numbering as in 4_1, applied before the OK check, so a failed
                // response is numbered too but never saved.
                if (res != null) {
                    for (int i = 0; i < res.getArrayProduct().size(); i++) {
                        res.getArrayProduct().get(i).setordre(i);
                    }
                }

                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_4_2(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllProductsWithPrices(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    // POINT ///////////////////////////////////////////////////////////////////////////////////////

    public static void Crida_5_1(final Context _context, @NonNull final SDMAPIListener _listener) {

        // Fetches the point list through request 5_1, numbers the entries, and on an OK answer
        // replaces the stored points wholesale; the read that follows returns the new list, or the
        // untouched old one when the call failed.
        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context, new RequestWS_5_1(_context, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_5_1 res = (ResponseWS_5_1) task.getResult();

                if (res != null) {
                    // Entries are numbered in arrival order, e.g. five entries get ordre 0 to 4,
                    // before any decision about saving.
                    for (int i = 0; i < res.getArrayPoint().size(); i++) {
                        res.getArrayPoint().get(i).setordre(i);
                    }
                }

                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    // Deleting before saving keeps only this response's entries; because the
                    // delete sits inside the OK branch, a failed call leaves earlier entries in
                    // place rather than an empty table.
                    DatabaseMainAppAPI.deleteAllPoints(_context);
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_5_1(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllPoints(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Like 5_1 but with _dateStart and _dateEnd sent to the server; an OK answer still clears
     * every stored point first, so afterwards the table holds only this response's entries, not a
     * merge with earlier ranges.
     */
    public static void Crida_5_2(final Context _context, final String _dateStart, final String _dateEnd, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                // _dateStart and _dateEnd are passed through as given; no parsing or checking
                // happens here.
                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_5_2(_context, _dateStart, _dateEnd, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_5_2 res = (ResponseWS_5_2) task.getResult();

                if (res != null) {
                    for (int i = 0; i < res.getArrayPoint().size(); i++) {
                        res.getArrayPoint().get(i).setordre(i);
                    }
                }

                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    DatabaseMainAppAPI.deleteAllPoints(_context);
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_5_2(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllPoints(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends _code with the stored token through request 5_3 and returns only the response; no
     * table is written or read.
     */
    public static void Crida_5_3(final Context _context, final String _code, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_5_3(_context, _code, PreferencesACL.getToken(_context), null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_5_3 res = (ResponseWS_5_3) task.getResult();

                return new DataManagerResult(null, null, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // ORDER ///////////////////////////////////////////////////////////////////////////////////////

    public static void Crida_6_1(final Context _context, @NonNull final SDMAPIListener _listener) {

        // Sends request 6_1 built from the context alone, writes nothing, and pairs the response
        // with the cart products already stored, so the read slot shows whatever earlier calls
        // stored rather than this answer.
        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_6_1(_context, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_6_1 res = (ResponseWS_6_1) task.getResult();
                BasicDBResult dbres_save = null;

                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllCartProducts(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches order _idOrder, saves an OK answer, then rebuilds the order from the database as one
     * object holding its products and each product's prices, and places that object in the read
     * result.
     */
    public static void Crida_6_2(final Context _context, final int _idOrder, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                // Only the context and the order id go into request 6_2; no token is passed in.
                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_6_2(_context, _idOrder, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_6_2 res = (ResponseWS_6_2) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    // Saving before the read below lets the assembled order include this
                    // response's rows.
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_6_2(_context, res);
                }

                // The read runs whether or not the save happened, so a copy stored by an earlier
                // call can still be assembled when this call fails.
                BasicDBResult dbres_get = DatabaseMainAppAPI.getOrderDetailById(_context, _idOrder);


                // Assembly needs at least one stored row for _idOrder; with none, dbres_get is
                // returned as read and no result object is set. When several rows match, only the
                // first is used.
                if (dbres_get != null && dbres_get.getArraySize() > 0) {
                    ArrayList<Response_Order_Detail> orders = (ArrayList<Response_Order_Detail>) dbres_get.getArray();
                    if (!orders.isEmpty()) {
                        Model_Order_Detail result = orders.get(0);
                        BasicDBResult dbgetProducts = DatabaseMainAppAPI.getProductsFromOrder(_context,_idOrder);
                        // The product list is cast and iterated directly, so getProductsFromOrder
                        // must return a non-null array; an order with no stored products yields an
                        // empty product list.
                        ArrayList<Model_Order_Product> products = (ArrayList<Model_Order_Product>) dbgetProducts.getArray();
                        ArrayList<Response_Order_Product> response_products = new ArrayList<>();
                        for (Model_Order_Product prod : products) {
                            // One price query per product, keyed by the product's getid: an order
                            // of 2 products with 3 prices each makes 2 queries and yields 2
                            // wrappers holding 3 prices apiece.
                            ArrayList<Model_Order_Product_Price> prices = (ArrayList<Model_Order_Product_Price>) DatabaseMainAppAPI.getAllOrderProductPrices(_context, prod.getid()).getArray();
                            Response_Order_Product current = new Response_Order_Product(prod);
                            current.setArrayPrice(prices);
                            response_products.add(current);
                        }
                        Response_Order_Detail order_with_prods = new Response_Order_Detail(result);
                        order_with_prods.setArrayProduct(response_products);
                        // The assembled order travels in the read result's result object while its
                        // array still holds the raw order rows; callers wanting products and
                        // prices read the result object.
                        dbres_get.setResultObject(order_with_prods);
                    }
                }
                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends the order id through request 6_3 and returns only the response, with both database
     * slots null.
     */
    public static void Crida_6_3(final Context _context, final int _idOrder, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                // Only the order id is handed over; the request reads the token from preferences itself.
                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_6_3(_context, _idOrder, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_6_3 res = (ResponseWS_6_3) task.getResult();

                return new DataManagerResult(null, null, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends _id, _email, _phone and _desc through request 6_4; no token is passed in and nothing
     * is stored, so the listener only gets the response.
     */
    public static void Crida_6_4(final Context _context, final int _id, final String _email, final String _phone, final String _desc, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_6_4(_context, _id, _email, _phone, _desc, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_6_4 res = (ResponseWS_6_4) task.getResult();

                return new DataManagerResult(null, null, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // CART ////////////////////////////////////////////////////////////////////////////////////////

    public static void Crida_7_1(final Context _context, @NonNull final SDMAPIListener _listener) {

        // Fetches the cart through request 7_1; an OK answer clears both cart tables and saves the
        // new contents, then the stored cart products are read back whatever the outcome.
        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_7_1(_context, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_7_1 res = (ResponseWS_7_1) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    // Both the cart and cart-price tables are emptied before the save so no line
                    // or price from an earlier cart survives; since this sits inside the OK
                    // branch, a failed call leaves the old cart readable.
                    DatabaseMainAppAPI.deleteAllCart(_context);
                    DatabaseMainAppAPI.deleteAllCartPrice(_context);
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_7_1(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllCartProducts(_context);


                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends _id, _quant, _points and _money through request 7_2; on an OK answer the response is
     * stored in place of the old cart, and the stored cart products are read back.
     */
    public static void Crida_7_2(final Context _context, final int _id, final int _quant, final int _points, final float _money, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                // _money is a float, so the amount is passed at float precision; no rounding
                // happens here.
                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_7_2(_context, _id, _quant, _points, _money, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_7_2 res = (ResponseWS_7_2) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    // Same clear-then-save order as 7_1, so the stored cart mirrors the latest
                    // saved answer rather than accumulating lines.
                    DatabaseMainAppAPI.deleteAllCart(_context);
                    DatabaseMainAppAPI.deleteAllCartPrice(_context);
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_7_2(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllCartProducts(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends _address, _city, _cp and _province through request 7_3; an OK answer also replaces
     * both cart tables before the cart products are read back.
     */
    public static void Crida_7_3(final Context _context, final String _address, final String _city, final String _cp, final String _province, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_7_3(_context, _address, _city, _cp, _province, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_7_3 res = (ResponseWS_7_3) task.getResult();

                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    DatabaseMainAppAPI.deleteAllCart(_context);
                    DatabaseMainAppAPI.deleteAllCartPrice(_context);
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_7_3(_context, res);
                }
                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllCartProducts(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Takes the same arguments as 7_2 but goes through request 7_4; after the same clear-then-save
     * on OK it skips the read, so the listener's read slot is null and the save result is the only
     * local outcome it sees.
     */
    public static void Crida_7_4(final Context _context, final int _id, final int _quant, final int _points, final float _money, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_7_4(_context, _id, _quant, _points, _money, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_7_4 res = (ResponseWS_7_4) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    DatabaseMainAppAPI.deleteAllCart(_context);
                    DatabaseMainAppAPI.deleteAllCartPrice(_context);
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_7_4(_context, res);
                }

                return new DataManagerResult(dbres_save, null, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // WISH ////////////////////////////////////////////////////////////////////////////////////////

    public static void Crida_8_1(final Context _context, @NonNull final SDMAPIListener _listener) {

        // Fetches the wish list through request 8_1, saves an OK answer and reads back every
        // stored wish product.
        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_8_1(_context, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_8_1 res = (ResponseWS_8_1) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    // Unlike the cart and point calls, no table is cleared before this save.
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_8_1(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllWishProducts(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends _idProduct through request 8_2, saves an OK answer, and returns the full stored wish
     * list rather than just that product.
     */
    public static void Crida_8_2(final Context _context, final int _idProduct, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                // Only the product id is handed over; the request reads the token from preferences itself.
                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_8_2(_context, _idProduct, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_8_2 res = (ResponseWS_8_2) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_8_2(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllWishProducts(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends _idProduct through request 8_3 with the same save-and-read-back steps as 8_2, so the
     * listener sees the wish list as stored after this call.
     */
    public static void Crida_8_3(final Context _context, final int _idProduct, @NonNull final SDMAPIListener _listener) {

        AsyncTask<Void, Void, DataManagerResult> operation = new AsyncTask<Void, Void, DataManagerResult>() {

            @Override
            public DataManagerResult doInBackground(Void... params) {
                final ExecutorService innerExecutor = Executors.newSingleThreadExecutor();

                WebserviceRequestAsyncTask task = WebservicesMainAppAPI.cridasWS(_context,
                        new RequestWS_8_3(_context, _idProduct, null), innerExecutor);

                innerExecutor.shutdown();
                try {
                    innerExecutor.awaitTermination(timeOut, timeOutUnits);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ResponseWS_8_3 res = (ResponseWS_8_3) task.getResult();
                BasicDBResult dbres_save = null;
                if (res != null && res.getStrResult().equalsIgnoreCase("OK")) {
                    dbres_save = DatabaseMainAppAPI.saveResponseWS_8_3(_context, res);
                }

                BasicDBResult dbres_get = DatabaseMainAppAPI.getAllWishProducts(_context);

                return new DataManagerResult(dbres_save, dbres_get, res);

            }

            @Override
            protected void onPostExecute(DataManagerResult dataManagerResult) {
                super.onPostExecute(dataManagerResult);
                _listener.onCompletion(dataManagerResult);
            }
        };
        operation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
