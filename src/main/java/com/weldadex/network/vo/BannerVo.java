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
    private String title;
    private String content;

    public BannerVo() {
    }

    protected BannerVo(Parcel in) {
        bannerUrl = in.readString();
        flag = in.readInt();
        urlFlag = in.readInt();
        title = in.readString();
        content = in.readString();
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

    public String getTitle() {
        return title;
    }

    /**
     * The banner's text, or with urlFlag 1 the address of its page.
     */
    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bannerUrl);
        dest.writeInt(flag);
        dest.writeInt(urlFlag);
        dest.writeString(title);
        dest.writeString(content);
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
