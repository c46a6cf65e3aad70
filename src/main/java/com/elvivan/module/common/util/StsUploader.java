/*
 * Uploads local files to Alibaba Cloud OSS with short-lived STS credentials fetched from the
 * server path index/upload/stsAuth. A lazily created singleton holds the current credentials and
 * the OSS client built from them. uploadImage and uploadToDir reuse both while the credentials
 * have more than 300 seconds left; otherwise they call fetchStsAuth, store the parsed credentials,
 * rebuild the client in initOssClient and then run uploadToBucket. uploadToBucket puts the file
 * under a generated key and reports progress, then the resulting public URL (optionally moved to a
 * CDN host) or a failure, through UploadCallback. refreshStsAuth renews the credentials without
 * uploading.
 */
package com.elvivan.module.common.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.elvivan.module.common.bean.StsAuthBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Random;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

public class StsUploader {
    /**
     * The field is volatile so the unsynchronized first null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile StsUploader instance;
    /**
     * Built only by initOssClient and replaced each time it runs with complete credentials; it
     * stays null until the first such run.
     */
    private OSS ossClient;
    /**
     * Holds the last credentials from fetchStsAuth: their expiration decides reuse, and their
     * bucket, endpoint and CDN host shape each upload and returned URL.
     */
    private StsAuthBean stsAuthBean;

    /**
     * Internal bridge from fetchStsAuth to the upload and refresh paths; onError receives the
     * throwable's message, which may be null.
     */
    public interface StsAuthCallback {
        void onAuthReceived(StsAuthBean stsAuth);
        void onError(String error);
    }



    /**
     * Double-checked locking takes the class lock only while no instance exists, and the inner
     * check keeps two threads that both saw null from each creating one.
     */
    public static StsUploader getInstance() {
        if (instance == null) {
            synchronized (StsUploader.class) {
                if (instance == null) {
                    instance = new StsUploader();
                }
            }
        }
        return instance;
    }

    private StsUploader() {
    }


