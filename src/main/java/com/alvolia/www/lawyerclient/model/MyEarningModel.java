/*
 * Holds one earnings record: who produced it (nick name, phone, id), where it came from (source id
 * and name), the amount and a flag. All are plain getters and setters with no checks.
 */
package com.alvolia.www.lawyerclient.model;

public class MyEarningModel {
    /**
     * user_nick_name : string
     * user_tel : string
     * earn_source_id : 0
     * earn_money : 0
     * earn_flag : 0
     * earn_source_name : string
     * user_id : string
     */

    private String user_nick_name;
    private String user_tel;
    /**
     * earn_source_id is an int while user_id is a string, so the two ids cannot be compared
     * directly.
     */
    private int earn_source_id;
    private double earn_money;
    /**
     * earn_flag is a bare int whose codes are not defined or checked here; like earn_money, it
     * reads 0 until set.
     */
    private int earn_flag;
    private String earn_source_name;
    private String user_id;

    public int getEarn_flag() {
        return earn_flag;
    }

    public void setEarn_flag(int earn_flag) {
        this.earn_flag = earn_flag;
    }

    public double getEarn_money() {
        return earn_money;
    }

    public void setEarn_money(double earn_money) {
        this.earn_money = earn_money;
    }

    public int getEarn_source_id() {
        return earn_source_id;
    }

    public void setEarn_source_id(int earn_source_id) {
        this.earn_source_id = earn_source_id;
    }

    public String getEarn_source_name() {
        return earn_source_name;
    }

    public void setEarn_source_name(String earn_source_name) {
        this.earn_source_name = earn_source_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }
}
