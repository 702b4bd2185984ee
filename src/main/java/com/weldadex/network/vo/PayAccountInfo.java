package com.weldadex.network.vo;

public class PayAccountInfo {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
