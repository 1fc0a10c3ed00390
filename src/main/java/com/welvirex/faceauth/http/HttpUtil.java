package com.welvirex.faceauth.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welvirex.faceauth.Constant;
import com.welvirex.faceauth.bean.BaseBean;
import com.welvirex.faceauth.bean.BaseImageBean;
import com.welvirex.faceauth.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking POSTs to the SDK's servers; each returns the reply body and throws on a network error
 * or a non-2xx status. Call them off the main thread.
 */
public class HttpUtil {

    /**
     * Setting: when set (system property vendor.server, e.g. "http://127.0.0.1:8091"), every
     * request goes to this scheme://host:port instead of the one its URL names, path kept.
     */
    public static String serverOverride = System.getProperty("vendor.server");

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static HttpUtil instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public String postJsonStr(String url, String json) throws IOException {
        return post(url, RequestBody.create(JSON_TYPE, json));
    }

    /**
     * Posts the bean as JSON with the image under imgFieldName (the name the endpoint reads).
     */
    public String postImgStr(String url, BaseImageBean bean, String imgFieldName) throws IOException {
        JSONObject json = (JSONObject) JSON.toJSON(bean);
        json.remove("imgDataStr");
        json.put(imgFieldName, bean.getImgDataStr());
        return postJsonStr(url, json.toJSONString());
    }

    /**
     * Multipart form: the bean's fields plus the file under fileFieldName. Returns
     * Constant.FILE_NOT_FOUND, sending nothing, when the file does not exist.
     */
    public String requestServer(String url, String filePath, BaseBean bean, String fileFieldName) throws IOException {
        File file = new File(filePath);
        if (!file.isFile()) {
            return Constant.FILE_NOT_FOUND;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> field : ((JSONObject) JSON.toJSON(bean)).entrySet()) {
            form.addFormDataPart(field.getKey(), String.valueOf(field.getValue()));
        }
        form.addFormDataPart(fileFieldName, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return post(url, form.build());
    }

    private String post(String url, RequestBody body) throws IOException {
        String target = serverOverride == null ? url : url.replaceFirst("^https?://[^/]+", serverOverride);
        Logger.i(Constant.LOG_TAG, "POST " + target);
        Response response = client.newCall(new Request.Builder().url(target).post(body).build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + target);
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
