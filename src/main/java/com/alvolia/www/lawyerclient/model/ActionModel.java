/*
 * Builds the icon and label for one main-menu action from an integer type code, plus a
 * marker-point flag that callers set separately.
 */
package com.alvolia.www.lawyerclient.model;

import com.alvolia.www.lawyerclient.R;

public class ActionModel {
    public static final int CREATE_CASE = 0;//我的案件
    public static final int MY_ASK = 1;//我的咨询
    public static final int MY_CUSTOMER = 2;//我的客户
    public static final int CONTRACT_MODEL = 3;//我的代办
    public static final int MY_PROFIT = 4;//我的收益
    public static final int POST_CASE = 5;//发起案件


    private int resId;
    private String name;
    /**
     * pointShow starts false and no constructor path changes it; only setPointShow does.
     */
    private boolean pointShow;

    /**
     * Each code from CREATE_CASE (0) to POST_CASE (5) picks a mipmap icon and a Chinese label. Any
     * other value matches no case and leaves resId at 0 and name null.
     */
    public ActionModel(int actionType) {
        switch (actionType) {
            case CREATE_CASE:
                setResId(R.mipmap.main_case);
                setName("我的案件");
                break;
            case MY_ASK:
                setResId(R.mipmap.main_consultation);
                setName("我的咨询");
                break;
            case MY_CUSTOMER:
                setResId(R.mipmap.main_litigation);
                setName("我的客户");
                break;
            case CONTRACT_MODEL:
                setResId(R.mipmap.main_contract);
                setName("我的代办");
                break;
            case MY_PROFIT:
                setResId(R.mipmap.main_profit);
                setName("我的收益");
                break;
            case POST_CASE:
                setResId(R.mipmap.logo_createcase);
                setName("发起案件");
                break;
        }
    }


    public int getResId() {
        return resId;
    }

    /**
     * setResId and setName can overwrite what the constructor chose, for example after new
     * ActionModel(MY_ASK).
     */
    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPointShow() {
        return pointShow;
    }

    public void setPointShow(boolean pointShow) {
        this.pointShow = pointShow;
    }
}
