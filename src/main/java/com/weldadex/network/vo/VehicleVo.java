package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of the driver's vehicles; auditStatus 1 under review, 2 passed, 3 rejected.
 */
public class VehicleVo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private String truckNo;
        private String masterDriverName;
        private int auditStatus;
        private String truckId;
        private String vehicleTypeName;
        private String driverId;
        private String trailerNo;
        private String trailerId;

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            truckNo = in.readString();
            masterDriverName = in.readString();
            auditStatus = in.readInt();
            truckId = in.readString();
            vehicleTypeName = in.readString();
            driverId = in.readString();
            trailerNo = in.readString();
            trailerId = in.readString();
        }

        public String getTruckNo() {
            return truckNo;
        }

        public void setTruckNo(String truckNo) {
            this.truckNo = truckNo;
        }

        public String getMasterDriverName() {
            return masterDriverName;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getTruckId() {
            return truckId;
        }

        public void setTruckId(String truckId) {
            this.truckId = truckId;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getTrailerNo() {
            return trailerNo;
        }

        public void setTrailerNo(String trailerNo) {
            this.trailerNo = trailerNo;
        }

        public String getTrailerId() {
            return trailerId;
        }

        public void setTrailerId(String trailerId) {
            this.trailerId = trailerId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(truckNo);
            dest.writeString(masterDriverName);
            dest.writeInt(auditStatus);
            dest.writeString(truckId);
            dest.writeString(vehicleTypeName);
            dest.writeString(driverId);
            dest.writeString(trailerNo);
            dest.writeString(trailerId);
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
