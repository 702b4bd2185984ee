/*
 * Holds one page of listed records: paging counters plus a list of ListBean rows, each a flat set
 * of strings, numbers and boxed values with getters and setters. Only ListBean implements Android
 * Parcelable, so single rows can be passed between components but the page wrapper cannot.
 * writeToParcel flattens a row, and the Parcel constructor, reached through CREATOR, rebuilds it.
 * Both walk the same fixed field sequence, which differs from declaration order, so a new field
 * must be written and read at the same position in both. No setter validates or converts its
 * value.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable itself, unlike its nested row type, so a whole page cannot go into a Parcel as
 * one object; only its rows can.
 */
public class OrderListVo {

    /**
     * Paging counters are stored exactly as set; nothing here derives pages from total and
     * pageSize or checks them against the size of list.
     */
    private int pageNo;
    private int pageSize;
    private int pages;
    private int total;
    /**
     * Stays null until setList is called, so callers iterating it must handle null as well as an
     * empty list.
     */
    private List<ListBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the held list itself, so changes made through the returned reference are seen by
     * this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference without copying; null is accepted.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the page. Its parcel form covers every declared instance field as a positional
     * stream with no field names, so reader and writer must agree on the order and type of each
     * entry.
     */
    public static class ListBean implements Parcelable {

        private String startAddress;
        private String endCityName;
        private String waybillId;
        private String driverMobile;
        private String driverName;
        private String startAddressDetail;
        private String orderId;
        /**
         * Primitive int, so a missing value reads as 0 rather than null; it travels through
         * writeInt and readInt.
         */
        private int status;
        private String endAddress;
        private String goodsName;
        private String deliveryUser;
        private String ownerCompanyName;
        private String deliveryMobile;
        private String dispatchTime;
        private String loadingTime;
        private String unloadTime;
        /**
         * Primitive double written with writeDouble; unlike the boxed coordinates it cannot
         * represent an absent value and defaults to 0.0.
         */
        private double waybillAmount;
        /**
         * Quantities and several prices, such as price, realTotalPrice, driverTotalPrice and
         * bindingPrice, are kept as strings, so any arithmetic needs parsing by the caller; the
         * parcel copies them verbatim.
         */
        private String loadingAmount;
        private String unloadAmount;
        private String startCityName;
        private String endAddressDetail;

        private String auditStatus;//运单状态 ‘审核中’,
        private String realCargo;
        private String ownerCompanyId;//业主公司ID
        private String ownerAccountId;//业主ID
        private String driverId;//司机ID
        private String truckId;//车辆ID
        private String truckNo;
        private String price;
        private String isRisk;//是否风控单
        private String goodsUnit;//货物单位
        /**
         * Boxed Integer fields like this one may be null; the parcel code uses writeValue and
         * readValue for them so null survives the round trip, which writeInt could not do.
         */
        private Integer cargoUnit;     //货物单位 0=吨、1=千克
        private String realTotalPrice;//总费用
        private Integer driverEvaluateStatus;
        /*是否投保，1投保，2不投保*/
        private int insurance;
        /*是否回传'运单金额',*/
        private int umInsurance;
        /*''货主是否保险购买标识''*/
        private int insuranceBuy;
        /*是否让司机自定义货物总量 0 否   1是*/
        private int payBatch;

        /**
         * Region codes are plain strings carried next to the city names; nothing here links a code
         * to its name.
         */
        private String startProvinceCode;
        private String startCityCode;
        private String startCountyCode;
        private String endProvinceCode;
        private String endCityCode;
        private String endCountyCode;

        /**
         * Primitive, so a row with no settlement data reads as 0, a value outside the codes listed
         * beside it.
         */
        private int settlementStatus;//1.部分支付 2.支付完成 3.支付金额退款

        private String settlementId;//结算批次



        private String sysSource;//订单来源

