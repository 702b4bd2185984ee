package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city (name and division code), as the city picker returns it.
 */
public class CityInfoBeanVo implements Parcelable {

    private String name;
    private String code;

    public CityInfoBeanVo() {
    }

    protected CityInfoBeanVo(Parcel in) {
        name = in.readString();
        code = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityInfoBeanVo> CREATOR = new Creator<CityInfoBeanVo>() {
        @Override
        public CityInfoBeanVo createFromParcel(Parcel in) {
            return new CityInfoBeanVo(in);
        }

        @Override
        public CityInfoBeanVo[] newArray(int size) {
            return new CityInfoBeanVo[size];
        }
    };
}
