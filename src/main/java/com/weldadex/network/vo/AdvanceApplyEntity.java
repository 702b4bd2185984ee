package com.weldadex.network.vo;

/**
 * A freight advance application.
 */
public class AdvanceApplyEntity {


}
