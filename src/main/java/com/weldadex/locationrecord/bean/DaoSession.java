package com.weldadex.locationrecord.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;


/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig locationDaoConfig;
    private final DaoConfig locationWaybillDaoConfig;

    private final LocationDao locationDao;
    private final LocationWaybillDao locationWaybillDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        locationDaoConfig = daoConfigMap.get(LocationDao.class).clone();
        locationDaoConfig.initIdentityScope(type);

        locationWaybillDaoConfig = daoConfigMap.get(LocationWaybillDao.class).clone();
        locationWaybillDaoConfig.initIdentityScope(type);

        locationDao = new LocationDao(locationDaoConfig, this);
        locationWaybillDao = new LocationWaybillDao(locationWaybillDaoConfig, this);

        registerDao(Location.class, locationDao);
        registerDao(LocationWaybill.class, locationWaybillDao);
    }

    public void clear() {
        locationDaoConfig.clearIdentityScope();
        locationWaybillDaoConfig.clearIdentityScope();
    }

    public LocationDao getLocationDao() {
        return locationDao;
    }

    public LocationWaybillDao getLocationWaybillDao() {
        return locationWaybillDao;
    }

}
