package com.weldadex.network.vo;

/**
 * Freight income totals of a month.
 */
public class PriceSumVo {


}
