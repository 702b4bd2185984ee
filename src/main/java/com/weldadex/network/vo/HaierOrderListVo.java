package com.weldadex.network.vo;

public class HaierOrderListVo {

    private String list;

    public String getList() {
        return list;
    }

    public static class ListBean {

        private String driverName;
        private String vehicleNumber;
        private String waybillId;
        private String startCountyCode;
        private String endCountyCode;
        private String startLongitude;
        private String startLatitude;
        private String endLongitude;
        private String endLatitude;
        private String startAddress;
        private String startAddressDetail;
        private String endAddress;
        private String endAddressDetail;
        private String truckNo;
        private String despatchActualDateTime;
        private String electricFenceFlag;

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

        public String getStartLongitude() {
            return startLongitude;
        }

        public String getStartLatitude() {
            return startLatitude;
        }

        public String getEndLongitude() {
            return endLongitude;
        }

        public String getEndLatitude() {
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

        public String getElectricFenceFlag() {
            return electricFenceFlag;
        }

    }
}
