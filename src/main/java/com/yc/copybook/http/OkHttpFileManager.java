/*
 * Downloads files through one shared OkHttp client and stores them in File10Util's image folder,
 * reporting progress and the outcome to a BaseUpProgressCallBack. downFile first reports a file
 * already saved under the name taken from the URL. Otherwise it enqueues a request carrying a
 * ProgressResponseListener. The interceptor wraps each response body with that listener, progress
 * is posted to the main thread, and the saved path or a failure then reaches the caller.
 */
package com.yc.copybook.http;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.yc.basis.http.BaseDownloadCallBack;
import com.yc.basis.utils.File10Util;
import com.yc.basis.utils.MyLog;
import com.yc.basis.utils.Toaster;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @描述 用okhttp进行文件下载（带进度）。
 */
public class OkHttpFileManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile OkHttpFileManager manager = null;
    private OkHttpClient okHttpClient;
    private OkHttpClient.Builder okBuilder;
    /**
     * Main-thread handler that delivers progress callbacks.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");

    private OkHttpFileManager() {
        okBuilder = new OkHttpClient.Builder();
        // Connecting times out after 10 s, while each read or write may wait up to 600 s.
        okBuilder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS);

        okBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // The body is wrapped after proceed, so the wrapper applies to the response stream
                // the caller reads.
                Response originalResponse = chain.proceed(originalRequest);
                // Each request carries the listener of the downFile call that made it.
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), originalRequest.tag(ProgressResponseListener.class)))
                        .build();
            }
        });
        okHttpClient = okBuilder.build();
    }

    public static OkHttpFileManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check keeps two
        // threads that both saw null from building two clients.
        if (manager == null) {
            synchronized (OkHttpFileManager.class) {
                if (manager == null) {
                    manager = new OkHttpFileManager();
                }
            }
        }
        return manager;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 下载文件
     *
     * @param url      下载文件url
     * @param tag      取消请求的tag标签
     * @param listener 下载进度回调接口
     */
    public void downFile(final String url, final String tag, final BaseUpProgressCallBack listener) {
        // Passes true for isCover.
        downFile(url, tag, true, listener);
    }

    /**
     * 下载文件
     *
     * @param url      下载文件url
     * @param tag      取消请求的tag标签
     * @param isCover  未使用
     * @param listener 下载进度回调接口
     */
    public void downFile(final String url, final String tag, boolean isCover, final BaseUpProgressCallBack listener) {
        String path = File10Util.getFilePath("image", getNameFromUrl(url));//先从文件判断，如果存在就直接返回地址

        if (new File(path).exists()) {
            // A cached file is reported at once on the calling thread, with no progress callbacks
            // and no network request.
            listener.success(path);
            return;
        }

        ProgressResponseListener progressResponseListener = new ProgressResponseListener() {
            @Override
            public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                if (listener != null) {
                    // OkHttp reads on a background thread, so progress is re-posted to the main
                    // looper before it reaches the caller.
                    handler.post(() -> listener.onRequestProgress(tag, bytesRead, contentLength, done));
                }
            }
        };

        // tag(tag) stores the caller's string as the request's plain Object tag, kept apart from
        // the typed listener tag.
        Request request = new Request.Builder().url(url).tag(tag).tag(ProgressResponseListener.class, progressResponseListener).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MyLog.e("下载的图片失败 onFailure ");
                // A cancelled call gets its own message; any other failure passes an empty one.
                if (call.isCanceled()) {
                    if (listener != null) {
                        listener.failed("取消文件请求了");
                    }
                } else {
                    if (listener != null) {
                        listener.failed("");
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A non-2xx response, e.g. 404, becomes IOException "HTTP 404" and takes the
                    // same failure path.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Saved with the same folder and name that the cache check above looks up.
                File10Util.saveFile("image", getNameFromUrl(url), response.body().byteStream(), new BaseDownloadCallBack() {
                    @Override
                    public void success(String path) {
                        MyLog.d("下载的 path  " + path);
                        if (listener != null) {
                            listener.success(path);
                        }
                    }

                    @Override
                    public void progress(int current) {

                    }

                    @Override
                    public void failed() {
                        MyLog.e("下载的图片失败  ");
                        if (call.isCanceled()) {
                            // A save failure also shows a toast here before listener.failed runs.
                            Toaster.toast("取消下载 ");
                        } else {
                            Toaster.toast("下载失败 ");
                        }
                        if (listener != null) {
                            listener.failed("");
                        }
                    }
                });
            }
        });
    }

    private String getNameFromUrl(String url) {
        // Returns everything after the last slash. With no slash, lastIndexOf gives -1 and the
        // whole URL comes back; any query string stays in the name.
        return url.substring(url.lastIndexOf("/") + 1);
    }
}
