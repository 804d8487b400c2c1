/*
 * Uploads local files to Alibaba Cloud OSS using temporary STS credentials fetched from the
 * backend's /file/getStsToken endpoint. One shared instance keeps the latest credentials and the
 * OSS client built from them. The WithToken entry points check that the file exists, refetch the
 * credentials and rebuild the client when either is missing or within 300 seconds of expiry, and
 * then upload. Each upload stores the file under type/yyyyMMdd/md5name.ext, reports progress and
 * ends with a public URL, in which the endpoint host may be swapped for a CDN host.
 */
package app.media;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elvivan.lib_common_new.bean.StsAuthBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.Random;

import http.HttpClient;
import http.HttpRequest;

/**
 * 阿里云OSS文件上传工具类 - 单例模式
 */
public class OssUploader {

    /**
     * Created lazily by getInstance; volatile lets the double-checked locking see a fully
     * constructed object.
     */
    public static volatile OssUploader instance;

    /**
     * Latest credentials. Their bucket, endpoint and CDN host are read at upload time, so this
     * must be set before uploadFile runs.
     */
    public StsAuthBean stsAuthBean;
    /**
     * Built by initOssClient from stsAuthBean; stays null until credentials with every required
     * field arrive.
     */
    public OSS oss;


    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating an instance.
     */
    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }


    /**
     * Requests fresh STS credentials and delivers either the parsed bean or the throwable's
     * message on the Android main thread. The subscription is not kept, so it cannot be cancelled
     * from here.
     */
    @SuppressLint("CheckResult")
    public final void fetchStsToken(StsTokenCallback listener) {
        ((HttpRequest) HttpClient.request("/file/getStsToken").setOption(false)).toObservable(StsAuthBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogUtils.e(bean.toString());
                    listener.onTokenReceived(bean);
                }, throwable -> {
                    listener.onError(throwable.getMessage());
                });
    }


    /**
     * Refreshes credentials and rebuilds the client without uploading. On error nothing happens,
     * so the previous client and credentials stay in place.
     */
    public void refreshToken() {
        fetchStsToken(new StsTokenCallback() {
            @Override
            public void onTokenReceived(StsAuthBean bean) {
                stsAuthBean = bean;
                initOssClient();
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * Indexed variant for the aipaint folder. Unlike the other entry points it has no start event,
     * and every failure reports back the same index through onFailed2.
     */
    public void uploadAiPaintWithToken(@NonNull String path, int index, @NonNull IndexedUploadCallback callback) {
        if (!FileUtils.isFileExists(path)) {
            callback.onFailed2("上传失败", index);
            return;
        }
        // Expiration is compared in seconds. For example, an expiration of 1,000,300 at a current
        // time of 1,000,000,000 ms gives 1,000,300 minus 1,000,000, which is 300. That is at most
        // 300, so the token is refetched even though five minutes remain.
        if (oss == null || stsAuthBean == null || (stsAuthBean.getExpiration() - System.currentTimeMillis() / 1000) <= 300) {
            // Token 已过期或 oss 为空，重新获取 Token
            fetchStsToken(new StsTokenCallback() {
                @Override
                public void onTokenReceived(StsAuthBean bean) {
                    stsAuthBean = bean;
                    initOssClient();
                    // The upload starts only after the client is rebuilt. If the new credentials
                    // lack a field, initOssClient leaves oss unchanged, and a null oss makes the
                    // upload fail through its catch block.
                    uploadAiPaint(path, index, callback);
                }

                @Override
                public void onError(String errorMessage) {
                    callback.onFailed2(errorMessage, index);
                }
            });
            return;
        }
        // Token 有效，直接上传
        uploadAiPaint(path, index, callback);
    }

    /**
     * Stores under the face folder. onStart fires before any token fetch, so the caller sees the
     * upload begin even while it waits for credentials.
     */
    public void uploadFaceWithToken(@NonNull String path,  @NonNull UploadCallback callback) {
        if (!FileUtils.isFileExists(path)) {
            callback.onFailed("上传失败");
            return;
        }
        if (oss == null || stsAuthBean == null || (stsAuthBean.getExpiration() - System.currentTimeMillis() / 1000) <= 300) {
            // Token 已过期或 oss 为空，重新获取 Token
            callback.onStart();
            fetchStsToken(new StsTokenCallback() {
                @Override
                public void onTokenReceived(StsAuthBean bean) {
                    stsAuthBean = bean;
                    initOssClient();
                    uploadFace(path, callback);
                }

                @Override
                public void onError(String errorMessage) {
                    callback.onFailed(errorMessage);
                }
            });
            return;
        }
        // Token 有效，直接上传
        callback.onStart();
        uploadFace(path, callback);
    }

    /**
     * General form: type becomes the first segment of the object key. For example, type avatar
     * with photo.jpg gives avatar/<yyyyMMdd>/<md5>.jpg.
     */
    public void uploadWithToken(@NonNull String type, @NonNull String path, @NonNull UploadCallback callback) {
        if (!FileUtils.isFileExists(path)) {
            callback.onFailed("上传失败");
            return;
        }
        if (oss == null || stsAuthBean == null || (stsAuthBean.getExpiration() - System.currentTimeMillis() / 1000) <= 300) {
            // Token 已过期或 oss 为空，重新获取 Token
            callback.onStart();
            fetchStsToken(new StsTokenCallback() {
                @Override
                public void onTokenReceived(StsAuthBean bean) {
                    stsAuthBean = bean;
                    initOssClient();
                    uploadFile(type, path, callback);
                }

                @Override
                public void onError(String errorMessage) {
                    callback.onFailed(errorMessage);
                }
            });
            return;
        }
        // Token 有效，直接上传
        callback.onStart();
        uploadFile(type, path, callback);
    }


    /**
     * Requires oss and stsAuthBean to be set already, which the WithToken entry points ensure. Any
     * exception while building the request is turned into onFailed.
     */
    public final void uploadFile(String type, String imageDesPath, @NonNull UploadCallback callback) {
        try {
            // The extension keeps its dot, so /a/photo.jpg gives .jpg. With no dot at all,
            // lastIndexOf returns -1, substring throws, and the catch reports a failure.
            String fileType = imageDesPath.substring(imageDesPath.lastIndexOf("."));

            // 获取日期
            Date date = TimeUtils.getNowDate();
            String dateStr = TimeUtils.date2String(date, "yyyyMMdd");
            Random random = new Random();

            int randomNumber = random.nextInt(10000); // 生成0-9999的随机数
            // Adds 0 to 9999 ms of jitter to the current time, so uploads in the same millisecond
            // rarely share a name. The MD5 hex string of that number becomes the file name.
            long nanoTime1 = System.currentTimeMillis() + randomNumber;
            String uuid2 = EncryptUtils.encryptMD5ToString(nanoTime1 + "");

            String objectKey = type + "/" + dateStr + "/" + uuid2 + fileType;

            // 创建上传请求，上传imageDesPath到指定的存储空间objectKey
            PutObjectRequest putObjectRequest = new PutObjectRequest(stsAuthBean.getBucket(), objectKey, imageDesPath);

            // 异步上传时可以设置进度回调
            putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> callback.onProgress(currentSize, totalSize));

            // 异步上传
            oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Builds the public URL for the object key. When the credentials carry a
                    // non-empty CDN host, the endpoint text inside the URL is replaced by that
                    // host.
                    String url = oss.presignPublicObjectURL(stsAuthBean.getBucket(), objectKey);
                    LogUtils.e(url);
                    if (stsAuthBean.getEndpoint() != null
                            && !StringUtils.isEmpty(stsAuthBean.getCdnHost())) {
                        if (url.contains(stsAuthBean.getEndpoint())) {
                            url = url.replace(stsAuthBean.getEndpoint(), stsAuthBean.getCdnHost());
                        }
                    }
                    LogUtils.e(url);
                    // An empty URL is reported as a failure instead of a success.
                    if (!TextUtils.isEmpty(url)) {
                        callback.onSuccess(url);
                    } else {
                        callback.onFailed("上传失败");
                    }
                }

                // Both error kinds map to the same generic message, and the detail goes only to
                // the log. If both exceptions are null, no callback fires.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        callback.onFailed("上传失败");
                        LogUtils.e(clientExcepion.getMessage());
                        // 本地异常，如网络异常等
                    } else if (serviceException != null) {
                        callback.onFailed("上传失败");
                        LogUtils.e(serviceException.getMessage());
                        // 服务异常
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailed("上传失败");
        }
    }

    /**
     * Shorthand for the face folder; needs a ready client just as uploadFile does.
     */
    public final void uploadFace(String imageDesPath, @NonNull UploadCallback callback) {
        uploadFile("face", imageDesPath, callback);
    }

    public final void uploadAiPaint(String imageDesPath, int index, @NonNull IndexedUploadCallback callback) {
        uploadIndexedFile("aipaint",imageDesPath, index, callback);
    }

    /**
     * Same key scheme, URL handling and error mapping as uploadFile. Results go through onSuccess2
     * and onFailed2 with the caller's index, so parallel uploads can be told apart.
     */
    public final void uploadIndexedFile(String type, String imageDesPath, int index, @NonNull IndexedUploadCallback callback) {
        try {
            String fileType = imageDesPath.substring(imageDesPath.lastIndexOf("."));

            // 获取日期
            Date date = TimeUtils.getNowDate();
            String dateStr = TimeUtils.date2String(date, "yyyyMMdd");
            Random random = new Random();

            int randomNumber = random.nextInt(10000); // 生成0-9999的随机数
            long nanoTime1 = System.currentTimeMillis() + randomNumber;
            String uuid2 = EncryptUtils.encryptMD5ToString(nanoTime1 + "");

            String objectKey = type + "/" + dateStr + "/" + uuid2 + fileType;

            // 创建上传请求，上传imageDesPath到指定的存储空间objectKey
            PutObjectRequest putObjectRequest = new PutObjectRequest(stsAuthBean.getBucket(), objectKey, imageDesPath);

            // 异步上传时可以设置进度回调
            putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> callback.onProgress(currentSize, totalSize));

            // 异步上传
            oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String url = oss.presignPublicObjectURL(stsAuthBean.getBucket(), objectKey);
                    LogUtils.e(url);
                    if (stsAuthBean.getEndpoint() != null
                            && !StringUtils.isEmpty(stsAuthBean.getCdnHost())) {
                        if (url.contains(stsAuthBean.getEndpoint())) {
                            url = url.replace(stsAuthBean.getEndpoint(), stsAuthBean.getCdnHost());
                        }
                    }
                    LogUtils.e(url);
                    if (!TextUtils.isEmpty(url)) {
                        callback.onSuccess2(url, index);
                    } else {
                        callback.onFailed2("上传失败", index);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        callback.onFailed2("上传失败", index);
                        LogUtils.e(clientExcepion.getMessage());
                        // 本地异常，如网络异常等
                    } else if (serviceException != null) {
                        callback.onFailed2("上传失败", index);
                        LogUtils.e(serviceException.getMessage());
                        // 服务异常
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailed2("上传失败", index);
        }
    }

    // Token获取回调
    public interface StsTokenCallback {
        /**
         * Called on the main thread with the parsed credentials.
         */
        void onTokenReceived(StsAuthBean bean);

        /**
         * Receives the throwable's message, which may be null.
         */
        void onError(String errorMessage);
    }

    /**
     * Builds a new client only when the credentials and all four required fields are non-null.
     * Otherwise oss keeps its previous value, which may be null or a client built from older
     * credentials.
     */
    public final void initOssClient() {
        if (stsAuthBean != null && stsAuthBean.getAccessKeyId() != null && stsAuthBean.getAccessKeySecret() != null
                && stsAuthBean.getSecurityToken() != null && stsAuthBean.getEndpoint() != null) {


            // Endpoint为OSS服务的访问域名，例如https://oss-cn-hangzhou.aliyuncs.com
            String endpoint = stsAuthBean.getEndpoint();

            // 初始化访问OSS的凭证。
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(stsAuthBean.getAccessKeyId(), stsAuthBean.getAccessKeySecret(), stsAuthBean.getSecurityToken());

            ClientConfiguration conf = new ClientConfiguration();
            // 15-second connect and socket timeouts, up to 10 concurrent requests and 2 retries on
            // error apply to every upload through this client.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(10);
            conf.setMaxErrorRetry(2);

            // Uses the application context from Utils.getApp, so the client is not tied to an
            // activity.
            oss = new OSSClient(Utils.getApp(), endpoint, credentialProvider, conf);

        }
    }

    // 文件上传回调
    public interface UploadCallback {
        /**
         * Byte counts sent so far and in total, as reported by the OSS progress callback.
         */
        void onProgress(long currentSize, long totalSize);

        void onSuccess(String url);

        /**
         * Fired by uploadWithToken and uploadFaceWithToken after the file check passes and before
         * any token fetch.
         */
        void onStart();

        void onFailed(String error);

    }

    /**
     * Counterpart of UploadCallback for batch uploads. Each result carries the index passed in,
     * and there is no start event.
     */
    public interface IndexedUploadCallback {
        void onProgress(long currentSize, long totalSize);

        void onSuccess2(String url, int index);

        void onFailed2(String error, int index);

    }

}
