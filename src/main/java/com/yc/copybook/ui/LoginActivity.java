/*
 * Phone-number login screen. One button asks the server to text a code; the other posts the phone
 * number and code to log in. Both go through post, which checks the fields, sends a form on the
 * shared OkHttp client and shows the server's msg as a toast. Only a login answer with code 200
 * closes the screen.
 */
package com.yc.copybook.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.*;
import com.yc.basis.utils.Toaster;
import com.yc.copybook.R;
import com.yc.copybook.http.*;

import java.io.IOException;

import okhttp3.*;

/**
 * @描述 手机号登录
 */
public class LoginActivity extends Activity {

    private EditText phone, code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        phone = findViewById(R.id.et_login_phone);
        code = findViewById(R.id.et_login_code);
        findViewById(R.id.tv_login_code).setOnClickListener(v -> post(false));
        findViewById(R.id.tv_login).setOnClickListener(v -> post(true));
    }

    /** Asks for a code or logs in; a good login closes the screen. */
    private void post(boolean login) {
        // && binds tighter than ||, so an empty phone always stops here, while an empty code stops
        // only a login. Asking for a code needs just the phone.
        if (phone.length() == 0 || login && code.length() == 0) {
            Toaster.toast(login ? "请输入手机号和验证码" : "请输入手机号");
            return;
        }
        FormBody.Builder form = new FormBody.Builder().add("phone", phone.getText().toString());
        if (login) form.add("code", code.getText().toString());
        Request request = new Request.Builder().url(login ? Url.mobileLogin : Url.sms).post(form.build()).build();
        // enqueue runs the callbacks on an OkHttp thread, not the main thread, so finishing goes
        // through runOnUiThread.
        OkHttpFileManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Toaster.toast("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body must be a JSON object with msg and code fields. Gson's getAsJsonObject
                // throws on anything else, such as an array.
                JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                Toaster.toast(answer.get("msg").getAsString());
                // A code request never closes the screen, even on 200. A failed login, for example
                // code 400 with its msg, leaves it open for another try.
                if (login && answer.get("code").getAsInt() == 200) runOnUiThread(() -> finish());
            }
        });
    }
}
