/*
 * Carries the single is_new_user string as a plain getter and setter pair, with no default and no
 * null handling.
 */
package com.alvolia.www.lawyerclient.model;

/**
 * 验证结果模型
 */
public class VerificationResult {
    private String is_new_user;

    public void setIs_new_user(String is_new_user) {
        this.is_new_user = is_new_user;
    }

    public String getIs_new_user() {
        return is_new_user;
    }
}
