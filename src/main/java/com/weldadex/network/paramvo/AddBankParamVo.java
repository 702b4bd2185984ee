package com.weldadex.network.paramvo;

import com.weldadex.network.api.PayeeApi;

/**
 * Request of PayeeApi.addBank: binds a bank card to a payee.
 */
public class AddBankParamVo {

    private String payeeId;
    private String bankCard;
    private String idCard;
    private String openBank;
    private String payeeName;
    private String driverName;
    private String driverIdCard;
    private String bankCardPic;
    private String bankCity;
    private String driverId;

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverIdCard(String driverIdCard) {
        this.driverIdCard = driverIdCard;
    }

    public void setBankCardPic(String bankCardPic) {
        this.bankCardPic = bankCardPic;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
