// Replacement for the maker's library com.yc.basis: files under the app's files dir, and the album.
package com.yc.basis.utils;

import android.media.MediaScannerConnection;
import android.os.Environment;

import com.yc.basis.base.BaseApplication;
import com.yc.basis.http.BaseDownloadCallBack;

import java.io.*;

public class File10Util {

    public static String getFilePath(String folder, String name) {
        File dir = new File(BaseApplication.context.getFilesDir(), folder);
        dir.mkdirs();
        return new File(dir, name).getPath();
    }

    /** Writes the stream to folder/name and calls back on the main thread. */
    public static void saveFile(String folder, String name, InputStream in, BaseDownloadCallBack callBack) {
        String path = getFilePath(folder, name);
        try {
            copy(in, path);
            BaseApplication.handler.post(() -> callBack.success(path));
        } catch (IOException e) {
            new File(path).delete();
            BaseApplication.handler.post(callBack::failed);
        }
    }

    /** Copies the file into the Pictures folder and has the media scanner index it. */
    public static void savePhotoAlbum(String path) throws IOException {
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        album.mkdirs();
        String photo = new File(album, new File(path).getName()).getPath();
        copy(new FileInputStream(path), photo);
        MediaScannerConnection.scanFile(BaseApplication.context, new String[]{photo}, null, null);
    }

    private static void copy(InputStream in, String path) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
    }
}
