package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A payee of the driver; bindBankcardStatus 0 = no card bound, defaultType 1 = default payee.
 */
public class PayeeVo implements Parcelable, Serializable {

    private String payeeName;
    private String idCard;
    private int bindBankcardStatus;
    private String bankCard;
    private String openBankName;
    private String bankCityName;
    private String openBank;
    private String bankCity;
    private String payeeId;
    private int defaultType;
    private String mobile;

    public PayeeVo() {
    }

    protected PayeeVo(Parcel in) {
        payeeName = in.readString();
        idCard = in.readString();
        bindBankcardStatus = in.readInt();
        bankCard = in.readString();
        openBankName = in.readString();
        bankCityName = in.readString();
        openBank = in.readString();
        bankCity = in.readString();
        payeeId = in.readString();
        defaultType = in.readInt();
        mobile = in.readString();
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getBindBankcardStatus() {
        return bindBankcardStatus;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public int getDefaultType() {
        return defaultType;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payeeName);
        dest.writeString(idCard);
        dest.writeInt(bindBankcardStatus);
        dest.writeString(bankCard);
        dest.writeString(openBankName);
        dest.writeString(bankCityName);
        dest.writeString(openBank);
        dest.writeString(bankCity);
        dest.writeString(payeeId);
        dest.writeInt(defaultType);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayeeVo> CREATOR = new Creator<PayeeVo>() {
        @Override
        public PayeeVo createFromParcel(Parcel in) {
            return new PayeeVo(in);
        }

        @Override
        public PayeeVo[] newArray(int size) {
            return new PayeeVo[size];
        }
    };
}
