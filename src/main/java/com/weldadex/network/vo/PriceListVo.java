package com.weldadex.network.vo;

public class PriceListVo {

    public static class ListBean {

        private String waybillId;
        private String realCreateTime;
        private String realDriverCashPrice;

        public String getWaybillId() {
            return waybillId;
        }

        public String getRealCreateTime() {
            return realCreateTime;
        }

        public String getRealDriverCashPrice() {
            return realDriverCashPrice;
        }

    }
}
