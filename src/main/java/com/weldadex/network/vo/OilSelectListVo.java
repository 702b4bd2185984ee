package com.weldadex.network.vo;

public class OilSelectListVo {

    public static class DataBean {



    }
}
