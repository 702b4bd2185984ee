package com.weldadex.network.paramvo;

import com.weldadex.network.service.FundService;

/**
 * Request of FundService.priceList/priceSum: freight income of a month.
 */
public class PriceListParamVo {

    private String pageNo;
    private String pageSize;
    private String month;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
