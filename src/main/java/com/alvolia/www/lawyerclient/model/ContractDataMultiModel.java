package com.alvolia.www.lawyerclient.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A local contract template row of the multi-type grid: itemType 1 is the header row, 2 a template;
 * spanSize is the number of grid columns it takes.
 */
public class ContractDataMultiModel implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    private String name;
    private String price;

    public ContractDataMultiModel() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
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
