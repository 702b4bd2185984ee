package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A home page banner; flag or urlFlag 1 opens its detail.
 */
public class BannerVo implements Parcelable {

    private String bannerUrl;
    private int flag;
    private int urlFlag;

    public BannerVo() {
    }

    protected BannerVo(Parcel in) {
        bannerUrl = in.readString();
        flag = in.readInt();
        urlFlag = in.readInt();
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getFlag() {
        return flag;
    }

    public int getUrlFlag() {
        return urlFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bannerUrl);
        dest.writeInt(flag);
        dest.writeInt(urlFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerVo> CREATOR = new Creator<BannerVo>() {
        @Override
        public BannerVo createFromParcel(Parcel in) {
            return new BannerVo(in);
        }

        @Override
        public BannerVo[] newArray(int size) {
            return new BannerVo[size];
        }
    };
}
