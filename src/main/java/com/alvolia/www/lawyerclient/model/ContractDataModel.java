/*
 * Holds one contract template's name and price, both as strings passed through unchanged, so the
 * price is shown as text and never parsed or formatted here.
 */
package com.alvolia.www.lawyerclient.model;

/**
 * A local contract template row.
 */
public class ContractDataModel {
    private String name;
    private String price;

    public ContractDataModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
