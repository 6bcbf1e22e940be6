/*
 * Plain holder for one sample free-ask row: its text, poster name, time and image url. All four
 * are strings that the setters store unchanged and the getters return as given, with no defaults.
 */
package com.alvolia.www.lawyerclient.model;

/**
 * A local sample row of the free-ask list.
 */
public class AskModel {
    private String content;
    private String name;
    private String time;
    private String imgUrl;

    public AskModel() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
