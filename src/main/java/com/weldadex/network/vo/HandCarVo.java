package com.weldadex.network.vo;

public class HandCarVo {

    private String list;

    public String getList() {
        return list;
    }

    public static class ListBean {

        private String trailerNo;
        private String trailerId;
        private String auditStatus;

        public String getTrailerNo() {
            return trailerNo;
        }

        public String getTrailerId() {
            return trailerId;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

    }
}
