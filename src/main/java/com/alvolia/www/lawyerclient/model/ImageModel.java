package com.alvolia.www.lawyerclient.model;

/**
 * A picture row of the add-image grid; imgUrl is empty for the add button.
 */
public class ImageModel {
    private String imgUrl;

    public ImageModel() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
