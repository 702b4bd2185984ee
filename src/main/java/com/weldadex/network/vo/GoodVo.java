package com.weldadex.network.vo;

public class GoodVo {

    private String list;

    public String getList() {
        return list;
    }

    public static class ListBean {

        private String goodsOfferDetail;
        private String goods;

        public String getGoodsOfferDetail() {
            return goodsOfferDetail;
        }

        public String getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String businessType;
            private String publishTime;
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
            private String goodsUnitPrice;
            private String cargo;
            private String cargoUnit;
            private String cargoName;
            private String vehicleTypeName;
            private String vehicleLengthName;
            private String loadTimeStart;
            private String loadTimeEnd;
            private String biddingGoodsStatus;
            private String priceCap;
            private String goodsId;

            public String getBusinessType() {
                return businessType;
            }

            public String getPublishTime() {
                return publishTime;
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

            public String getGoodsUnitPrice() {
                return goodsUnitPrice;
            }

            public String getCargo() {
                return cargo;
            }

            public String getCargoUnit() {
                return cargoUnit;
            }

            public String getCargoName() {
                return cargoName;
            }

            public String getVehicleTypeName() {
                return vehicleTypeName;
            }

            public String getVehicleLengthName() {
                return vehicleLengthName;
            }

            public String getLoadTimeStart() {
                return loadTimeStart;
            }

            public String getLoadTimeEnd() {
                return loadTimeEnd;
            }

            public String getBiddingGoodsStatus() {
                return biddingGoodsStatus;
            }

            public String getPriceCap() {
                return priceCap;
            }

            public String getGoodsId() {
                return goodsId;
            }

        }

        public static class OrderStatusBean {

            private String orderId;

            public String getOrderId() {
                return orderId;
            }

        }

        public static class GoodsOfferDetailBean {

            private String id;
            private String truckNo;
            private String truckId;
            private String driverOfferArrivePayment;
            private String driverOfferPrice;
            private String vehicleTypeName;
            private String trailerNo;
            private String trailerId;

            public String getId() {
                return id;
            }

            public String getTruckNo() {
                return truckNo;
            }

            public String getTruckId() {
                return truckId;
            }

            public String getDriverOfferArrivePayment() {
                return driverOfferArrivePayment;
            }

            public String getDriverOfferPrice() {
                return driverOfferPrice;
            }

            public String getVehicleTypeName() {
                return vehicleTypeName;
            }

            public String getTrailerNo() {
                return trailerNo;
            }

            public String getTrailerId() {
                return trailerId;
            }

        }

    }
}