        /**
         * Held as a String although the listed codes are digits, so comparisons must be against
         * strings such as "1", not ints.
         */
        private String businessType;    //"业务类型（数据字典值：order_business_type） 0=物流公司、1=业主、2=转发、3=实名制、4=转发回单(业主)、5=转发回单(货运)"

        private Integer shortTransportPhotoType;

        private Integer truckInfoFlag;    //回单方式 0否1是

        /**
         * 是否开启自动点位打卡 0否、1是
         */
        private Integer automaticClockingFlag;

        /**
         * 是否是竞价单 0普通单 1竞价单
         */
        private String biddingFlag;

        /**
         * 司机总价
         */
        private String driverTotalPrice;

        /**
         * 装货地 经度
         */
        private Double startLongitude;

        /**
         * 装货地 纬度
         */
        private Double startLatitude;

        /**
         * 卸货地 经度
         */
        private Double endLongitude;

        /**
         * 卸货地 纬度
         */
        private Double endLatitude;

        /**
         * 绑定价格
         */
        private String bindingPrice;


        /**
         * 抢点打卡时间
         */
        private String loadingGraspTime;





        // ************************接单列表字段******************************

        public String getOwnerCompanyName() {
            return ownerCompanyName;
        }

        public void setOwnerCompanyName(String ownerCompanyName) {
            this.ownerCompanyName = ownerCompanyName;
        }

        // ************************接单列表字段******************************


        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public String getWaybillId() {
            return waybillId;
        }

