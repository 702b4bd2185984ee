/*
 * Holds one process-wide greenDAO session on a writable SQLite database. init must run before
 * getDaoSession, which returns null until then.
 */
package com.weldadex.locationrecord;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.weldadex.locationrecord.bean.DaoMaster;
import com.weldadex.locationrecord.bean.DaoSession;

public class DatabaseHolder {
    private static DaoSession daoSession;

    public static DaoSession getDaoSession() {
        return daoSession;
    }


    /**
     * Each call opens a new helper and replaces the stored session.
     */
    public static void init(Context context){
        DaoMaster.DevOpenHelper helper=new DaoMaster.DevOpenHelper(context,"qlys_.db",null);
        SQLiteDatabase db=helper.getWritableDatabase();
        daoSession=new DaoMaster(db).newSession();
    }
}
