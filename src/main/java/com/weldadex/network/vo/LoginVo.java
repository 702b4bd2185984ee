package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of login and registration: the token, the account and the driver; pwdOverdue 1 = the
 * password has expired.
 */
public class LoginVo implements Parcelable {

    private String token;
    private DriverBean driver;
    private AccountBean account;
    private int pwdOverdue;

    public LoginVo() {
    }

    protected LoginVo(Parcel in) {
        token = in.readString();
        driver = in.readParcelable(DriverBean.class.getClassLoader());
        account = in.readParcelable(AccountBean.class.getClassLoader());
        pwdOverdue = in.readInt();
    }

    public String getToken() {
        return token;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public int getPwdOverdue() {
        return pwdOverdue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeParcelable(driver, flags);
        dest.writeParcelable(account, flags);
        dest.writeInt(pwdOverdue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginVo> CREATOR = new Creator<LoginVo>() {
        @Override
        public LoginVo createFromParcel(Parcel in) {
            return new LoginVo(in);
        }

        @Override
        public LoginVo[] newArray(int size) {
            return new LoginVo[size];
        }
    };
}
