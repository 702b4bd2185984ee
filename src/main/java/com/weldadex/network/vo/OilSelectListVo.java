package com.weldadex.network.vo;

/**
 * Oil stations to choose from.
 */
public class OilSelectListVo {

    public static class DataBean {



    }
}
