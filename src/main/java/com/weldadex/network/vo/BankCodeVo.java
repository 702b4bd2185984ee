package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank and its code, as the bank picker returns it.
 */
public class BankCodeVo implements Parcelable {

    private String bankName;
    private String bankCode;

    public BankCodeVo() {
    }

    protected BankCodeVo(Parcel in) {
        bankName = in.readString();
        bankCode = in.readString();
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(bankCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BankCodeVo> CREATOR = new Creator<BankCodeVo>() {
        @Override
        public BankCodeVo createFromParcel(Parcel in) {
            return new BankCodeVo(in);
        }

        @Override
        public BankCodeVo[] newArray(int size) {
            return new BankCodeVo[size];
        }
    };
}
