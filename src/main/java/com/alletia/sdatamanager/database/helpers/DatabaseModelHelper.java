package com.alletia.sdatamanager.database.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.alletia.sdatamanager.model.BasicModel;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This Class is the base Helper that is responsible to create, drop and update the given structure into the application
 */
public abstract class DatabaseModelHelper extends OrmLiteSqliteOpenHelper
{
    protected List<? extends Class<? extends BasicModel>> table_classes;
    protected ConcurrentHashMap<Class, RuntimeExceptionDao<? extends BasicModel, String>> table_map;

    /*
    Constructor
     */
    public DatabaseModelHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        // databaseVersion is compared with the version stored in the database file. Raising it
        // makes the helper run onUpgrade on the next open.
        super(context, databaseName, factory, databaseVersion);
    }

    /**
     * Needed by ORMLITE to know when is called.
     *
     * @param database
     * @param connectionSource
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
    {
        // Runs only when the database file does not exist yet. Subclasses create their tables in
        // onCreateDb.
        onCreateDb(database, connectionSource);
    }

    public abstract void onCreateDb(SQLiteDatabase database, ConnectionSource connectionSource);

    /**
     * Needed by ORMLITE to know when is called.
     *
     * @param database
     * @param connectionSource
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion)
    {
        // Runs when the stored version is lower than databaseVersion. oldVersion and newVersion
        // are passed to onUpgradeDb unchanged.
        onUpgradeDb(database, connectionSource, oldVersion, newVersion);
    }

    public abstract void onUpgradeDb(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion);

    /**
     * Called when app is installed and onCreate is called, this method try to create all tables and indexes indispensable for the application
     *
     * @param connectionSource
     * @throws SQLException
     */
    public abstract void createTables(ConnectionSource connectionSource) throws SQLException;

    /**
     * Called when app is updated and onUpdate is called, this method try to drop all tables and indexes then before we create all this tables and indexes again.
     *
     * @param connectionSource
     * @throws SQLException
     */
    public abstract void dropTables(ConnectionSource connectionSource) throws SQLException;

    /**
     * Generic method that is used to return the DAO of a given MODEL
     *
     * @param forModel
     * @return RuntimeExceptionDao<? extends BasicModel, String>
     */
    public abstract RuntimeExceptionDao<? extends BasicModel, String> getModelDao(Class<? extends BasicModel> forModel);
}
