package com.weldadex.network.vo;

public class SearchDriverVo {

    public static class ListBean {

        private String realName;
        private String driverId;

        public String getRealName() {
            return realName;
        }

        public String getDriverId() {
            return driverId;
        }

    }
}
