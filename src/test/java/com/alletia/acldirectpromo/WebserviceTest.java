package com.alletia.acldirectpromo;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_2;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The app's data layer against the webservice stand-in: log in through DatamanagerAPI.Crida_1_2. */
@RunWith(RobolectricTestRunner.class)
public class WebserviceTest {

    private final Context app = RuntimeEnvironment.getApplication();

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
        PreferencesConfig.put(app, "strIdCampaign", "1"); // as SplashActivity copies it from config.json

        ResponseWS_1_2 wrong = login("demo", "wrong");
        assertEquals("KO", wrong.getStrResult()); // what LoginActivity turns into its error dialog
        assertEquals(0, DatabaseMainAppAPI.getUsuari(app).getArraySize());

        ResponseWS_1_2 ok = login("demo", "demo1234");
        assertEquals("OK", ok.getStrResult());
        Model_Usuari stored = DatabaseMainAppAPI.getUsuari(app).getFirst();
        assertEquals("demo", stored.getstrUsername());
        assertEquals(2500, stored.getpoints());
        assertEquals(1, DatabaseMainAppAPI.getProduct(app, 10).getArraySize());
        assertEquals(2, DatabaseMainAppAPI.getPriceFromProduct(app, 10).getArraySize());
    }
}
