package com.alvolia.www.lawyerclient.model;

/**
 * A customer row: name and head image.
 */
public class MyCustomerModel {
    private String name;
    private String imageUrl;

    public MyCustomerModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
