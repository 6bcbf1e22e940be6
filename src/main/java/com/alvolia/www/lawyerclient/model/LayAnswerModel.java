package com.alvolia.www.lawyerclient.model;

/**
 * A lawyer's answer to a free consultation; create_time is epoch milliseconds.
 */
public class LayAnswerModel {
    private String lawyer_name;
    private String lawyer_photo;
    private String content;
    private long create_time;

    public LayAnswerModel() {
    }

    public String getLawyer_name() {
        return lawyer_name;
    }

    public String getLawyer_photo() {
        return lawyer_photo;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }
}
