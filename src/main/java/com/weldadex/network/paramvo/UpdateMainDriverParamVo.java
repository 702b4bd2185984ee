package com.weldadex.network.paramvo;

public class UpdateMainDriverParamVo {


}
