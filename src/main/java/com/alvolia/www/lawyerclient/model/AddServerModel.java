package com.alvolia.www.lawyerclient.model;

/**
 * One charged service of a lawyer (an element of Member.chargeVOList, the charge_service answer).
 * open is a local flag (the service is among the lawyer's open ones) and is not read from JSON.
 */
public class AddServerModel {
    private int id;
    private int charge_flag;
    private String money;
    private String name;
    private transient boolean open;

    public AddServerModel() {
    }

    public AddServerModel(int charge_flag, String name) {
        this.charge_flag = charge_flag;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCharge_flag() {
        return charge_flag;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
