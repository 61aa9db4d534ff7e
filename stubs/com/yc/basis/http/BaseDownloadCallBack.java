// Replacement for the maker's library com.yc.basis: what File10Util.saveFile reports.
package com.yc.basis.http;

public abstract class BaseDownloadCallBack {

    public abstract void success(String path);

    public abstract void progress(int current);

    public abstract void failed();
}
