package com.weldadex.network.vo;

import java.util.List;

/**
 * One page of drivers found.
 */
public class SearchDriverVo {

    private List<ListBean> list;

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
