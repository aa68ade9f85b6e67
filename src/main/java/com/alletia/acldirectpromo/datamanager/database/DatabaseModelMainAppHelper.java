/*
 * Opens one shared SQLite database for the main app and registers twelve model classes, building
 * one RuntimeExceptionDao per class into table_map, which getModelDao reads. Callers get the
 * instance through getHelper, which counts users, and must pair each call with close; only the
 * close that brings the count to zero releases the connection and clears the instance. Where the
 * file lives depends on SSystemUtils.isDebugging. Table creation and dropping walk the same map
 * but skip Model_Order.
 */
package com.alletia.acldirectpromo.datamanager.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.alletia.acldirectpromo.datamanager.database.versions.DatabaseVersion2;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.models.Model_Order;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Detail;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Point;
import com.alletia.acldirectpromo.datamanager.models.Model_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Product;
import com.alletia.acldirectpromo.datamanager.models.Model_Promo;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.model.BasicModel;
import com.alletia.sutils.classes.SSystemUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseModelMainAppHelper extends DatabaseModelHelper {

    public static final String      DATABASE_FOLDER                     = "acldatabase";
    public static final String      DATABASE_NAME                       = "acldirectpromomain.db";
    private static final int        DATABASE_VERSION                    = 1;

    /**
     * Single shared instance, read and written only under the class lock held by getHelper and
     * close.
     */
    protected static               DatabaseModelMainAppHelper   helper       = null;
    /**
     * Number of getHelper calls not yet matched by a close.
     */
    protected static final AtomicInteger                        usageCounter = new AtomicInteger ( 0 );


    // CONSTRUCTORS ---------------------------------------------------------------------------------



    public DatabaseModelMainAppHelper ( Context context ) {
        super ( context, getDataBasePath ( context ), null, DATABASE_VERSION );
        table_classes   = Arrays.asList ( new Class[] { Model_Category.class,
                                          Model_Order.class,
                                          Model_Order_Detail.class,
                                          Model_Point.class,
                                          Model_Price.class,
                                          Model_Product.class,
                                          Model_Promo.class,
                                          Model_Usuari.class,
                                          Model_Cart.class,
                                          Model_Cart_Price.class,
                                          Model_Order_Product.class,
                                          Model_Order_Product_Price.class } );
        table_map       = new ConcurrentHashMap<> ();

        // Each DAO is created here at construction, so any registered model has one before first
        // use; a class missing from table_classes gets no entry and getModelDao returns null for
        // it.
        for ( Class c : table_classes ) table_map.put ( c, getRuntimeExceptionDao ( c ) );
    }


    public static synchronized DatabaseModelHelper getHelper ( Context context ) {
        // Keeps the application context, so the static instance does not hold on to the caller's
        // activity.
        if ( helper == null ) helper = new DatabaseModelMainAppHelper ( context.getApplicationContext () );
        // Counted on every call, the first included, so even the creating caller needs a matching
        // close.
        usageCounter.incrementAndGet ();
        return helper;
    }


    // In debug builds the database is kept in an accessible cache folder
    private static String getDataBasePath ( Context context ) {
        try {
            if ( SSystemUtils.isDebugging ( context ) ) {
                File dbPath = context.getExternalCacheDir ();
                // Falls back to internal storage when external cache is unavailable, which
                // getExternalCacheDir reports by returning null.
                if ( dbPath == null ) dbPath = context.getFilesDir ();
                // For example, a cache dir of /x gives
                // /x/DevStudio/acldatabase/acldirectpromomain.db.
                String database     = dbPath.getAbsolutePath () + File.separator + "DevStudio" + File.separator + DATABASE_FOLDER + File.separator + DATABASE_NAME;
                String folder       = dbPath.getAbsolutePath () + File.separator + "DevStudio" + File.separator + DATABASE_FOLDER;
                File f = new File ( folder );
                // The folder is created before the path is returned, since the database file
                // cannot be opened in a missing directory.
                if ( !f.exists () ) f.mkdirs ();
                return database;
            }
        } catch ( Exception ex ) {
            Log.e ( "DBMHelper", "Error: " + ex.getLocalizedMessage (), ex );
        }
        // Reached when not debugging or when building the debug path threw; the bare name is
        // handed to the base class as is.
        return DATABASE_NAME;
    }


    // DATABASEMODELHELPER METHODS ------------------------------------------------------------------


    @Override
    public void onCreateDb ( SQLiteDatabase database, ConnectionSource connectionSource ) {
        try {
            Log.i ( getClass ().getName (), "onCreate" );
            createTables ( connectionSource );

        } catch ( SQLException e ) {
            Log.e ( getClass ().getName (), "Can't create database", e );
            // Rethrown unchecked, so a failed creation stops rather than leaving a partly built
            // schema in use.
            throw new RuntimeException ( e );
        }

    }


    @Override
    public void onUpgradeDb ( SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion ) {
        // Runs DatabaseVersion2.update only when coming from a version below 2; any failure is
        // logged and rethrown.
        if ( oldVersion < 2 ) {
            try {
                DatabaseVersion2.update ( this );

            } catch ( Exception e ) {
                Log.e ( getClass ().getName (), "Can't upgrade databases", e );
                throw new RuntimeException ( e );
            }
        }
    }


    @Override
    public void createTables ( ConnectionSource connectionSource ) throws SQLException {
        // Iterates the map's key set, so tables are created in hash order rather than the listed
        // order; Model_Order is never created here.
        for ( Class model : table_map.keySet () ) {
            if ( !model.equals ( Model_Order.class ) ) TableUtils.createTable ( connectionSource, model );
        }
    }


    @Override
    public void dropTables ( ConnectionSource connectionSource ) throws SQLException {
        for ( Class model : table_map.keySet () ) {
            // The third argument makes ORMLite ignore errors such as a table that does not exist.
            if ( !model.equals ( Model_Order.class ) ) TableUtils.dropTable ( connectionSource, model, true );
        }
    }


    @Override
    public RuntimeExceptionDao<? extends BasicModel, String> getModelDao ( Class<? extends BasicModel> _modelClass ) {
        return table_map.get ( _modelClass );
    }


    @Override
    public void close () {
        // Only the last user closes the connection. Clearing helper makes the next getHelper build
        // a fresh instance. Locked like getHelper, so neither runs halfway through the other.
        synchronized ( DatabaseModelMainAppHelper.class ) {
            // For example, two getHelper calls then two closes: the first close leaves the count
            // at 1 and the connection open, the second reaches 0 and closes it.
            if ( usageCounter.decrementAndGet () == 0 ) {
                super.close ();
                helper = null;
            }
        }
    }


}
