package com.weldadex.network.vo;

import java.util.List;

/**
 * Detail of a Haier waybill.
 */
public class HaierOrderListDetailVo {

    private int status;
    private String createTime;
    private String consignor;
    private String placeOfLoading;
    private String consignee;
    private String goodsReceiptPlace;
    private String vehicleNumber;
    private String driverName;
    private String descriptionOfGoods;
    private String remark;
    private List<LoadingPhotosBean> loadingPhotos;
    private List<UnloadPhotosBean> unloadPhotos;
    private String totalMonetaryAmount;
    private String despatchActualDateTime;
    private String goodsReceiptDateTime;

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getConsignor() {
        return consignor;
    }

    public String getPlaceOfLoading() {
        return placeOfLoading;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getGoodsReceiptPlace() {
        return goodsReceiptPlace;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDescriptionOfGoods() {
        return descriptionOfGoods;
    }

    public String getRemark() {
        return remark;
    }

    public List<LoadingPhotosBean> getLoadingPhotos() {
        return loadingPhotos;
    }

    public List<UnloadPhotosBean> getUnloadPhotos() {
        return unloadPhotos;
    }

    public String getTotalMonetaryAmount() {
        return totalMonetaryAmount;
    }

    public String getDespatchActualDateTime() {
        return despatchActualDateTime;
    }

    public String getGoodsReceiptDateTime() {
        return goodsReceiptDateTime;
    }

    public static class LoadingPhotosBean {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

    }

    public static class UnloadPhotosBean {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

    }
}
