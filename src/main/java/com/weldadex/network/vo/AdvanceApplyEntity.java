package com.weldadex.network.vo;

/**
 * A freight advance application: the settlement it is for, its freight, the advance and service
 * fee, and its state (status "1" advancing, "2" done; applyStatus 0 not applied, 1 applied,
 * 2 advanced).
 */
public class AdvanceApplyEntity {

    private String sid;
    private String settlementId;
    private String receiptDate;
    private String freight;
    private String advanceAmount;
    private String serviceFee;
    private String status;
    private int applyStatus;

    public String getSid() {
        return sid;
    }

    public String getSettlementId() {
        return settlementId;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getFreight() {
        return freight;
    }

    public String getAdvanceAmount() {
        return advanceAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getStatus() {
        return status;
    }

    public int getApplyStatus() {
        return applyStatus;
    }
}
