package com.weldadex.locationrecord.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCATION_WAYBILL".
 */
public class LocationWaybillDao extends AbstractDao<LocationWaybill, Long> {

    public static final String TABLENAME = "LOCATION_WAYBILL";

    /**
     * Properties of entity LocationWaybill.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WaybillId = new Property(1, String.class, "waybillId", false, "WAYBILL_ID");
        public final static Property Now = new Property(2, boolean.class, "now", false, "NOW");
    }

    public LocationWaybillDao(DaoConfig config) {
        super(config);
    }

    public LocationWaybillDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_WAYBILL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WAYBILL_ID\" TEXT," + // 1: waybillId
                "\"NOW\" INTEGER NOT NULL);"); // 2: now
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION_WAYBILL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocationWaybill entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String waybillId = entity.getWaybillId();
        if (waybillId != null) {
            stmt.bindString(2, waybillId);
        }
        stmt.bindLong(3, entity.isNow() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocationWaybill entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String waybillId = entity.getWaybillId();
        if (waybillId != null) {
            stmt.bindString(2, waybillId);
        }
        stmt.bindLong(3, entity.isNow() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocationWaybill readEntity(Cursor cursor, int offset) {
        LocationWaybill entity = new LocationWaybill( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillId
            cursor.getShort(offset + 2) != 0 // now
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocationWaybill entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWaybillId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNow(cursor.getShort(offset + 2) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(LocationWaybill entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocationWaybill entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocationWaybill entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
