package com.weldadex.network.vo;

import java.util.List;

public class BillVo {

    private List<Bill> list;
    private String pages;
    private String pageNum;

    public List<Bill> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public String getPageNum() {
        return pageNum;
    }

    public static class Bill {

        private String type;
        private String chgFlag;
        private String createTime;
        private String amt;

        public String getType() {
            return type;
        }

        public String getChgFlag() {
            return chgFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmt() {
            return amt;
        }

    }
}
