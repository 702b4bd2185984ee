package com.weldadex.network.vo;

public class VehicleVo {

    private String list;

    public String getList() {
        return list;
    }

    public static class ListBean {

        private String truckNo;
        private String masterDriverName;
        private String auditStatus;
        private String truckId;
        private String vehicleTypeName;
        private String driverId;
        private String trailerNo;
        private String trailerId;

        public String getTruckNo() {
            return truckNo;
        }

        public void setTruckNo(String truckNo) {
            this.truckNo = truckNo;
        }

        public String getMasterDriverName() {
            return masterDriverName;
        }

        public String getAuditStatus() {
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

    }
}
