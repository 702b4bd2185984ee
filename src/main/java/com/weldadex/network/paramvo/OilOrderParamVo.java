package com.weldadex.network.paramvo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of OilApi.oilPay: the station, oil and gun chosen, the litres and the amount to pay.
 */
public class OilOrderParamVo implements Parcelable {

    private String gasId;
    private String gasName;
    private String oilType;
    private String oilNo;
    private String oilGun;
    private String price;
    private String litres;
    private String amount;

    public OilOrderParamVo() {
    }

    protected OilOrderParamVo(Parcel in) {
        gasId = in.readString();
        gasName = in.readString();
        oilType = in.readString();
        oilNo = in.readString();
        oilGun = in.readString();
        price = in.readString();
        litres = in.readString();
        amount = in.readString();
    }

    public String getGasName() {
        return gasName;
    }

    public String getOilNo() {
        return oilNo;
    }

    public String getPrice() {
        return price;
    }

    public void setGasId(String gasId) {
        this.gasId = gasId;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo;
    }

    public void setOilGun(String oilGun) {
        this.oilGun = oilGun;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setLitres(String litres) {
        this.litres = litres;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gasId);
        dest.writeString(gasName);
        dest.writeString(oilType);
        dest.writeString(oilNo);
        dest.writeString(oilGun);
        dest.writeString(price);
        dest.writeString(litres);
        dest.writeString(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OilOrderParamVo> CREATOR = new Creator<OilOrderParamVo>() {
        @Override
        public OilOrderParamVo createFromParcel(Parcel in) {
            return new OilOrderParamVo(in);
        }

        @Override
        public OilOrderParamVo[] newArray(int size) {
            return new OilOrderParamVo[size];
        }
    };
}
