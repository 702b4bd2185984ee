package com.weldadex.network.vo;

/**
 * An oil/LNG card balance.
 */
public class BalanceVo {


}
