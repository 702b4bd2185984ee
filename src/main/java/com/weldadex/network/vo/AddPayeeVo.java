package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;
import com.weldadex.network.api.PayeeApi;

/**
 * A payee as added (reply of PayeeApi.addPayee); bindBankcardStatus 0 = no card bound.
 */
public class AddPayeeVo implements Parcelable {

    private int bindBankcardStatus;
    private String bankCard;
    private String openBankName;
    private String bankCityName;
    private String openBank;
    private String bankCity;
    private String payeeId;
    private String idCard;
    private String payeeName;

    public AddPayeeVo() {
    }

    protected AddPayeeVo(Parcel in) {
        bindBankcardStatus = in.readInt();
        bankCard = in.readString();
        openBankName = in.readString();
        bankCityName = in.readString();
        openBank = in.readString();
        bankCity = in.readString();
        payeeId = in.readString();
        idCard = in.readString();
        payeeName = in.readString();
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

    public String getIdCard() {
        return idCard;
    }

    public String getPayeeName() {
        return payeeName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bindBankcardStatus);
        dest.writeString(bankCard);
        dest.writeString(openBankName);
        dest.writeString(bankCityName);
        dest.writeString(openBank);
        dest.writeString(bankCity);
        dest.writeString(payeeId);
        dest.writeString(idCard);
        dest.writeString(payeeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddPayeeVo> CREATOR = new Creator<AddPayeeVo>() {
        @Override
        public AddPayeeVo createFromParcel(Parcel in) {
            return new AddPayeeVo(in);
        }

        @Override
        public AddPayeeVo[] newArray(int size) {
            return new AddPayeeVo[size];
        }
    };
}
