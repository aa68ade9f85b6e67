/*
 * Stores the received push notifications in SQLite through ORMLite, in a single table mapped from
 * SModPushNotification. A single runtime-exception DAO does the work, so callers never handle
 * SQLException: the DAO's own calls throw unchecked exceptions, and the query builder's checked
 * exceptions are wrapped here. The list fragment reads the rows newest first, marks a row read
 * when it is opened, and can count the unread rows.
 */
package com.alletia.spushnotifications.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alletia.spushnotifications.model.SModPushNotification;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Database of the push library: the received notifications. Reached through DataBase.Context once
 * DataBase.initialize has run.
 */
public class DataContext extends OrmLiteSqliteOpenHelper {

    public static Context mContext;

    private static final String DATABASE_NAME = "spushnotifications.db";
    private static final int DATABASE_VERSION = 1;

    private RuntimeExceptionDao<SModPushNotification, Integer> notifications;

    public DataContext(Context context) {
        // The version passed here decides when onUpgrade runs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // The DAO is created once, with the helper, and all the methods below share it.
        notifications = getRuntimeExceptionDao(SModPushNotification.class);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, SModPushNotification.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // An upgrade keeps no data: the table is dropped, ignoring errors if it is absent, and
            // then built again empty.
            TableUtils.dropTable(connectionSource, SModPushNotification.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }

    public void addNotification(SModPushNotification notification) {
        notifications.create(notification);
    }

    /**
     * Newest first.
     */
    public List<SModPushNotification> getNotifications() {
        try {
            // Ordered by date, then by the generated id, both descending. Two notifications stored
            // in the same millisecond still list the later insert first.
            return notifications.queryBuilder().orderBy("date", false).orderBy("id", false).query();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public int getNumUnread() {
        // Counts by loading every unread row and taking the size of the list.
        return notifications.queryForEq("read", false).size();
    }

    public void markRead(SModPushNotification notification) {
        // The flag is set on the caller's own object before the update. A list that holds this
        // object shows it as read without reloading.
        notification.setRead(true);
        notifications.update(notification);
    }
}
