package com.weldadex.network.vo;

import java.util.List;

/**
 * One page of the wallet's fund flow.
 */
public class BillVo {

    private List<Bill> list;
    private int pages;
    private int pageNum;

    public List<Bill> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNum() {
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
