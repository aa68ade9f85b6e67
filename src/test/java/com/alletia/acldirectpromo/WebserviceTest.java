package com.alletia.acldirectpromo;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_1_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_2;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.MultiDBHelperManager;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.sdatamanager.webservices.WebserviceRequestAsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/** The app's data layer against the webservice stand-in: log in through DatamanagerAPI.Crida_1_2. */
@RunWith(RobolectricTestRunner.class)
public class WebserviceTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The listener writes into a one-element final array, because an anonymous class can only
     * capture final locals. waitFor polls until that slot is set, and the raw result is then cast
     * to ResponseWS_1_2, which throws ClassCastException for any other type.
     */
    private ResponseWS_1_2 login(String user, String pwd) throws Exception {
        final DataManagerResult[] result = new DataManagerResult[1];
        DatamanagerAPI.Crida_1_2(app, user, pwd, new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {
                result[0] = _result;
            }
        });
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] != null;
            }
        });
        return (ResponseWS_1_2) result[0].getWsresult();
    }

    @Test
    public void logInThroughDatamanager() throws Exception {
        AppDriver.standIn();
        // The campaign id must be in the config preferences before the request is built.
        PreferencesConfig.put(app, "strIdCampaign", "1"); // as SplashActivity copies it from config.json

        ResponseWS_1_2 wrong = login("demo", "wrong");
        assertEquals("KO", wrong.getStrResult()); // what LoginActivity turns into its error dialog
        // A failed login leaves the user table empty.
        assertEquals(0, DatabaseMainAppAPI.getUsuari(app).getArraySize());

        ResponseWS_1_2 ok = login("demo", "demo1234");
        assertEquals("OK", ok.getStrResult());
        Model_Usuari stored = DatabaseMainAppAPI.getUsuari(app).getFirst();
        assertEquals("demo", stored.getstrUsername());
        assertEquals(2500, stored.getpoints());
        assertEquals(1, DatabaseMainAppAPI.getProduct(app, 10).getArraySize());
        assertEquals(2, DatabaseMainAppAPI.getPriceFromProduct(app, 10).getArraySize());
    }

    /** Each getHelper of a database counts one user; the last closeHelper drops the helper. */
    @Test
    public void helperKeptWhileInUse() throws Exception {
        AppDriver.standIn();
        String helperClass = DatabaseModelMainAppHelper.class.getName(), db = DatabaseModelMainAppHelper.DATABASE_NAME;
        // Trace of the use count: get gives 1, get gives 2, close gives 1, get gives 2, close
        // gives 1, close gives 0. Only at 0 is the helper dropped, so the last get builds a new
        // one.
        DatabaseModelHelper first = MultiDBHelperManager.getHelper(app, helperClass, db);
        assertSame(first, MultiDBHelperManager.getHelper(app, helperClass, db));
        MultiDBHelperManager.closeHelper(db);
        assertSame(first, MultiDBHelperManager.getHelper(app, helperClass, db));
        MultiDBHelperManager.closeHelper(db);
        MultiDBHelperManager.closeHelper(db);
        assertNotSame(first, MultiDBHelperManager.getHelper(app, helperClass, db));
    }

    /** A request whose result class can't be built still ends with a KO result. */
    @Test
    public void unknownResultClass() throws Exception {
        AppDriver.standIn();
        // Campaign id "1" and no listener: the test reads the task's result directly instead.
        RequestWS_1_2 request = new RequestWS_1_2(app, "demo", "wrong", "1", null);
        // An empty class name cannot be turned into a result class, which forces the failure path.
        request.setBasicWSResultClassName("");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        WebserviceRequestAsyncTask task = WebserviceRequestAsyncTask.getWSResponse(app, request, executor);
        // shutdown followed by awaitTermination lets the single queued task finish, for up to 20
        // seconds, before its result is read. The boolean that awaitTermination returns is not
        // checked.
        executor.shutdown();
        executor.awaitTermination(20, TimeUnit.SECONDS);
        assertEquals("KO", task.getResult().getStrResult());
    }
}
