package com.alvolia.www.lawyerclient.model;

/**
 * A law / case type, shown by its title.
 */
public class CaseTypeModel {
    private String title;

    public CaseTypeModel() {
    }

    public CaseTypeModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
