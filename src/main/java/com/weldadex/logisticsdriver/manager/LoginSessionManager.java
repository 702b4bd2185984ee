/*
 * Process-wide holder of the logged-in account and driver, backed by the greenDAO tables so the
 * session survives restarts. getLoginVo lazily rebuilds the session from the single stored row of
 * each table. setLoginVo replaces those rows and then caches the new value in memory.
 */
package com.weldadex.logisticsdriver.manager;

import com.weldadex.network.db.DbManager;
import com.weldadex.network.vo.AccountBean;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.LoginVo;

public class LoginSessionManager {

    private LoginVo loginVo;
    /**
     * Kept in memory only and never persisted, so it reads false again after the process restarts.
     */
    private boolean hasGotOcrToken = false;

    private static class InstanceHolder {
        private static LoginSessionManager INSTANCE = new LoginSessionManager();
    }

    public static LoginSessionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public LoginVo getLoginVo() {
        if (loginVo == null) {
            loginVo = new LoginVo();
            AccountBean accountBean = DbManager.getInstance().getDaoSession().getAccountBeanDao().queryBuilder().unique();
            DriverBean driverBean = DbManager.getInstance().getDaoSession().getDriverBeanDao().queryBuilder().unique();
            loginVo.setAccount(accountBean);
            loginVo.setDriver(driverBean);
        }

        return loginVo;
    }

    public boolean isHasGotOcrToken() {
        return hasGotOcrToken;
    }

    public void setHasGotOcrToken(boolean hasGotOcrToken) {
        this.hasGotOcrToken = hasGotOcrToken;
    }

    public void setLoginVo(LoginVo loginVo) {
        if (loginVo != null && loginVo.getAccount() != null) {
            // Deleting before saving keeps at most one row per table, which the unique() queries
            // in getLoginVo require. A null vo or a null part leaves the stored rows untouched,
            // and a null vo clears the cache so the next get reloads from the database.
            DbManager.getInstance().getDaoSession().getAccountBeanDao().deleteAll();
            DbManager.getInstance().getDaoSession().getAccountBeanDao().save(loginVo.getAccount());
        }

        if (loginVo != null && loginVo.getDriver() != null) {
            DbManager.getInstance().getDaoSession().getDriverBeanDao().deleteAll();
            DbManager.getInstance().getDaoSession().getDriverBeanDao().save(loginVo.getDriver());
        }

        this.loginVo = loginVo;
    }

    private LoginSessionManager() {
    }
}
