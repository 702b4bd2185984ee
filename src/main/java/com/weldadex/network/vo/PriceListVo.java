package com.weldadex.network.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of freight income.
 */
public class PriceListVo {

    private List<ListBean> list;

    public static class ListBean {

        private String waybillId;
        private String realCreateTime;
        private BigDecimal realDriverCashPrice;

        public String getWaybillId() {
            return waybillId;
        }

        public String getRealCreateTime() {
            return realCreateTime;
        }

        public BigDecimal getRealDriverCashPrice() {
            return realDriverCashPrice;
        }

    }
}
