package com.weldadex.network.vo;

/**
 * The driver's own rating.
 */
public class EvaluateVo {


}
