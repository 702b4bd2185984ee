package com.weldadex.network.db;


/**
 * The app's local database (the logged-in account and driver), opened on first use.
 */
public class DbManager {

    private static final String DB_NAME = "logis_driver.db";

    private static DbManager instance;

    private final DaoSession daoSession;

    private DbManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(com.valsavan.base.app.App.context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
