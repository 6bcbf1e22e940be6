package com.alvolia.www.lawyerclient.model;

/**
 * A case row of the company and personal case lists. order_status 100120002 means finished;
 * complete is a local flag of the sample lists.
 */
public class CompanyCaseModel {
    private long id;
    private String title;
    private String tip;
    private String content;
    private Integer order_status;
    private transient boolean complete;

    public CompanyCaseModel() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getOrder_status() {
        return order_status;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
