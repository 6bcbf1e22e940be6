package com.alvolia.www.lawyerclient.model;

/**
 * The keeper application the server answers to keeper_identification.
 */
public class LawyerModel {
    private int id;
    private String name;
    private String img;
    private long audit_flag;

    public LawyerModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getAudit_flag() {
        return audit_flag;
    }

    public void setAudit_flag(long audit_flag) {
        this.audit_flag = audit_flag;
    }
}