    /**
     * 1.获取STS授权
     */
    private void fetchStsAuth(StsAuthCallback callback) {
        ((RxHttpNoBodyParam) RxHttp.get("index/upload/stsAuth")
                .setDecoderEnabled(false))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull String result) {
                        // The raw body goes through ReverseTextDecoder before Gson parses it into
                        // StsAuthBean; because of observeOn, this step and the callback run on the
                        // Android main thread.
                        String decode = ReverseTextDecoder.decodeText(result);
                        StsAuthBean stsAuth = GsonUtils.fromJson(decode, new TypeToken<StsAuthBean>() {
                        }.getType());
                        callback.onAuthReceived(stsAuth);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network and parsing errors reach the caller only as the exception
                        // message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initOssClient() {
        StsAuthBean auth = stsAuthBean;
        if (auth == null || auth.getAccessKeyId() == null
                || auth.getAccessKeySecret() == null
                || auth.getSecurityToken() == null ||auth.getEndpoint() == null) {
            // If any of the four fields is missing, no client is built and any earlier ossClient
            // stays in place.
            return;
        }
        
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
            auth.getAccessKeyId(),      // 动态AccessKeyId
            auth.getAccessKeySecret(),  // 动态AccessKeySecret
            auth.getSecurityToken()     // 动态SecurityToken
        );
        
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // Socket超时15秒
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // 初始化OSSClient
        ossClient = new OSSClient(
            Utils.getApp(),           // 上下文
            auth.getEndpoint(),         // 从STS响应获取的Endpoint
            provider,
            conf
        );
    }

    /**
     * 2.返回阿里云上传后的实际图片地址
     */
    public void uploadImage(@NonNull String localFilePath, @NonNull UploadCallback callback) {
        // A missing local file fails at once, before onStart and without touching the credentials.
        if (!FileUtils.isFileExists(localFilePath)){
            callback.onFailed("上传失败");
            return;
        }
        // Expiration is compared in seconds: with expiration 10000 and now 9600 s, 400 remain,
        // which is above 300, so the cached client is reused; at 9800 s only 200 remain and the
        // credentials are fetched again.
        if (ossClient != null && stsAuthBean != null && (stsAuthBean.getExpiration()-(System.currentTimeMillis()/1000))>300) {
            callback.onStart();
            uploadAipaintImage(localFilePath,callback);
            return;
        }
        // onStart fires before the credential request, so callers see it even when the fetch fails
        // and onFailed follows.
        callback.onStart();
        fetchStsAuth(new StsAuthCallback() {
            @Override
            public void onAuthReceived(StsAuthBean stsAuth) {
                // The credentials are stored before initOssClient because it reads the field, not
                // this argument.
                StsUploader.this.stsAuthBean = stsAuth;
                initOssClient();
                StsUploader.this.uploadAipaintImage(localFilePath,callback);
            }

            @Override
            public void onError(String error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Follows the same flow as uploadImage, but dir becomes the first key segment instead of the
     * fixed aipaint prefix.
     */
    public void uploadToDir(@NonNull String dir,@NonNull String localFilePath, @NonNull UploadCallback callback) {
        if (!FileUtils.isFileExists(localFilePath)) {
            callback.onFailed("上传失败");
            return;
        }
        // 检查OSS客户端是否已初始化且授权有效
        if (ossClient != null && stsAuthBean != null && (stsAuthBean.getExpiration() - (System.currentTimeMillis() / 1000)) > 300) {
            callback.onStart();
            uploadToBucket(dir,localFilePath, callback);
            return;
        }
        
        callback.onStart();
        // 重新获取STS授权并上传
        fetchStsAuth(new StsAuthCallback() {
            @Override
            public void onAuthReceived(StsAuthBean stsAuth) {
                StsUploader.this.stsAuthBean = stsAuth;
                initOssClient();
                StsUploader.this.uploadToBucket(dir,localFilePath, callback);
            }

            @Override
            public void onError(String error) {
                callback.onFailed(error);
            }
        });
    }
    

    /**
     * Only the byte counts reach the callback; the request argument is not used.
     */
    private static void notifyProgress(UploadCallback callback, PutObjectRequest request, long currentSize, long totalSize) {
        callback.onProgress(currentSize,totalSize);
    }


    /**
     * Uploads under the fixed aipaint key prefix; uploadImage goes through here.
     */
    private void uploadAipaintImage(String localFilePath,@NonNull UploadCallback callback){
        uploadToBucket("aipaint",localFilePath,callback);
    }
    
    private void uploadToBucket(String BucketName,String localFilePath,@NonNull UploadCallback callback){
        try {
            // The suffix keeps the dot, so photo.webp gives .webp; a path with no dot makes
            // lastIndexOf return -1, substring throws, and the catch below reports failure.
            String fileSuffix = localFilePath.substring(localFilePath.lastIndexOf("."));

            // 生成唯一的文件名
            String dateFolder = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyyMMdd"); // 按日期分类
            // The key has the form dir/yyyyMMdd/name plus suffix, where name comes from EncryptUtils.encryptMD5ToString
            // applied to the current millis plus a random 0 to 9999.
            String objectKey = BucketName +"/"+ dateFolder + "/" +
                    com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(""+(System.currentTimeMillis() + new Random().nextInt(10000))) +
                    fileSuffix;
            
            // The bucket comes from the stored credentials, so each upload goes to whichever
            // bucket the last STS response named.
            PutObjectRequest put = new PutObjectRequest(stsAuthBean.getBucket(),objectKey,localFilePath);
            // Each progress event is forwarded to the caller's onProgress through notifyProgress.
            put.setProgressCallback((request, currentSize, totalSize) -> notifyProgress(callback, request, currentSize, totalSize));

            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest,PutObjectResult>() {


                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Builds the public URL for the uploaded object from the stored bucket and the
                    // generated key.
                    String outPut = ossClient.presignPublicObjectURL(stsAuthBean.getBucket(),objectKey);
                    LogUtils.d(outPut);
                    // The endpoint is swapped for the CDN host only when an endpoint is set, the
                    // CDN host is not empty, and the URL contains the endpoint.
                    if(stsAuthBean.getEndpoint()!=null && !StringUtils.isEmpty(stsAuthBean.getCdnHost()) && outPut.contains(stsAuthBean.getEndpoint())) {
                        // String.replace swaps every occurrence of the endpoint text for the CDN
                        // host.
                        outPut = outPut.replace(stsAuthBean.getEndpoint(),stsAuthBean.getCdnHost());
                    }
                    LogUtils.d(outPut);

                    // An empty URL is reported as a failure even though the put itself succeeded.
                    if(!TextUtils.isEmpty(outPut)){
                        callback.onSuccess(outPut);
                    }else{
                        callback.onFailed("上传失败");
                    }
                }
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // If both exceptions are null, neither branch runs and the caller gets no
                    // onFailed.
                    if (clientExcepion != null) {
                        callback.onFailed("上传失败");
                        LogUtils.d(clientExcepion.getMessage());
                    }else if (serviceException != null) {
                        callback.onFailed("上传失败");
                        LogUtils.d(serviceException.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Any exception thrown while building the key or request, or by the asyncPutObject
            // call itself, ends up here as onFailed.
            e.printStackTrace();
            callback.onFailed("上传失败");
        }
    }
    
    /**
     * 刷新STS授权
     */
    public void refreshStsAuth() {
        // Fetch failures are dropped here, leaving the stored credentials and client unchanged;
        // unlike the upload paths, no caller hears about them.
        fetchStsAuth(new StsAuthCallback() {
            @Override
            public void onAuthReceived(StsAuthBean stsAuth) {
                StsUploader.this.stsAuthBean = stsAuth;
                initOssClient();
            }

            @Override
            public void onError(String error) {

            }
        });
    }
    
    /**
     * 上传回调接口
     */
    public interface UploadCallback {
        /**
         * onStart comes once the file check passes; onProgress comes from the OSS progress
         * listener, and success or failure comes from uploadToBucket or the fetch step.
         */
        void onStart();
        void onProgress(long currentSize, long totalSize);
        void onSuccess(String fullUrl);
        void onFailed(String error);
    }
}
