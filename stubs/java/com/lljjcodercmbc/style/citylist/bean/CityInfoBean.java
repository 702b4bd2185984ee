// Stand-in for the city picker's CityInfoBean (com.lljjcodercmbc.style.citylist.bean): the city
// the picker returns under "cityinfo".
package com.lljjcodercmbc.style.citylist.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfoBean implements Parcelable {
    private String divisionName;

    public CityInfoBean() {
    }

    protected CityInfoBean(Parcel in) {
        divisionName = in.readString();
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(divisionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel in) {
            return new CityInfoBean(in);
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };
}
