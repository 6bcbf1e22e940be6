package com.alvolia.www.lawyerclient.model;

/**
 * One progress entry of a case. busi_node_time is epoch milliseconds; current_step marks the newest entry.
 */
public class CaseProgressModel {
    private long id;
    private String title;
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

    public long getBusi_node_time() {
        return busi_node_time;
    }

    public String getImg() {
        return img;
    }

    public boolean isCurrentStep() {
        return current_step;
    }
}
