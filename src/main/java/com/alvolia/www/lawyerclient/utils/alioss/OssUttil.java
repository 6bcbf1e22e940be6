/*
 * Builds one OSS client from the endpoint, key pair and bucket in the app's string resources. Each
 * startUpload call puts one local file under the given object key asynchronously. The SDK's
 * callbacks arrive off the main thread, so progress, success and failure are posted through a
 * main-looper Handler to the single listener. On success the listener gets an UploadModel with the
 * object's public url.
 */
package com.alvolia.www.lawyerclient.utils.alioss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.UploadModel;

/**
 * Uploads local files to the OSS bucket named in settings and reports progress and the result
 * to the listener on the main thread.
 */
public class OssUttil {
    private UploadImageListener listener;
    private OSSClient oss;
    private String bucket;
    /**
     * Bound to the main looper, so every listener call runs on the UI thread no matter which
     * thread the SDK calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public OssUttil(Context context, UploadImageListener listener) {
        this.listener = listener;
        // The client and the resource lookups use the application context, and the passed context
        // is not kept.
        Context app = context.getApplicationContext();
        bucket = app.getString(R.string.oss_bucket);
        oss = new OSSClient(app, app.getString(R.string.oss_endpoint),
                new OSSPlainTextAKSKCredentialProvider(app.getString(R.string.oss_access_key_id),
                        app.getString(R.string.oss_access_key_secret)),
                new ClientConfiguration());
    }

    public void startUpload(final String objectKey, String localFilePath) {
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, localFilePath);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Multiplies before dividing so the whole-number percent is not cut to zero; for
                // example, 512 of 2048 bytes gives 25. A total of 0 reports 0 instead of dividing
                // by zero.
                final int percent = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.progress(percent);
                    }
                });
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The url is built from the bucket and key alone, not read from the put result.
                final UploadModel model = new UploadModel(oss.presignPublicObjectURL(bucket, objectKey));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is always 0 here, so a listener serving several uploads cannot
                        // tell them apart by flag.
                        listener.uploadSuccess(model, 0);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Reports the client-side exception when there is one, and the service exception
                // otherwise.
                final Exception e = clientException != null ? clientException : serviceException;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.uploadError(e, 0);
                    }
                });
            }
        });
    }
}
