package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Detail of a waybill: route, goods, prices and payments, load/unload data and photos.
 * status: 0 to be loaded, 1 in transit, 2 unloaded ... 6 cancelled.
 */
public class OrderListDetailVo {

    private String startCityName;
    private String endCityName;
    private int status;
    private String createTime;
    private String deliveryUser;
    private String deliveryMobile;
    private String startAddress;
    private String startAddressDetail;
    private String receiptUser;
    private String receiptMobile;
    private String endAddress;
    private String endAddressDetail;
    private String loadingPrice;
    private String unloadingPrice;
    private Object truck;
    private String truckNo;
    private DriverBean driver;
    private String goodsName;
    private String goodsUnit;
    private String loadingAmount;
    private String unloadAmount;
    private String cargo;
    private String cargoUnit;
    private String realCargo;
    private String price;
    private String deliveryRemark;
    private ArrayList<LoadingPhoto> loadingPhotos;
    private ArrayList<UnloadPhoto> unloadPhotos;
    private String realTotalPrice;
    private String loadingTime;
    private String unloadTime;
    private String autoGenerateWeightNote;
    private ArrayList<WlWaybillShortTransportVosBean> wlWaybillShortTransportVos;
    private Integer shortTransportPhotoType;
    private Integer biddingFlag;
    private String waybillId;
    private double startAddressLatitude;
    private double startAddressLongitude;
    private String mapStartAddress;
    private String startCountyCode;
    private double endAddressLatitude;
    private double endAddressLongitude;
    private String mapEndAddress;
    private String endCountyCode;
    private String businessType;
    private Integer freightCycle;
    private int insuranceBuy;
    private String policyNo;
    private String policyVoucherUrl;
    private String bindingPrice;
    private String driverTotalPrice;
    private String realDriverCashPrice;
    private String realDriverOilPrice;
    private String realDriverLNGPrice;
    private String oilPayment;
    private String lngPayment;
    private int oilPaymentStatus;
    private int lngPaymentStatus;
    private String firstPayment;
    private String arrivePayment;
    private String receiptPayment;
    private int firstPaymentStatus;
    private int arrivePaymentStatus;
    private int receiptPaymentStatus;
    private String loadingLatitude;
    private String loadingLongitude;
    private double punchRange;
    private String unloadLatitude;
    private String unloadLongitude;
    private Double startLongitude;
    private Double startLatitude;
    private Double endLongitude;
    private Double endLatitude;

