package com.weldadex.network.vo;

public class MsCityInfoBeanVo {

    private String divisionName;
    private String divisionCode;

    public String getDivisionName() {
        return divisionName;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }
}
