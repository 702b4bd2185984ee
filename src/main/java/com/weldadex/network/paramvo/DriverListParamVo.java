package com.weldadex.network.paramvo;

public class DriverListParamVo {

    private String realNameOrMobile;
    private int pageSize;
    private int pageNo;

    public void setRealNameOrMobile(String realNameOrMobile) {
        this.realNameOrMobile = realNameOrMobile;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
