/*
 * Pairs two double amounts, my_earn_money and group_earn_money, with the Member they belong to, as
 * plain fields with no checks.
 */
package com.alvolia.www.lawyerclient.model;

public class MyEarn {
    private double my_earn_money;
    private double group_earn_money;
    private Member b_users;

    public Member getB_users() {
        return b_users;
    }

    public void setB_users(Member b_users) {
        this.b_users = b_users;
    }

    public double getGroup_earn_money() {
        return group_earn_money;
    }

    public void setGroup_earn_money(double group_earn_money) {
        this.group_earn_money = group_earn_money;
    }

    public double getMy_earn_money() {
        return my_earn_money;
    }

    public void setMy_earn_money(double my_earn_money) {
        this.my_earn_money = my_earn_money;
    }
}
