package com.weldadex.network.vo;

public class OrderListDetailVo {

    private String startCityName;
    private String endCityName;
    private String status;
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
    private String truck;
    private String truckNo;
    private String driver;
    private String goodsName;
    private String goodsUnit;
    private String loadingAmount;
    private String unloadAmount;
    private String cargo;
    private String cargoUnit;
    private String realCargo;
    private String price;
    private String deliveryRemark;
    private String loadingPhotos;
    private String unloadPhotos;
    private String realTotalPrice;
    private String loadingTime;
    private String unloadTime;
    private String autoGenerateWeightNote;
    private String wlWaybillShortTransportVos;
    private String shortTransportPhotoType;
    private String biddingFlag;
    private String waybillId;
    private String startAddressLatitude;
    private String startAddressLongitude;
    private String mapStartAddress;
    private String startCountyCode;
    private String endAddressLatitude;
    private String endAddressLongitude;
    private String mapEndAddress;
    private String endCountyCode;
    private String businessType;
    private String freightCycle;
    private String insuranceBuy;
    private String policyNo;
    private String policyVoucherUrl;
    private String bindingPrice;
    private String driverTotalPrice;
    private String realDriverCashPrice;
    private String realDriverOilPrice;
    private String realDriverLNGPrice;
    private String oilPayment;
    private String lngPayment;
    private String oilPaymentStatus;
    private String lngPaymentStatus;
    private String firstPayment;
    private String arrivePayment;
    private String receiptPayment;
    private String firstPaymentStatus;
    private String arrivePaymentStatus;
    private String receiptPaymentStatus;
    private String loadingLatitude;
    private String loadingLongitude;
    private String punchRange;
    private String unloadLatitude;
    private String unloadLongitude;
    private String startLongitude;
    private String startLatitude;
    private String endLongitude;
    private String endLatitude;

    public String getStartCityName() {
        return startCityName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public String getStatus() {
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

    public String getTruck() {
        return truck;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getDriver() {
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

    public String getLoadingPhotos() {
        return loadingPhotos;
    }

    public String getUnloadPhotos() {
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

    public String getWlWaybillShortTransportVos() {
        return wlWaybillShortTransportVos;
    }

    public String getShortTransportPhotoType() {
        return shortTransportPhotoType;
    }

    public String getBiddingFlag() {
        return biddingFlag;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public String getStartAddressLatitude() {
        return startAddressLatitude;
    }

    public String getStartAddressLongitude() {
        return startAddressLongitude;
    }

    public String getMapStartAddress() {
        return mapStartAddress;
    }

    public String getStartCountyCode() {
        return startCountyCode;
    }

    public String getEndAddressLatitude() {
        return endAddressLatitude;
    }

    public String getEndAddressLongitude() {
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

    public String getFreightCycle() {
        return freightCycle;
    }

    public String getInsuranceBuy() {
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

    public String getOilPaymentStatus() {
        return oilPaymentStatus;
    }

    public String getLngPaymentStatus() {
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

    public String getFirstPaymentStatus() {
        return firstPaymentStatus;
    }

    public String getArrivePaymentStatus() {
        return arrivePaymentStatus;
    }

    public String getReceiptPaymentStatus() {
        return receiptPaymentStatus;
    }

    public String getLoadingLatitude() {
        return loadingLatitude;
    }

    public String getLoadingLongitude() {
        return loadingLongitude;
    }

    public String getPunchRange() {
        return punchRange;
    }

    public String getUnloadLatitude() {
        return unloadLatitude;
    }

    public String getUnloadLongitude() {
        return unloadLongitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public static class WlWaybillShortTransportVosBean {

        private String loadingPhoto;
        private String unloadPhoto;
        private String loadingAmount;
        private String unloadAmount;
        private String loadingTime;
        private String unloadTime;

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

    }

    public static class LoadingPhoto {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

    }

    public static class UnloadPhoto {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

    }
}
