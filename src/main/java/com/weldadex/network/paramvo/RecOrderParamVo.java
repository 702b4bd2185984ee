package com.weldadex.network.paramvo;

import com.weldadex.network.api.SettleService;

import java.util.List;

/**
 * Request of SettleService.recOrder: takes an order with the chosen driver, vehicle and trailer.
 */
public class RecOrderParamVo {

    private String orderId;
    private List<WayBillList> wayBillList;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setWayBillList(List<WayBillList> wayBillList) {
        this.wayBillList = wayBillList;
    }

    public static class WayBillList {

        private String driverId;
        private int automaticClockingFlag;
        private String truckId;
        private String trailerId;

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setAutomaticClockingFlag(int automaticClockingFlag) {
            this.automaticClockingFlag = automaticClockingFlag;
        }

        public void setTruckId(String truckId) {
            this.truckId = truckId;
        }

        public void setTrailerId(String trailerId) {
            this.trailerId = trailerId;
        }

    }
}
