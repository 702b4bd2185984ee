package com.weldadex.network.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import com.weldadex.network.vo.DriverBean;

/**
 * DAO for table "DRIVER_BEAN".
 */
public class DriverBeanDao extends AbstractDao<DriverBean, Long> {

    public static final String TABLENAME = "DRIVER_BEAN";

    /**
     * Properties of entity DriverBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DriverId = new Property(1, String.class, "driverId", false, "DRIVER_ID");
        public final static Property Source = new Property(2, String.class, "source", false, "SOURCE");
        public final static Property Mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        public final static Property AuditStatus = new Property(4, int.class, "auditStatus", false, "AUDIT_STATUS");
        public final static Property RealName = new Property(5, String.class, "realName", false, "REAL_NAME");
        public final static Property IdentityCard = new Property(6, String.class, "identityCard", false, "IDENTITY_CARD");
        public final static Property DrivingCard = new Property(7, String.class, "drivingCard", false, "DRIVING_CARD");
        public final static Property Sex = new Property(8, String.class, "sex", false, "SEX");
        public final static Property RejectReason = new Property(9, String.class, "rejectReason", false, "REJECT_REASON");
    }

    public DriverBeanDao(DaoConfig config) {
        super(config);
    }

    public DriverBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRIVER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRIVER_ID\" TEXT," + // 1: driverId
                "\"SOURCE\" TEXT," + // 2: source
                "\"MOBILE\" TEXT," + // 3: mobile
                "\"AUDIT_STATUS\" INTEGER NOT NULL," + // 4: auditStatus
                "\"REAL_NAME\" TEXT," + // 5: realName
                "\"IDENTITY_CARD\" TEXT," + // 6: identityCard
                "\"DRIVING_CARD\" TEXT," + // 7: drivingCard
                "\"SEX\" TEXT," + // 8: sex
                "\"REJECT_REASON\" TEXT);"); // 9: rejectReason
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRIVER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DriverBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindString(2, driverId);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
        stmt.bindLong(5, entity.getAuditStatus());

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(6, realName);
        }

        String identityCard = entity.getIdentityCard();
        if (identityCard != null) {
            stmt.bindString(7, identityCard);
        }

        String drivingCard = entity.getDrivingCard();
        if (drivingCard != null) {
            stmt.bindString(8, drivingCard);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }

        String rejectReason = entity.getRejectReason();
        if (rejectReason != null) {
            stmt.bindString(10, rejectReason);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DriverBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindString(2, driverId);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
        stmt.bindLong(5, entity.getAuditStatus());

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(6, realName);
        }

        String identityCard = entity.getIdentityCard();
        if (identityCard != null) {
            stmt.bindString(7, identityCard);
        }

        String drivingCard = entity.getDrivingCard();
        if (drivingCard != null) {
            stmt.bindString(8, drivingCard);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }

        String rejectReason = entity.getRejectReason();
        if (rejectReason != null) {
            stmt.bindString(10, rejectReason);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DriverBean readEntity(Cursor cursor, int offset) {
        DriverBean entity = new DriverBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // driverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // source
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
            cursor.getInt(offset + 4), // auditStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // realName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // identityCard
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // drivingCard
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // rejectReason
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DriverBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDriverId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuditStatus(cursor.getInt(offset + 4));
        entity.setRealName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdentityCard(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDrivingCard(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSex(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRejectReason(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(DriverBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DriverBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DriverBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
