package com.alvolia.www.lawyerclient.model;

/**
 * A lawyer's answer to a free consultation; create_time is epoch milliseconds.
 */
public class LayAnswerModel {
    private long id;
    private String lawyer_name;
    private String lawyer_photo;
    private String content;
    private long create_time;

    public LayAnswerModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLawyer_name() {
        return lawyer_name;
    }

    public void setLawyer_name(String lawyer_name) {
        this.lawyer_name = lawyer_name;
    }

    public String getLawyer_photo() {
        return lawyer_photo;
    }

    public void setLawyer_photo(String lawyer_photo) {
        this.lawyer_photo = lawyer_photo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
