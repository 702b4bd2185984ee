package com.weldadex.network.vo;

/**
 * Detail of an oil station.
 */
public class OilStationInfo {


}
