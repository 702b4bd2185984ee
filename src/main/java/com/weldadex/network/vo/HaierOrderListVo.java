package com.weldadex.network.vo;

import java.util.List;

/**
 * One page of Haier waybills.
 */
public class HaierOrderListVo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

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

    }
}
