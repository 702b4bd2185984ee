package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An oil station.
 */
public class OilListVo implements Parcelable {

    private String gasId;
    private String gasName;
    private String gasAddress;
    private String price;

    protected OilListVo(Parcel in) {
        gasId = in.readString();
        gasName = in.readString();
        gasAddress = in.readString();
        price = in.readString();
    }

    public String getGasId() {
        return gasId;
    }

    public String getGasName() {
        return gasName;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    /**
     * The station's lowest price, yuan a litre.
     */
    public String getPrice() {
        return price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gasId);
        dest.writeString(gasName);
        dest.writeString(gasAddress);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OilListVo> CREATOR = new Creator<OilListVo>() {
        @Override
        public OilListVo createFromParcel(Parcel in) {
            return new OilListVo(in);
        }

        @Override
        public OilListVo[] newArray(int size) {
            return new OilListVo[size];
        }
    };
}
