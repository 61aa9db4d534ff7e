// Replacement for the maker's library com.yc.basis. initView runs in onCreate, after the subclass's fields are set.
package com.yc.basis.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.*;
import android.widget.ProgressBar;

import com.yc.basis.base.BaseApplication;

import static android.view.ViewGroup.LayoutParams.*;

public abstract class BaseDialog extends Dialog {
    protected Context context;
    public BaseDialogListener baseDialogListener;
    private View loadLayout;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void myShow() {
        show();
    }

    public void myDismiss() {
        dismiss();
    }

    protected void setWidth() {
        getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
    }

    protected void setHeight() {
        getWindow().setLayout(WRAP_CONTENT, MATCH_PARENT);
    }

    protected void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void showLoadLayout() {
        if (loadLayout == null) addContentView(loadLayout = new ProgressBar(context), new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    /** Safe to call from any thread. */
    public void removeLoadLayout() {
        BaseApplication.handler.post(() -> {
            if (loadLayout != null) ((ViewGroup) loadLayout.getParent()).removeView(loadLayout);
            loadLayout = null;
        });
    }

    public interface BaseDialogListener {
        void ok(Object object);
    }
}
