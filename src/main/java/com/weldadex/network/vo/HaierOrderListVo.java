package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of Haier waybills.
 */
public class HaierOrderListVo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private String driverName;
        private String vehicleNumber;
        private String waybillId;
        private String startCountyCode;
        private String endCountyCode;
        private Double startLongitude;
        private Double startLatitude;
        private Double endLongitude;
        private Double endLatitude;
        private String startAddress;
        private String startAddressDetail;
        private String endAddress;
        private String endAddressDetail;
        private String truckNo;
        private String despatchActualDateTime;
        private int electricFenceFlag;
        private int status;

        public String getDriverName() {
            return driverName;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getWaybillId() {
            return waybillId;
        }

        public String getStartCountyCode() {
            return startCountyCode;
        }

        public String getEndCountyCode() {
            return endCountyCode;
        }

        public Double getStartLongitude() {
            return startLongitude;
        }

        public Double getStartLatitude() {
            return startLatitude;
        }

        public Double getEndLongitude() {
            return endLongitude;
        }

        public Double getEndLatitude() {
            return endLatitude;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getEndAddressDetail() {
            return endAddressDetail;
        }

        public String getTruckNo() {
            return truckNo;
        }

        public String getDespatchActualDateTime() {
            return despatchActualDateTime;
        }

        public int getElectricFenceFlag() {
            return electricFenceFlag;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(driverName);
            dest.writeString(vehicleNumber);
            dest.writeString(waybillId);
            dest.writeString(startCountyCode);
            dest.writeString(endCountyCode);
            dest.writeValue(startLongitude);
            dest.writeValue(startLatitude);
            dest.writeValue(endLongitude);
            dest.writeValue(endLatitude);
            dest.writeString(startAddress);
            dest.writeString(startAddressDetail);
            dest.writeString(endAddress);
            dest.writeString(endAddressDetail);
            dest.writeString(truckNo);
            dest.writeString(despatchActualDateTime);
            dest.writeInt(electricFenceFlag);
            dest.writeInt(status);
        }

        protected ListBean(Parcel in) {
            driverName = in.readString();
            vehicleNumber = in.readString();
            waybillId = in.readString();
            startCountyCode = in.readString();
            endCountyCode = in.readString();
            startLongitude = (Double) in.readValue(Double.class.getClassLoader());
            startLatitude = (Double) in.readValue(Double.class.getClassLoader());
            endLongitude = (Double) in.readValue(Double.class.getClassLoader());
            endLatitude = (Double) in.readValue(Double.class.getClassLoader());
            startAddress = in.readString();
            startAddressDetail = in.readString();
            endAddress = in.readString();
            endAddressDetail = in.readString();
            truckNo = in.readString();
            despatchActualDateTime = in.readString();
            electricFenceFlag = in.readInt();
            status = in.readInt();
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
