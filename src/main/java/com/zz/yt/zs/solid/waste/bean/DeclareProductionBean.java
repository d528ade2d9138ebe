/*
 * Read-only declared product with its output amount and unit. productOutput is a double that is
 * 0.0 when unset, and only productUnit says what that number measures.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 申报的产品
 */
public class DeclareProductionBean implements Serializable {

    private String productName;
    private double productOutput;
    private String productUnit;

    public String getProductName() {
        return productName;
    }

    public double getProductOutput() {
        return productOutput;
    }

    public String getProductUnit() {
        return productUnit;
    }
}
