package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of goods listings.
 */
public class GoodVo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private GoodsOfferDetailBean goodsOfferDetail;
        private GoodsBean goods;

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            goodsOfferDetail = in.readParcelable(GoodsOfferDetailBean.class.getClassLoader());
            goods = in.readParcelable(GoodsBean.class.getClassLoader());
        }

        public GoodsOfferDetailBean getGoodsOfferDetail() {
            return goodsOfferDetail;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(goodsOfferDetail, flags);
            dest.writeParcelable(goods, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public static class GoodsBean implements Parcelable {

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
            private Integer cargoUnit;
            private String cargoName;
            private String vehicleTypeName;
            private String vehicleLengthName;
            private String loadTimeStart;
            private String loadTimeEnd;
            private int biddingGoodsStatus;
            private double priceCap;
            private String goodsId;

            public GoodsBean() {
            }

            protected GoodsBean(Parcel in) {
                businessType = in.readString();
                publishTime = in.readString();
                deliveryUser = in.readString();
                deliveryMobile = in.readString();
                startAddress = in.readString();
                startAddressDetail = in.readString();
                receiptUser = in.readString();
                receiptMobile = in.readString();
                endAddress = in.readString();
                endAddressDetail = in.readString();
                goodsName = in.readString();
                goodsUnit = in.readString();
                goodsUnitPrice = in.readString();
                cargo = in.readString();
                cargoUnit = (Integer) in.readValue(Integer.class.getClassLoader());
                cargoName = in.readString();
                vehicleTypeName = in.readString();
                vehicleLengthName = in.readString();
                loadTimeStart = in.readString();
                loadTimeEnd = in.readString();
                biddingGoodsStatus = in.readInt();
                priceCap = in.readDouble();
                goodsId = in.readString();
            }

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

            public Integer getCargoUnit() {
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

            public int getBiddingGoodsStatus() {
                return biddingGoodsStatus;
            }

            public double getPriceCap() {
                return priceCap;
            }

            public String getGoodsId() {
                return goodsId;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(businessType);
                dest.writeString(publishTime);
                dest.writeString(deliveryUser);
                dest.writeString(deliveryMobile);
                dest.writeString(startAddress);
                dest.writeString(startAddressDetail);
                dest.writeString(receiptUser);
                dest.writeString(receiptMobile);
                dest.writeString(endAddress);
                dest.writeString(endAddressDetail);
                dest.writeString(goodsName);
                dest.writeString(goodsUnit);
                dest.writeString(goodsUnitPrice);
                dest.writeString(cargo);
                dest.writeValue(cargoUnit);
                dest.writeString(cargoName);
                dest.writeString(vehicleTypeName);
                dest.writeString(vehicleLengthName);
                dest.writeString(loadTimeStart);
                dest.writeString(loadTimeEnd);
                dest.writeInt(biddingGoodsStatus);
                dest.writeDouble(priceCap);
                dest.writeString(goodsId);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
                @Override
                public GoodsBean createFromParcel(Parcel in) {
                    return new GoodsBean(in);
                }

                @Override
                public GoodsBean[] newArray(int size) {
                    return new GoodsBean[size];
                }
            };

        }

        public static class OrderStatusBean implements Parcelable {

            private String orderId;

            public OrderStatusBean() {
            }

            protected OrderStatusBean(Parcel in) {
                orderId = in.readString();
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(orderId);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<OrderStatusBean> CREATOR = new Creator<OrderStatusBean>() {
                @Override
                public OrderStatusBean createFromParcel(Parcel in) {
                    return new OrderStatusBean(in);
                }

                @Override
                public OrderStatusBean[] newArray(int size) {
                    return new OrderStatusBean[size];
                }
            };

        }

        public static class GoodsOfferDetailBean implements Parcelable {

            private String id;
            private String truckNo;
            private String truckId;
            private String driverOfferArrivePayment;
            private String driverOfferPrice;
            private String vehicleTypeName;
            private String trailerNo;
            private String trailerId;

            public GoodsOfferDetailBean() {
            }

            protected GoodsOfferDetailBean(Parcel in) {
                id = in.readString();
                truckNo = in.readString();
                truckId = in.readString();
                driverOfferArrivePayment = in.readString();
                driverOfferPrice = in.readString();
                vehicleTypeName = in.readString();
                trailerNo = in.readString();
                trailerId = in.readString();
            }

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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(truckNo);
                dest.writeString(truckId);
                dest.writeString(driverOfferArrivePayment);
                dest.writeString(driverOfferPrice);
                dest.writeString(vehicleTypeName);
                dest.writeString(trailerNo);
                dest.writeString(trailerId);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<GoodsOfferDetailBean> CREATOR = new Creator<GoodsOfferDetailBean>() {
                @Override
                public GoodsOfferDetailBean createFromParcel(Parcel in) {
                    return new GoodsOfferDetailBean(in);
                }

                @Override
                public GoodsOfferDetailBean[] newArray(int size) {
                    return new GoodsOfferDetailBean[size];
                }
            };

        }

    }
}