    public String getStartCityName() {
        return startCityName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getLoadingPrice() {
        return loadingPrice;
    }

    public String getUnloadingPrice() {
        return unloadingPrice;
    }

    public Object getTruck() {
        return truck;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getLoadingAmount() {
        return loadingAmount;
    }

    public String getUnloadAmount() {
        return unloadAmount;
    }

    public String getCargo() {
        return cargo;
    }

    public String getCargoUnit() {
        return cargoUnit;
    }

    public String getRealCargo() {
        return realCargo;
    }

    public String getPrice() {
        return price;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public ArrayList<LoadingPhoto> getLoadingPhotos() {
        return loadingPhotos;
    }

    public ArrayList<UnloadPhoto> getUnloadPhotos() {
        return unloadPhotos;
    }

    public String getRealTotalPrice() {
        return realTotalPrice;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public String getUnloadTime() {
        return unloadTime;
    }

    public String getAutoGenerateWeightNote() {
        return autoGenerateWeightNote;
    }

    public ArrayList<WlWaybillShortTransportVosBean> getWlWaybillShortTransportVos() {
        return wlWaybillShortTransportVos;
    }

    public Integer getShortTransportPhotoType() {
        return shortTransportPhotoType;
    }

    public Integer getBiddingFlag() {
        return biddingFlag;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public double getStartAddressLatitude() {
        return startAddressLatitude;
    }

    public double getStartAddressLongitude() {
        return startAddressLongitude;
    }

    public String getMapStartAddress() {
        return mapStartAddress;
    }

    public String getStartCountyCode() {
        return startCountyCode;
    }

    public double getEndAddressLatitude() {
        return endAddressLatitude;
    }

    public double getEndAddressLongitude() {
        return endAddressLongitude;
    }

    public String getMapEndAddress() {
        return mapEndAddress;
    }

    public String getEndCountyCode() {
        return endCountyCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public Integer getFreightCycle() {
        return freightCycle;
    }

    public int getInsuranceBuy() {
        return insuranceBuy;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getPolicyVoucherUrl() {
        return policyVoucherUrl;
    }

    public String getBindingPrice() {
        return bindingPrice;
    }

    public String getDriverTotalPrice() {
        return driverTotalPrice;
    }

    public String getRealDriverCashPrice() {
        return realDriverCashPrice;
    }

    public String getRealDriverOilPrice() {
        return realDriverOilPrice;
    }

    public String getRealDriverLNGPrice() {
        return realDriverLNGPrice;
    }

    public String getOilPayment() {
        return oilPayment;
    }

    public String getLngPayment() {
        return lngPayment;
    }

    public int getOilPaymentStatus() {
        return oilPaymentStatus;
    }

    public int getLngPaymentStatus() {
        return lngPaymentStatus;
    }

    public String getFirstPayment() {
        return firstPayment;
    }

    public String getArrivePayment() {
        return arrivePayment;
    }

    public String getReceiptPayment() {
        return receiptPayment;
    }

    public int getFirstPaymentStatus() {
        return firstPaymentStatus;
    }

    public int getArrivePaymentStatus() {
        return arrivePaymentStatus;
    }

    public int getReceiptPaymentStatus() {
        return receiptPaymentStatus;
    }

    public String getLoadingLatitude() {
        return loadingLatitude;
    }

    public String getLoadingLongitude() {
        return loadingLongitude;
    }

    public double getPunchRange() {
        return punchRange;
    }

    public String getUnloadLatitude() {
        return unloadLatitude;
    }

    public String getUnloadLongitude() {
        return unloadLongitude;
    }

    public Double getStartLongitude() {
        return startLongitude;
    }

    public Double getStartLatitude() {
        return startLatitude;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public static class WlWaybillShortTransportVosBean implements Parcelable {

        private String loadingPhoto;
        private String unloadPhoto;
        private String loadingAmount;
        private String unloadAmount;
        private String loadingTime;
        private String unloadTime;

        public WlWaybillShortTransportVosBean() {
        }

        protected WlWaybillShortTransportVosBean(Parcel in) {
            loadingPhoto = in.readString();
            unloadPhoto = in.readString();
            loadingAmount = in.readString();
            unloadAmount = in.readString();
            loadingTime = in.readString();
            unloadTime = in.readString();
        }

        public String getLoadingPhoto() {
            return loadingPhoto;
        }

        public void setLoadingPhoto(String loadingPhoto) {
            this.loadingPhoto = loadingPhoto;
        }

        public String getUnloadPhoto() {
            return unloadPhoto;
        }

        public void setUnloadPhoto(String unloadPhoto) {
            this.unloadPhoto = unloadPhoto;
        }

        public String getLoadingAmount() {
            return loadingAmount;
        }

        public void setLoadingAmount(String loadingAmount) {
            this.loadingAmount = loadingAmount;
        }

        public String getUnloadAmount() {
            return unloadAmount;
        }

        public void setUnloadAmount(String unloadAmount) {
            this.unloadAmount = unloadAmount;
        }

        public String getLoadingTime() {
            return loadingTime;
        }

        public void setLoadingTime(String loadingTime) {
            this.loadingTime = loadingTime;
        }

        public String getUnloadTime() {
            return unloadTime;
        }

        public void setUnloadTime(String unloadTime) {
            this.unloadTime = unloadTime;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(loadingPhoto);
            dest.writeString(unloadPhoto);
            dest.writeString(loadingAmount);
            dest.writeString(unloadAmount);
            dest.writeString(loadingTime);
            dest.writeString(unloadTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WlWaybillShortTransportVosBean> CREATOR = new Creator<WlWaybillShortTransportVosBean>() {
            @Override
            public WlWaybillShortTransportVosBean createFromParcel(Parcel in) {
                return new WlWaybillShortTransportVosBean(in);
            }

            @Override
            public WlWaybillShortTransportVosBean[] newArray(int size) {
                return new WlWaybillShortTransportVosBean[size];
            }
        };

    }

    public static class LoadingPhoto implements Parcelable {

        private String path;

        public LoadingPhoto() {
        }

        protected LoadingPhoto(Parcel in) {
            path = in.readString();
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LoadingPhoto> CREATOR = new Creator<LoadingPhoto>() {
            @Override
            public LoadingPhoto createFromParcel(Parcel in) {
                return new LoadingPhoto(in);
            }

            @Override
            public LoadingPhoto[] newArray(int size) {
                return new LoadingPhoto[size];
            }
        };

    }

    public static class UnloadPhoto implements Parcelable {

        private String path;

        public UnloadPhoto() {
        }

        protected UnloadPhoto(Parcel in) {
            path = in.readString();
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UnloadPhoto> CREATOR = new Creator<UnloadPhoto>() {
            @Override
            public UnloadPhoto createFromParcel(Parcel in) {
                return new UnloadPhoto(in);
            }

            @Override
            public UnloadPhoto[] newArray(int size) {
                return new UnloadPhoto[size];
            }
        };

    }
}
