/*
 * Holds a user or lawyer profile: identity, contact, referral codes, payout account, role,
 * biography, tags and a list of charge entries. Most accessors only read or write their field.
 * Three differ: getId returns a boxed Integer, getPhoto_img falls back to a fixed image URL, and
 * getSign turns null into an empty string.
 */
package com.alvolia.www.lawyerclient.model;

import java.util.List;

public class Member {
    private int id;
    private String invitation_code;
    private String name;
    /**
     * A long, unlike the int numeric fields; no values are checked.
     */
    private long audit_flag;
    private String is_new_user;
    private String nick_name;
    /**
     * Starts with the same fixed URL that getPhoto_img returns for null, so a new Member already
     * has an image before any setter runs.
     */
    private String photo_img = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1518543036334&di=7d753876bf2c5b648dbe11af6a0cdf92&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2Fbf096b63f6246b6085cc3251e1f81a4c500fa2d1.jpg";
    private String recommend_code;
    private int recommend_id;
    private String tel;
    private String token;
    private String sign;
    private String user_type;
    private String alipay_account;
    private String alipay_name;
    /**
     * A bare int; no constants or checks here limit its values.
     */
    private int role;
    private String content;     //律师的个人简介
    private String city;
    /**
     * Held as one string; nothing here splits or parses it.
     */
    private String tags;//标签
    private String lawyer_certificate_img;
    //在哪个机构
    private String office;
    //个人服务
    private String service_note;
    /**
     * Null until setChargeVOList runs; the setter keeps the given list itself.
     */
    private List<AddServerModel> chargeVOList;

    public String getLawyer_certificate_img() {
        return lawyer_certificate_img;
    }

    public void setLawyer_certificate_img(String lawyer_certificate_img) {
        this.lawyer_certificate_img = lawyer_certificate_img;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContent() {
        return content;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }


    public long getAudit_flag() {
        return audit_flag;
    }

    public void setAudit_flag(long audit_flag) {
        this.audit_flag = audit_flag;
    }

    /**
     * Autoboxes the int field, so the result is never null; it is 0 on a new Member.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Unboxes its argument, so setId(null) throws NullPointerException. A plain int argument such
     * as setId(5) picks the setId(int) overload instead, and both write the same field.
     */
    public void setId(Integer id) {
        this.id = id;
    }


    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_new_user(String is_new_user) {
        this.is_new_user = is_new_user;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }


    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
    }

    public void setRecommend_code(String recommend_code) {
        this.recommend_code = recommend_code;
    }

    public void setRecommend_id(int recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public String getIs_new_user() {
        return is_new_user;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto_img() {
        // Covers a photo_img cleared by setPhoto_img(null) by giving back the field's starting URL
        // instead of null; an empty string is returned as is.
        return photo_img == null ? "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1518543036334&di=7d753876bf2c5b648dbe11af6a0cdf92&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2Fbf096b63f6246b6085cc3251e1f81a4c500fa2d1.jpg" : photo_img;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public int getRecommend_id() {
        return recommend_id;
    }

    public String getTel() {
        return tel;
    }

    public String getToken() {
        return token;
    }

    public String getSign() {
        // Returns "" for a null sign, so "sig=" + getSign() gives "sig=" rather than "sig=null".
        return sign == null ? "" : sign;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getService_note() {
        return service_note;
    }

    public void setService_note(String service_note) {
        this.service_note = service_note;
    }

    public List<AddServerModel> getChargeVOList() {
        return chargeVOList;
    }

    public void setChargeVOList(List<AddServerModel> chargeVOList) {
        this.chargeVOList = chargeVOList;
    }
}
