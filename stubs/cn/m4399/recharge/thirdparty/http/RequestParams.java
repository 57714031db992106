package cn.m4399.recharge.thirdparty.http;

/** Stand-in for the bundled HTTP client's request parameters: hands on to android-async-http's. */
public class RequestParams extends com.loopj.android.http.RequestParams {
}
