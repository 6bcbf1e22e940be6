package com.alvolia.www.lawyerclient.model;

/**
 * A customer row: name and head image.
 */
public class MyCustomerModel {
    private String name;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
