package com.alvolia.www.lawyerclient.model;

/**
 * The result of an upload: the remote url of the stored file.
 */
public class UploadModel {
    private String url;

    public UploadModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
