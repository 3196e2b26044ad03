/*
 * Holds one bucket's temporary credentials and endpoint. Call order: construct, call initOSSClient
 * to build the client from those values, then call beginupload any number of times. Each upload
 * runs asynchronously and reports progress, success with the object's URL, or failure to the given
 * ALiCallBack.
 */
package com.telrotor.www.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads a local file to Aliyun OSS with the STS credentials from /auth/aliyun/token/obtain/.
 * The callbacks run on the OSS worker thread.
 */
public class OssService {
    private final Context context;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String endpoint;
    private final String bucketName;
    private final String securityToken;
    /**
     * Set only by initOSSClient; beginupload uses it unchecked, so initOSSClient must come first.
     */
    private OSS oss;

    /**
     * process gets bytes sent and the total: 512000 of 1024000 means the upload is half done.
     */
    public interface ALiCallBack {
        void onSuccess(PutObjectRequest request, PutObjectResult result, String url);

        void onError(PutObjectRequest request, ClientException clientException, ServiceException serviceException);

        void process(long currentSize, long totalSize);
    }

    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName, String securityToken) {
        this.context = context;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.securityToken = securityToken;
    }

    public void initOSSClient() {
        // The application context keeps the client from holding an activity; the STS provider
        // signs each request with the temporary key and token.
        oss = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken));
    }

    /**
     * Puts the file at localFilePath under objectName; onSuccess gets the object's URL.
     */
    public OSSAsyncTask<PutObjectResult> beginupload(Context context, String objectName, String localFilePath, ALiCallBack callBack) {
        // The object name is the key inside the bucket given to the constructor.
        PutObjectRequest put = new PutObjectRequest(bucketName, objectName, localFilePath);
        put.setProgressCallback((request, currentSize, totalSize) -> callBack.process(currentSize, totalSize));
        // The returned task lets the caller cancel the upload or wait for it.
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built from the bucket and object name without a signature, so it
                // opens only if the object can be read publicly.
                callBack.onSuccess(request, result, oss.presignPublicObjectURL(bucketName, objectName));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                callBack.onError(request, clientException, serviceException);
            }
        });
    }
}
