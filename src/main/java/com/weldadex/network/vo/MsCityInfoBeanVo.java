package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of the bank-city picker (name and division code).
 */
public class MsCityInfoBeanVo implements Parcelable {

    private String divisionName;
    private String divisionCode;

    public MsCityInfoBeanVo() {
    }

    protected MsCityInfoBeanVo(Parcel in) {
        divisionName = in.readString();
        divisionCode = in.readString();
    }

    public String getDivisionName() {
        return divisionName;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(divisionName);
        dest.writeString(divisionCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MsCityInfoBeanVo> CREATOR = new Creator<MsCityInfoBeanVo>() {
        @Override
        public MsCityInfoBeanVo createFromParcel(Parcel in) {
            return new MsCityInfoBeanVo(in);
        }

        @Override
        public MsCityInfoBeanVo[] newArray(int size) {
            return new MsCityInfoBeanVo[size];
        }
    };
}
