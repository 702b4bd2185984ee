package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of trailers.
 */
public class HandCarVo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private String trailerNo;
        private String trailerId;
        private int auditStatus;

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            trailerNo = in.readString();
            trailerId = in.readString();
            auditStatus = in.readInt();
        }

        public String getTrailerNo() {
            return trailerNo;
        }

        public String getTrailerId() {
            return trailerId;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(trailerNo);
            dest.writeString(trailerId);
            dest.writeInt(auditStatus);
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
