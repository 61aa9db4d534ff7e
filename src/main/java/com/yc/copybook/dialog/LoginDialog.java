/*
 * Shows a bottom-anchored sheet with QQ, WeChat and phone-number sign-in plus a cancel button, all
 * handled by one click listener. Each sign-in choice starts its flow and then dismisses the sheet.
 */
package com.yc.copybook.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.yc.basis.dialog.BaseDialog;
import com.yc.basis.qq.QqUtils;
import com.yc.copybook.R;
import com.yc.copybook.pay.WeChatPay;
import com.yc.copybook.ui.LoginActivity;

/**
 * @描述 登录方式,{微信、QQ、手机登录}
 */
public class LoginDialog extends BaseDialog implements View.OnClickListener {

    public LoginDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_login);
        setWidth();
        setGravity(Gravity.BOTTOM);
        findViewById(R.id.iv_login_qq).setOnClickListener(this);
        findViewById(R.id.iv_login_wx).setOnClickListener(this);
        findViewById(R.id.iv_login_sj).setOnClickListener(this);
        findViewById(R.id.iv_dialog_cancel).setOnClickListener(this);
    }

    /**
     * Builds a fresh dialog on every call, so nothing carries over between showings.
     */
    public static void login(Context context) {
        new LoginDialog(context).myShow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dialog_cancel:
                myDismiss();
                break;
            case R.id.iv_login_qq:
                // The context is cast to Activity here, so for the QQ option the dialog must be
                // created from an Activity.
                QqUtils.getInstance().login((Activity) context);
                myDismiss();
                break;
            case R.id.iv_login_sj:
                // Phone sign-in opens LoginActivity as its own screen, and the sheet closes right
                // after starting it.
                context.startActivity(new Intent(context, LoginActivity.class));
                myDismiss();
                break;
            case R.id.iv_login_wx:
                WeChatPay.weChatLogin(context);
                myDismiss();
                break;
        }
    }
}
