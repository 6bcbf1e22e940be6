package com.alvolia.www.lawyerclient.model;

/**
 * One progress entry of a case. busi_node_time is epoch milliseconds; current_step marks the newest entry.
 */
public class CaseProgressModel {
    private long id;
    private String title;
    private String note;
    private long busi_node_time;
    private String img;
    private boolean current_step;

    public CaseProgressModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getBusi_node_time() {
        return busi_node_time;
    }

    public void setBusi_node_time(long busi_node_time) {
        this.busi_node_time = busi_node_time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isCurrentStep() {
        return current_step;
    }

    public void setCurrentStep(boolean current_step) {
        this.current_step = current_step;
    }
}
