package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The bank card bound to the wallet.
 */
public class BankCardVo implements Parcelable {

    private String bankCardNo;
    private String bankLogo;
    private String bankName;

    public BankCardVo() {
    }

    protected BankCardVo(Parcel in) {
        bankCardNo = in.readString();
        bankLogo = in.readString();
        bankName = in.readString();
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankCardNo);
        dest.writeString(bankLogo);
        dest.writeString(bankName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BankCardVo> CREATOR = new Creator<BankCardVo>() {
        @Override
        public BankCardVo createFromParcel(Parcel in) {
            return new BankCardVo(in);
        }

        @Override
        public BankCardVo[] newArray(int size) {
            return new BankCardVo[size];
        }
    };
}
