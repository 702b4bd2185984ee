package com.weldadex.network.paramvo;

import com.weldadex.network.api.SettleService;

/**
 * Request of SettleService.evaluate: the driver's rating of a shipper for an order.
 */
public class EvaluateParamVo {

    private String evaluateId;
    private String evaluateName;
    private String relationId;
    private String relationName;
    private String relationOrder;
    private String evaluateInfo;
    private String evaluateScore;

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public void setRelationOrder(String relationOrder) {
        this.relationOrder = relationOrder;
    }

    public void setEvaluateInfo(String evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }
}
