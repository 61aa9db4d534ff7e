package com.yc.copybook.http;

/**
 * @描述 接口地址
 */
public class Url {
    /**
     * Every endpoint below is this base plus a path segment. System property copybook.ip sets it.
     */
    protected static final String ip = System.getProperty("copybook.ip", "https://app.copybook.example/api/v1/");

    public static final String mobileLogin = ip + "mobile-login";//手机号登录
    public static final String sms = ip + "sms";//验证码发送


    /**
     * Not final, so it can be reassigned at runtime, unlike the two above.
     */
    public static String calligraphy = ip + "calligraphy";

}
