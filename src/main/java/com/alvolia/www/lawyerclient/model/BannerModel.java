/*
 * Carries one banner's fields: a numeric id, type and creation time, and strings for image, title,
 * link and an app flag, with no checks or defaults of its own.
 */
package com.alvolia.www.lawyerclient.model;

public class BannerModel{

    /**
     * img :
     * href_url :
     * banner_type : Integer
     * title
     * id :
     * create_time :
     * app_flag

     */
    private int id;
    private String img;
    private long create_time;
    /**
     * banner_type is an int whose values are not checked here, so any code that is set is stored
     * as is.
     */
    private int banner_type;
    private String title;
    private String href_url;
    private String app_flag;

    public String getApp_flag() {
        return app_flag;
    }

    public void setApp_flag(String app_flag) {
        this.app_flag = app_flag;
    }

    public void setId(int id) {this.id = id;}
    public void setImg(String img) {this.img = img;}
    public void setCreate_time(long create_time) {this.create_time = create_time;}
    public void setBanner_type(int banner_type) {this.banner_type = banner_type;}
    public void setTitle(String title) {this.title = title;}
    public void setHref_url(String href_url) {this.href_url = href_url;}
    public int getId() {return id;}
    public String getImg() {return img;}
    public long getCreate_time() {return create_time;}
    public int getBanner_type() {return banner_type;}
    public String getTitle() {return title;}
    public String getHref_url() {return href_url;}
}