        public void setWaybillId(String waybillId) {
            this.waybillId = waybillId;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public void setStartAddressDetail(String startAddressDetail) {
            this.startAddressDetail = startAddressDetail;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getDeliveryUser() {
            return deliveryUser;
        }

        public void setDeliveryUser(String deliveryUser) {
            this.deliveryUser = deliveryUser;
        }

        public String getDeliveryMobile() {
            return deliveryMobile;
        }

        public void setDeliveryMobile(String deliveryMobile) {
            this.deliveryMobile = deliveryMobile;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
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

        public double getWaybillAmount() {
            return waybillAmount;
        }

        public void setWaybillAmount(double waybillAmount) {
            this.waybillAmount = waybillAmount;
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

        public String getStartCityName() {
            return startCityName;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getRealCargo() {
            return realCargo;
        }

        public void setRealCargo(String realCargo) {
            this.realCargo = realCargo;
        }

        public String getOwnerCompanyId() {
            return ownerCompanyId;
        }

        public void setOwnerCompanyId(String ownerCompanyId) {
            this.ownerCompanyId = ownerCompanyId;
        }

        public String getOwnerAccountId() {
            return ownerAccountId;
        }

        public void setOwnerAccountId(String ownerAccountId) {
            this.ownerAccountId = ownerAccountId;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getTruckId() {
            return truckId;
        }

        public void setTruckId(String truckId) {
            this.truckId = truckId;
        }

        public String getTruckNo() {
            return truckNo;
        }

        public void setTruckNo(String truckNo) {
            this.truckNo = truckNo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getEndAddressDetail() {
            return endAddressDetail;
        }

        public void setEndAddressDetail(String endAddressDetail) {
            this.endAddressDetail = endAddressDetail;
        }

        public String getIsRisk() {
            return isRisk;
        }

        public void setIsRisk(String isRisk) {
            this.isRisk = isRisk;
        }


        public String getGoodsUnit() {
            return goodsUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        /**
         * May return null; unboxing it into an int without a null check throws
         * NullPointerException.
         */
        public Integer getCargoUnit() {
            return cargoUnit;
        }

        public void setCargoUnit(Integer cargoUnit) {
            this.cargoUnit = cargoUnit;
        }

        public String getRealTotalPrice() {
            return realTotalPrice;
        }

        public void setRealTotalPrice(String realTotalPrice) {
            this.realTotalPrice = realTotalPrice;
        }

        public Integer getDriverEvaluateStatus() {
            return driverEvaluateStatus;
        }

        public void setDriverEvaluateStatus(Integer driverEvaluateStatus) {
            this.driverEvaluateStatus = driverEvaluateStatus;
        }
        public int getInsurance() {
            return insurance;
        }

        public void setInsurance(int insurance) {
            this.insurance = insurance;
        }

        public int getUmInsurance() {
            return umInsurance;
        }

        public void setUmInsurance(int umInsurance) {
            this.umInsurance = umInsurance;
        }

        public int getInsuranceBuy() {
            return insuranceBuy;
        }

        public void setInsuranceBuy(int insuranceBuy) {
            this.insuranceBuy = insuranceBuy;
        }

        public int getPayBatch() {
            return payBatch;
        }

        public void setPayBatch(int payBatch) {
            this.payBatch = payBatch;
        }


        public int getSettlementStatus() {
            return settlementStatus;
        }

        public void setSettlementStatus(int settlementStatus) {
            this.settlementStatus = settlementStatus;
        }



        public String getStartProvinceCode() {
            return startProvinceCode;
        }

        public void setStartProvinceCode(String startProvinceCode) {
            this.startProvinceCode = startProvinceCode;
        }

        public String getStartCityCode() {
            return startCityCode;
        }

        public void setStartCityCode(String startCityCode) {
            this.startCityCode = startCityCode;
        }

        public String getStartCountyCode() {
            return startCountyCode;
        }

        public void setStartCountyCode(String startCountyCode) {
            this.startCountyCode = startCountyCode;
        }

        public String getEndProvinceCode() {
            return endProvinceCode;
        }

        public void setEndProvinceCode(String endProvinceCode) {
            this.endProvinceCode = endProvinceCode;
        }

        public String getEndCityCode() {
            return endCityCode;
        }

        public void setEndCityCode(String endCityCode) {
            this.endCityCode = endCityCode;
        }

        public String getEndCountyCode() {
            return endCountyCode;
        }

        public void setEndCountyCode(String endCountyCode) {
            this.endCountyCode = endCountyCode;
        }

        public String getSettlementId() {
            return settlementId;
        }

        public void setSettlementId(String settlementId) {
            this.settlementId = settlementId;
        }


        public String getSysSource() {
            return sysSource;
        }

        public void setSysSource(String sysSource) {
            this.sysSource = sysSource;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public Integer getShortTransportPhotoType() {
            return shortTransportPhotoType;
        }

        public void setShortTransportPhotoType(Integer shortTransportPhotoType) {
            this.shortTransportPhotoType = shortTransportPhotoType;
        }

        public Integer getTruckInfoFlag() {
            return truckInfoFlag;
        }

        public void setTruckInfoFlag(Integer truckInfoFlag) {
            this.truckInfoFlag = truckInfoFlag;
        }

        public Integer getAutomaticClockingFlag() {
            return automaticClockingFlag;
        }

        public void setAutomaticClockingFlag(Integer automaticClockingFlag) {
            this.automaticClockingFlag = automaticClockingFlag;
        }

        public String getBiddingFlag() {
            return biddingFlag;
        }

        public void setBiddingFlag(String biddingFlag) {
            this.biddingFlag = biddingFlag;
        }

        public String getDriverTotalPrice() {
            return driverTotalPrice;
        }

        public void setDriverTotalPrice(String driverTotalPrice) {
            this.driverTotalPrice = driverTotalPrice;
        }

        /**
         * Null when no coordinate was set; unboxing it to a double without a null check throws
         * NullPointerException.
         */
        public Double getStartLongitude() {
            return startLongitude;
        }

        public void setStartLongitude(Double startLongitude) {
            this.startLongitude = startLongitude;
        }

        public Double getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(Double startLatitude) {
            this.startLatitude = startLatitude;
        }

        public Double getEndLongitude() {
            return endLongitude;
        }

        public void setEndLongitude(Double endLongitude) {
            this.endLongitude = endLongitude;
        }

        public Double getEndLatitude() {
            return endLatitude;
        }

        public void setEndLatitude(Double endLatitude) {
            this.endLatitude = endLatitude;
        }

        public String getBindingPrice() {
            return bindingPrice;
        }

        public void setBindingPrice(String bindingPrice) {
            this.bindingPrice = bindingPrice;
        }

        /**
         * Writes strings with writeString, primitives with writeInt or writeDouble, and boxed
         * numbers with writeValue; flags is ignored. The sequence must mirror the Parcel
         * constructor entry by entry: moving, removing or retyping one write shifts every later
         * read, so later fields receive wrong values or a cast fails.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // orderId leads the stream, matching the first read in the constructor.
            dest.writeString(this.orderId);
            dest.writeString(this.waybillId);
            dest.writeString(this.startAddress);
            dest.writeString(this.startCityName);
            dest.writeString(this.startAddressDetail);
            dest.writeString(this.endAddress);
            dest.writeString(this.endCityName);
            dest.writeString(this.endAddressDetail);
            dest.writeString(this.goodsName);
            dest.writeString(this.deliveryUser);
            dest.writeString(this.ownerCompanyName);
            dest.writeString(this.deliveryMobile);
            dest.writeString(this.driverName);
            dest.writeString(this.driverMobile);
            dest.writeString(this.truckNo);
            dest.writeString(this.dispatchTime);
            dest.writeString(this.loadingTime);
            dest.writeString(this.unloadTime);
            // The only double in the stream; readDouble at the same position restores it.
            dest.writeDouble(this.waybillAmount);
            dest.writeString(this.loadingAmount);
            dest.writeString(this.unloadAmount);
            // status is written here, well after its declaration, and must be read at the same
            // point.
            dest.writeInt(this.status);
            dest.writeString(this.auditStatus);
            dest.writeString(this.realCargo);
            dest.writeString(this.ownerCompanyId);
            dest.writeString(this.ownerAccountId);
            dest.writeString(this.driverId);
            dest.writeString(this.truckId);
            dest.writeString(this.price);
            dest.writeString(this.isRisk);
            dest.writeString(this.goodsUnit);
            // writeValue stores a type tag before the value, or a null marker, so a null cargoUnit
            // comes back as null.
            dest.writeValue(this.cargoUnit);
            dest.writeString(this.realTotalPrice);
            dest.writeValue(this.driverEvaluateStatus);
            dest.writeString(this.startProvinceCode);
            dest.writeString(this.startCityCode);
            dest.writeString(this.startCountyCode);
            dest.writeString(this.endProvinceCode);
            dest.writeString(this.endCityCode);
            dest.writeString(this.endCountyCode);
            dest.writeInt(this.settlementStatus);
            dest.writeString(this.settlementId);
            // insurance, insuranceBuy, umInsurance and payBatch are written in this order, which
            // differs from their declaration order; the constructor reads them in the same order.
            dest.writeInt(this.insurance);
            dest.writeInt(this.insuranceBuy);
            dest.writeInt(this.umInsurance);
            dest.writeInt(this.payBatch);
            dest.writeString(this.sysSource);
            dest.writeString(this.businessType);
            dest.writeValue(this.shortTransportPhotoType);
            dest.writeValue(this.truckInfoFlag);
            dest.writeValue(this.automaticClockingFlag);
            dest.writeString(this.biddingFlag);
            dest.writeString(this.driverTotalPrice);
            // Coordinates are boxed Doubles sent through writeValue, so an unset position stays
            // null instead of becoming 0.0.
            dest.writeValue(this.startLongitude);
            dest.writeValue(this.startLatitude);
            dest.writeValue(this.endLongitude);
            dest.writeValue(this.endLatitude);
            dest.writeString(this.bindingPrice);
            // Last entry. Appending a new field after it here, and reading it at the end of the
            // constructor, leaves every existing position unchanged.
            dest.writeString(this.loadingGraspTime);
        }

        /**
         * Leaves every reference field null and every primitive at zero; rows built this way are
         * filled through the setters.
         */
        public ListBean() {
        }

        /**
         * Rebuilds a row by reading the parcel back in exactly the order writeToParcel wrote it;
         * CREATOR calls this constructor for each row taken from a Parcel.
         */
        protected ListBean(Parcel in) {
            this.orderId = in.readString();
            this.waybillId = in.readString();
            this.startAddress = in.readString();
            this.startCityName = in.readString();
            this.startAddressDetail = in.readString();
            this.endAddress = in.readString();
            this.endCityName = in.readString();
            this.endAddressDetail = in.readString();
            this.goodsName = in.readString();
            this.deliveryUser = in.readString();
            this.ownerCompanyName = in.readString();
            this.deliveryMobile = in.readString();
            this.driverName = in.readString();
            this.driverMobile = in.readString();
            this.truckNo = in.readString();
            this.dispatchTime = in.readString();
            this.loadingTime = in.readString();
            this.unloadTime = in.readString();
            // Must stay a readDouble at this position to match writeDouble; reading it as a string
            // would shift everything after it.
            this.waybillAmount = in.readDouble();
            this.loadingAmount = in.readString();
            this.unloadAmount = in.readString();
            this.status = in.readInt();
            this.auditStatus = in.readString();
            this.realCargo = in.readString();
            this.ownerCompanyId = in.readString();
            this.ownerAccountId = in.readString();
            this.driverId = in.readString();
            this.truckId = in.readString();
            this.price = in.readString();
            this.isRisk = in.readString();
            this.goodsUnit = in.readString();
            // readValue returns Object, so the cast to Integer is needed; a null written by
            // writeValue reads back as null, and casting null passes.
            this.cargoUnit = (Integer) in.readValue(Integer.class.getClassLoader());
            this.realTotalPrice = in.readString();
            this.driverEvaluateStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            this.startProvinceCode = in.readString();
            this.startCityCode = in.readString();
            this.startCountyCode = in.readString();
            this.endProvinceCode = in.readString();
            this.endCityCode = in.readString();
            this.endCountyCode = in.readString();
            this.settlementStatus = in.readInt();
            this.settlementId = in.readString();
            // All four of these are ints, so swapping any two reads would not fail but would
            // silently exchange their values; for example, insuranceBuy would land in umInsurance.
            this.insurance = in.readInt();
            this.insuranceBuy = in.readInt();
            this.umInsurance = in.readInt();
            this.payBatch = in.readInt();
            this.sysSource = in.readString();
            this.businessType = in.readString();
            this.shortTransportPhotoType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.truckInfoFlag = (Integer) in.readValue(Integer.class.getClassLoader());
            this.automaticClockingFlag = (Integer) in.readValue(Integer.class.getClassLoader());
            this.biddingFlag = in.readString();
            this.driverTotalPrice = in.readString();
            // The cast restores the boxed Double; a null written by writeValue reads back as null.
            this.startLongitude = (Double) in.readValue(Double.class.getClassLoader());
            this.startLatitude = (Double) in.readValue(Double.class.getClassLoader());
            this.endLongitude = (Double) in.readValue(Double.class.getClassLoader());
            this.endLatitude = (Double) in.readValue(Double.class.getClassLoader());
            this.bindingPrice = in.readString();
            // Final read, pairing with the last write, so the row's entries are consumed up to the
            // point where writing stopped.
            this.loadingGraspTime = in.readString();
        }

        /**
         * Returns 0 because no entry written by writeToParcel is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this static field by name to rebuild rows from a Parcel, so it must stay
         * public static final and be named CREATOR.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which consumes this row's entries from
                // source.
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new ListBean[size];
            }
        };

        /**
         * Declared after CREATOR, but its field is still part of the parcel, as the last entry.
         */
        public String getLoadingGraspTime() {
            return loadingGraspTime;
        }

        public void setLoadingGraspTime(String loadingGraspTime) {
            this.loadingGraspTime = loadingGraspTime;
        }
    }


}
