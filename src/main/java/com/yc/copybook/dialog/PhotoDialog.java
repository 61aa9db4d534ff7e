/*
 * Shows one picture with a toggle that adds it to or removes it from CollectData, and a button
 * that downloads it through OkHttpFileManager and then copies it into the photo album.
 * myShow(PhotoEntity) stores the entity that both buttons read, so it must be the entry point
 * used.
 */
package com.yc.copybook.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yc.basis.dialog.BaseDialog;
import com.yc.basis.utils.File10Util;
import com.yc.basis.utils.PermissionUtils;
import com.yc.basis.utils.Toaster;
import com.yc.copybook.R;
import com.yc.copybook.entity.PhotoEntity;
import com.yc.copybook.http.BaseUpProgressCallBack;
import com.yc.copybook.http.OkHttpFileManager;
import com.yc.copybook.util.CollectData;

/**
 * @描述 图片收藏，下载
 */
public class PhotoDialog extends BaseDialog {

    private PhotoEntity entity;
    private TextView collect;
    private ImageView icon;
    /**
     * Glide shows zwt while loading and error_img if the load fails.
     */
    private RequestOptions options = RequestOptions.errorOf(R.drawable.error_img).placeholder(R.drawable.zwt);

    public PhotoDialog(Context context) {
        super(context);
    }

    public void myShow(PhotoEntity entity) {
        this.entity = entity;
        // The image load and the label update below use icon and collect, which initView assigns.
        myShow();
        // thumbnail(0.5f) first shows a copy loaded at half the target size until the full image
        // is ready.
        Glide.with(context).load(this.entity.url).thumbnail(0.5f).apply(options).into(icon);
        if (CollectData.isCollect(this.entity)) {
            collect.setText("已收藏");
        } else {
            collect.setText("收藏");
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.diaolog_photo);
        setWidth();
        collect = findViewById(R.id.tv_photo_collect);
        icon = findViewById(R.id.iv_photo_icon);
        collect.setOnClickListener(v -> {
            // The toggle checks the current stored state, so each tap flips both the saved record
            // and the label.
            if (CollectData.isCollect(entity)) {
                CollectData.deleteCollect(entity);
                collect.setText("收藏");
            } else {
                CollectData.saveData(entity);
                collect.setText("已收藏");
            }
            if (baseDialogListener != null) {
                // Fires after either direction of the toggle, with an empty string as the payload.
                baseDialogListener.ok("");
            }
        });

        findViewById(R.id.tv_photo_xz).setOnClickListener(v -> {
            // Without the storage permissions nothing is downloaded in this branch; 11010 is the
            // request code passed to PermissionUtils.
            if (PermissionUtils.isPermission((Activity) context, "该操作需要存储权限，用于保存图片到本地",
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11010)) {
                showLoadLayout();
                // The second argument is the request tag, left empty here. If the file was already
                // downloaded, success runs at once with its local path.
                OkHttpFileManager.getInstance().downFile(entity.url, "", new BaseUpProgressCallBack() {
                    @Override
                    public void failed(String msg) {
                        // Only hides the loading view; this callback shows no message.
                        removeLoadLayout();
                    }

                    @Override
                    public void success(Object object) {
                        try {
                            File10Util.savePhotoAlbum((String) object);
                            removeLoadLayout();
                            Toaster.toast("已保存到相册。");
                        } catch (Exception e) {
                            removeLoadLayout();
                            Toaster.toast("保存失败");
                        }
                    }

                    @Override
                    public void onRequestProgress(String tag, long current, long total, boolean flag) {

                    }
                });

            }
        });

    }
}
