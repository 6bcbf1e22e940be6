package com.alvolia.www.lawyerclient.model;

/**
 * What the share sheet shares: a web page url with title, description and an optional image url.
 */
public class ShareModel {
    private String imgUrl;
    private String title;
    private String content;
    private String url;

    public ShareModel() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
