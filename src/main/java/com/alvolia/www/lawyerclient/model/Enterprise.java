/*
 * Holds one enterprise's id, name, phone, two image strings and the Member it refers to. They are
 * plain fields with matching getters and setters and no checks.
 */
package com.alvolia.www.lawyerclient.model;

public class Enterprise {
    /**
     * id
     * ent_certificate_img
     * name
     * photo_img
     * ref_users
     * tel
     */
    private int id;
    private String ent_certificate_img;
    private String name;
    private String photo_img;
    /**
     * A full Member object. getRef_users returns null until set, but once it is set,
     * getRef_users().getPhoto_img() still yields Member's fixed image URL when that member's own
     * photo is null.
     */
    private Member ref_users;
    private String tel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnt_certificate_img() {
        return ent_certificate_img;
    }

    public void setEnt_certificate_img(String ent_certificate_img) {
        this.ent_certificate_img = ent_certificate_img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto_img() {
        return photo_img;
    }

    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
    }

    public Member getRef_users() {
        return ref_users;
    }

    public void setRef_users(Member ref_users) {
        this.ref_users = ref_users;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
