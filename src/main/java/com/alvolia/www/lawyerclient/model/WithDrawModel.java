/*
 * Plain holder for one withdrawal record: amount, paid flag, withdrawal number, the payment
 * response text and the linked Member. Each value has a getter and setter and none of them is
 * checked.
 */
package com.alvolia.www.lawyerclient.model;

public class WithDrawModel {
    private String alipay_response;
    /**
     * A double that reads 0.0 until set; payed below likewise reads 0.
     */
    private double money;
    private int payed;
    private String withdraw_no;
    private Member ref_users;

    public String getAlipay_response() {
        return alipay_response;
    }

    public void setAlipay_response(String alipay_response) {
        this.alipay_response = alipay_response;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public String getWithdraw_no() {
        return this.withdraw_no;
    }

    public void setWithdraw_no(String withdraw_no) {
        this.withdraw_no = withdraw_no;
    }

    public Member getRef_users() {
        return ref_users;
    }

    public void setRef_users(Member ref_users) {
        this.ref_users = ref_users;
    }


}
