package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order as offered to the driver (from its QR code or the goods source), before it is taken.
 */
public class OrderDetailVo implements Parcelable {

    private GoodsBean goods;
    private PublishCompanyBean publishCompany;
    private String orderId;

    public OrderDetailVo() {
    }

    protected OrderDetailVo(Parcel in) {
        goods = in.readParcelable(GoodsBean.class.getClassLoader());
        publishCompany = in.readParcelable(PublishCompanyBean.class.getClassLoader());
        orderId = in.readString();
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public PublishCompanyBean getPublishCompany() {
        return publishCompany;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(goods, flags);
        dest.writeParcelable(publishCompany, flags);
        dest.writeString(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderDetailVo> CREATOR = new Creator<OrderDetailVo>() {
        @Override
        public OrderDetailVo createFromParcel(Parcel in) {
            return new OrderDetailVo(in);
        }

        @Override
        public OrderDetailVo[] newArray(int size) {
            return new OrderDetailVo[size];
        }
    };

    public static class GoodsBean implements Parcelable {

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

        public GoodsBean() {
        }

        protected GoodsBean(Parcel in) {
            businessType = in.readString();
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
            cargo = in.readString();
            cargoUnit = in.readString();
            price = in.readString();
            loadingPrice = in.readString();
            unloadingPrice = in.readString();
        }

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(businessType);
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
            dest.writeString(cargo);
            dest.writeString(cargoUnit);
            dest.writeString(price);
            dest.writeString(loadingPrice);
            dest.writeString(unloadingPrice);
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

    public static class PublishCompanyBean implements Parcelable {

        private Integer freightCycle;

        public PublishCompanyBean() {
        }

        protected PublishCompanyBean(Parcel in) {
            freightCycle = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public Integer getFreightCycle() {
            return freightCycle;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(freightCycle);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PublishCompanyBean> CREATOR = new Creator<PublishCompanyBean>() {
            @Override
            public PublishCompanyBean createFromParcel(Parcel in) {
                return new PublishCompanyBean(in);
            }

            @Override
            public PublishCompanyBean[] newArray(int size) {
                return new PublishCompanyBean[size];
            }
        };

    }
}
