package com.weldadex.network.vo;

/**
 * An oil/LNG card balance.
 */
public class BalanceVo {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
