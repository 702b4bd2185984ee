package com.weldadex.network.vo;

public class OrderDetailVo {

    private String goods;
    private String publishCompany;
    private String orderId;

    public String getGoods() {
        return goods;
    }

    public String getPublishCompany() {
        return publishCompany;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class GoodsBean {

        private String businessType;
        private String deliveryUser;
        private String deliveryMobile;
        private String startAddress;
        private String startAddressDetail;
        private String receiptUser;
        private String receiptMobile;
        private String endAddress;
        private String endAddressDetail;
        private String goodsName;
        private String goodsUnit;
        private String cargo;
        private String cargoUnit;
        private String price;
        private String loadingPrice;
        private String unloadingPrice;

        public String getBusinessType() {
            return businessType;
        }

        public String getDeliveryUser() {
            return deliveryUser;
        }

        public String getDeliveryMobile() {
            return deliveryMobile;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public String getReceiptUser() {
            return receiptUser;
        }

        public String getReceiptMobile() {
            return receiptMobile;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getEndAddressDetail() {
            return endAddressDetail;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public String getCargo() {
            return cargo;
        }

        public String getCargoUnit() {
            return cargoUnit;
        }

        public String getPrice() {
            return price;
        }

        public String getLoadingPrice() {
            return loadingPrice;
        }

        public String getUnloadingPrice() {
            return unloadingPrice;
        }

    }
}
