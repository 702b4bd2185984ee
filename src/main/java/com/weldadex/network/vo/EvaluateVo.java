package com.weldadex.network.vo;

/**
 * The driver's own rating.
 */
public class EvaluateVo {
    private double averageScore;

    public double getAverageScore() {
        return averageScore;
    }
}
