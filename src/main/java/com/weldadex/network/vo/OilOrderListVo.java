package com.weldadex.network.vo;

public class OilOrderListVo {


}
