package com.weldadex.network.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.weldadex.network.vo.AccountBean;
import com.weldadex.network.vo.DriverBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig accountBeanDaoConfig;
    private final DaoConfig driverBeanDaoConfig;

    private final AccountBeanDao accountBeanDao;
    private final DriverBeanDao driverBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        accountBeanDaoConfig = daoConfigMap.get(AccountBeanDao.class).clone();
        accountBeanDaoConfig.initIdentityScope(type);

        driverBeanDaoConfig = daoConfigMap.get(DriverBeanDao.class).clone();
        driverBeanDaoConfig.initIdentityScope(type);

        accountBeanDao = new AccountBeanDao(accountBeanDaoConfig, this);
        driverBeanDao = new DriverBeanDao(driverBeanDaoConfig, this);

        registerDao(AccountBean.class, accountBeanDao);
        registerDao(DriverBean.class, driverBeanDao);
    }

    public void clear() {
        accountBeanDaoConfig.clearIdentityScope();
        driverBeanDaoConfig.clearIdentityScope();
    }

    public AccountBeanDao getAccountBeanDao() {
        return accountBeanDao;
    }

    public DriverBeanDao getDriverBeanDao() {
        return driverBeanDao;
    }

}
