/*
 * Keeps one shared database helper per database name, built by reflection from a helper class
 * name, and counts the callers currently holding it. getHelper creates the helper on the first
 * request for a name and raises its count; closeHelper lowers the count and, at zero, drops both
 * map entries and closes the helper, so each successful getHelper needs exactly one matching
 * closeHelper. Both methods are synchronized on the class, so a check-then-create or
 * count-then-close step never interleaves with another.
 */
package com.alletia.sdatamanager.database.helpers;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Only has to be a Singleton Manager to get controlled instances of DBHelpers
 */
public class MultiDBHelperManager {

    /**
     * Keyed by database name only: a later request for the same name with a different helper class
     * receives the first helper.
     */
    private static ConcurrentHashMap<String, DatabaseModelHelper> helperToInstantiateMap = null;
    private static final String LOG_TAG = "MultiDBHelpManager";
    /**
     * Number of getHelper calls per name not yet matched by closeHelper.
     */
    private static ConcurrentHashMap<String, AtomicInteger> helperCountersMap = null;
    private static Context mContext;

    private MultiDBHelperManager(Context _context) {
        mContext = _context.getApplicationContext();
        helperToInstantiateMap = new ConcurrentHashMap<>();
        helperCountersMap = new ConcurrentHashMap<>();
    }

    public static synchronized DatabaseModelHelper getHelper(Context context, String _classHelperName, String _dbName) {
        boolean error = false;
        // The stored context is replaced by the application context of whichever caller came last.
        mContext = context.getApplicationContext();
        // Created lazily because the static methods run without the constructor ever being called.
        if (helperToInstantiateMap == null) {
            helperToInstantiateMap = new ConcurrentHashMap<>();
        }
        if (helperCountersMap == null) {
            helperCountersMap = new ConcurrentHashMap<>();
        }
        // A cached helper is returned unchanged, so construction and the counter start happen once
        // per name; every call counts one more user.
        if (helperToInstantiateMap.get(_dbName) == null) {
            Class<?> class_to_instanciate = null;
            try {
                class_to_instanciate = Class.forName(_classHelperName);
                // The helper class must have a public constructor taking exactly one Context,
                // since getConstructor finds public constructors only.
                Constructor<?> constructor = class_to_instanciate.getConstructor(new Class[]{Context.class});
                helperToInstantiateMap.put(_dbName, (DatabaseModelHelper) constructor.newInstance(mContext.getApplicationContext()));
                // Starts at zero; the increment below makes it one for this first caller.
                helperCountersMap.put(_dbName, new AtomicInteger(0));

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                // Nothing is cached on failure, so this call returns null and the next call tries
                // creation again.
                error = true;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                error = true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                error = true;
            } catch (InstantiationException e) {
                e.printStackTrace();
                error = true;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                error = true;
            }
        }

        // The counter only exists when the helper was created
        if (!error) {
            helperCountersMap.get(_dbName).incrementAndGet();
        }

        return !error ? helperToInstantiateMap.get(_dbName) : null;
    }

    public static synchronized void closeHelper(String _dbName) {
        // Example: two getHelper calls set the count to 2; the first closeHelper leaves 1 and
        // keeps the helper open, the second reaches 0 and closes it.
        if (helperCountersMap.get(_dbName).decrementAndGet() == 0) {
            helperCountersMap.remove(_dbName);
            // The helper is removed before closing, so it can no longer be handed out once it is
            // closed.
            helperToInstantiateMap.remove(_dbName).close();
        }
    }
}
