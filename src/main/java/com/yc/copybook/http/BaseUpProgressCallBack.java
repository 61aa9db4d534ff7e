/*
 * Callback that OkHttpFileManager.downFile drives: progress while downloading, then success with a
 * result object or failed with a message.
 */
package com.yc.copybook.http;

/**
 * @描述 上传和下载进度的回调接口，例如只做进度显示，不用管返回，则令 success()方法和failed()方法内容为空
 */
public abstract class BaseUpProgressCallBack {
    public abstract void onRequestProgress(String fileTag, long current, long total, boolean done);

    public abstract void success(Object object);

    public abstract void failed(String msg);
}
