/*
 * Wraps Gson parsing of decrypted response text and builds encrypted request bodies, logging the
 * plain data on both paths.
 */
package com.elrazo.bosszy.presentation.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luseen.logger.Logger;

public class GsonUtils {
    public static <T> T fromJson(String json,Class<T> clazz){
        Gson gson = new Gson();
        Logger.e(" 解密出来的数据："+json);
        T c = (T) gson.fromJson(json, clazz);
        return c;
    }

    /**
     * Returns an object of the form {"data": encrypted text, "sign_record": signature}, where
     * SignUtils computes both values from the same unencrypted object and key.
     */
    public static JsonObject getEncryptJsonObject(JsonObject jo,String key){
        Logger.e("请求原数据："+jo.toString());
        String encrypt = SignUtils.encrypt(jo, key);
        JsonObject j = new JsonObject();
        j.addProperty("data",encrypt);
        j.addProperty("sign_record",SignUtils.sign(jo,key));
        Logger.e("请求加密后数据："+j.toString());
        return j;
    }
}
