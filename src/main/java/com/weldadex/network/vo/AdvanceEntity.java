package com.weldadex.network.vo;

import java.util.List;

/**
 * A page of freight advances.
 */
public class AdvanceEntity {

    private List<AdvanceApplyEntity> list;

    public List<AdvanceApplyEntity> getList() {
        return list;
    }
}
