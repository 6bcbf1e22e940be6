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
}
