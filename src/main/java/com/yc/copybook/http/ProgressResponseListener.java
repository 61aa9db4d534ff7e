package com.yc.copybook.http;

/**
 * 回调监听接口
 */
public interface ProgressResponseListener {
    /**
     * done marks the last report, once the body is fully read.
     */
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
