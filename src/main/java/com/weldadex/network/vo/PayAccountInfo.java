package com.weldadex.network.vo;

/**
 * The wallet account (balance).
 */
public class PayAccountInfo {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
