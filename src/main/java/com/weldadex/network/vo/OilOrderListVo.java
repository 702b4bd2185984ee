package com.weldadex.network.vo;

import java.util.List;

/**
 * A page of oil orders.
 */
public class OilOrderListVo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String orderId;
        private String gasName;
        private String oilNo;
        private String oilGun;
        private String litres;
        private String amount;
        private String createTime;

        public String getOrderId() {
            return orderId;
        }

        public String getGasName() {
            return gasName;
        }

        public String getOilNo() {
            return oilNo;
        }

        public String getOilGun() {
            return oilGun;
        }

        public String getLitres() {
            return litres;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
