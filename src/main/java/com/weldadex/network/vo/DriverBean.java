package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in driver, as the login reply gives it; kept in the local database between runs
 * (LoginSessionManager). auditStatus: 2 = certified.
 */
@Entity
public class DriverBean implements Parcelable {

    @Id(autoincrement = true)
    // The local row id only: transient keeps it out of the server's JSON.
    private transient Long id;
    private String driverId;
    private String source;
    private String mobile;
    private int auditStatus;
    private String realName;
    private String identityCard;
    private String drivingCard;
    private String sex;
    private String rejectReason;

    @Generated
    public DriverBean(Long id, String driverId, String source, String mobile, int auditStatus, String realName, String identityCard, String drivingCard, String sex, String rejectReason) {
        this.id = id;
        this.driverId = driverId;
        this.source = source;
        this.mobile = mobile;
        this.auditStatus = auditStatus;
        this.realName = realName;
        this.identityCard = identityCard;
        this.drivingCard = drivingCard;
        this.sex = sex;
        this.rejectReason = rejectReason;
    }

    @Generated
    public DriverBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDriverId() {
        return this.driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getAuditStatus() {
        return this.auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdentityCard() {
        return this.identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getDrivingCard() {
        return this.drivingCard;
    }

    public void setDrivingCard(String drivingCard) {
        this.drivingCard = drivingCard;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRejectReason() {
        return this.rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    protected DriverBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        driverId = in.readString();
        source = in.readString();
        mobile = in.readString();
        auditStatus = in.readInt();
        realName = in.readString();
        identityCard = in.readString();
        drivingCard = in.readString();
        sex = in.readString();
        rejectReason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(driverId);
        dest.writeString(source);
        dest.writeString(mobile);
        dest.writeInt(auditStatus);
        dest.writeString(realName);
        dest.writeString(identityCard);
        dest.writeString(drivingCard);
        dest.writeString(sex);
        dest.writeString(rejectReason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DriverBean> CREATOR = new Creator<DriverBean>() {
        @Override
        public DriverBean createFromParcel(Parcel in) {
            return new DriverBean(in);
        }

        @Override
        public DriverBean[] newArray(int size) {
            return new DriverBean[size];
        }
    };
}
