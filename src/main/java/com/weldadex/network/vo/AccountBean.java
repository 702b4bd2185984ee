package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in account, as the login reply gives it; kept in the local database between runs
 * (LoginSessionManager).
 */
@Entity
public class AccountBean implements Parcelable {

    @Id(autoincrement = true)
    // The local row id only: transient keeps it out of the server's JSON.
    private transient Long id;
    private String userLogo;
    private String accountId;
    private String mobile;
    private String loginName;

    @Generated
    public AccountBean(Long id, String userLogo, String accountId, String mobile, String loginName) {
        this.id = id;
        this.userLogo = userLogo;
        this.accountId = accountId;
        this.mobile = mobile;
        this.loginName = loginName;
    }

    @Generated
    public AccountBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserLogo() {
        return this.userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLoginName() {
        return this.loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    protected AccountBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        userLogo = in.readString();
        accountId = in.readString();
        mobile = in.readString();
        loginName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(userLogo);
        dest.writeString(accountId);
        dest.writeString(mobile);
        dest.writeString(loginName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel in) {
            return new AccountBean(in);
        }

        @Override
        public AccountBean[] newArray(int size) {
            return new AccountBean[size];
        }
    };
}
