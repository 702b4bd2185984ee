package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of drivers found.
 */
public class SearchDriverVo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private String realName;
        private String driverId;
        private String mobile;

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            realName = in.readString();
            driverId = in.readString();
            mobile = in.readString();
        }

        public String getRealName() {
            return realName;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getMobile() {
            return mobile;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(realName);
            dest.writeString(driverId);
            dest.writeString(mobile);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

    }
}
