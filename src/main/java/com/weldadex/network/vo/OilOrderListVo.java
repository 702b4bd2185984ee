package com.weldadex.network.vo;

/**
 * A page of oil orders.
 */
public class OilOrderListVo {


}
