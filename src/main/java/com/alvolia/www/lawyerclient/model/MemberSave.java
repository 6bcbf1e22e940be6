/*
 * Collects profile edits through setters only, with no getters, so its contents are read only when
 * it is serialized as the request body. Setting a field twice keeps the last value. Values set for
 * an earlier save stay on a reused instance, so a new instance per save sends just that save's
 * changes.
 */
package com.alvolia.www.lawyerclient.model;

/**
 * Request body of updateLawyerInfo: the Member fields the profile page edits. Unset fields stay null
 * and are left out by Gson.
 */
public class MemberSave {
    private String photo_img;
    private String lawyer_certificate_img;
    private String name;
    private String nick_name;
    private String office;
    private String city;
    private String content;
    private String alipay_account;
    private String alipay_name;
    private String service_note;
    private String tags;

    /**
     * Every field starts null, so a fresh instance carries nothing until a setter is called.
     */
    public MemberSave() {
    }

    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
    }

    public void setLawyer_certificate_img(String lawyer_certificate_img) {
        this.lawyer_certificate_img = lawyer_certificate_img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public void setService_note(String service_note) {
        this.service_note = service_note;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
