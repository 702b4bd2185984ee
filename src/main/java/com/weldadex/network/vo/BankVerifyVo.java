package com.weldadex.network.vo;

import com.weldadex.network.api.PayeeApi;

/**
 * Reply of PayeeApi.bankVerify.
 */
public class BankVerifyVo {


}
