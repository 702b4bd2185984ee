package com.weldadex.network.vo;

/**
 * An oil station.
 */
public class OilListVo {


}
