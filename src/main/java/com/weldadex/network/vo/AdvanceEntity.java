package com.weldadex.network.vo;

/**
 * A page of freight advances.
 */
public class AdvanceEntity {


}
