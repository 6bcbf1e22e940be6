package com.alvolia.www.lawyerclient.utils.alioss;

/**
 * Outcome of an OssUttil upload, delivered on the main thread.
 */
public interface UploadImageListener {
    /**
     * obj is an UploadModel holding the remote url.
     */
    void uploadSuccess(Object obj, int flag);

    /**
     * obj is the exception the upload failed with.
     */
    void uploadError(Object obj, int flag);

    /**
     * progress in percent, 0 to 100.
     */
    void progress(int progress);
}
