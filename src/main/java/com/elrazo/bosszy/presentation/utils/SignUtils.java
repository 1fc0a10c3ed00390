/*
 * Handles encrypted, signed JSON exchanged with the server. encrypt and decrypt pair AesCipher
 * with hex text, and verifySign decrypts a payload, recomputes sign over it and compares the
 * result with the given value. sign serialises the data, sorts its top-level keys, concatenates
 * the values, appends the key and hashes the text with HashUtils, upper-casing the result.
 */
package com.elrazo.bosszy.presentation.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.luseen.logger.Logger;

import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * 解密工具类
 */
public class SignUtils {
    public static boolean verifySign(String rawData, String key, String sign) {
        String plainText = decrypt(rawData, key);
        JsonParser parser = new JsonParser();
        JsonObject jsonObj = parser.parse(plainText).getAsJsonObject();
        Logger.e("服务器返回的SIGN值：" + sign);
        // equals is case-sensitive, so the supplied sign must match the upper-cased local value
        // exactly.
        return sign(jsonObj, key).equals(sign);
    }

    public static String encrypt(JsonObject object, String key) {
        byte[] result = AesCipher.encrypt(object.toString().getBytes(), key);
        return HexUtils.bytesToHex(result);
    }
    static Gson gson = new Gson();

    public static String decrypt(String rawData, String key) {
        //16进制转换成字节数组
        byte[] resultData = HexUtils.hexToBytes(rawData);
        //解密
        byte[] result = AesCipher.decrypt(resultData, key);
        // new String uses the platform default charset, as getBytes does in encrypt.
        return new String(result);
    }

    /**
     * 按字典排序后拼接并签名
     *
     * @param data 待签名字段
     */
    public static String sign(Object data, String key) {
        String json = gson.toJson(data);
        Gson gson = new GsonBuilder().disableHtmlEscaping().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
            @Override
            public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                // Whole-number doubles are written as longs, so 5.0 appears as 5 in the signed
                // text. Gson reads JSON numbers into the TreeMap as Double, so without this
                // adapter 5 would be written as 5.0.
                if (src == src.longValue())
                    return new JsonPrimitive(src.longValue());
                return new JsonPrimitive(src);
            }
        }).create();
        @SuppressWarnings("unchecked")
        TreeMap<Object, Object> sortData = gson.fromJson(json, TreeMap.class);
        StringBuilder rawText = new StringBuilder();
        // Keys come out in TreeMap natural order, so {b:2, a:"x"} gives x then 2. Only values are
        // concatenated, strings raw and others as JSON, with no separators.
        for (Object keyLogin : sortData.keySet()) {
            Object value = sortData.get(keyLogin);
            if (value instanceof String) {
                rawText.append(value);
            } else {
                String jsonValue = gson.toJson(value);
                rawText.append(jsonValue);
            }
        }
        Logger.e("本地拼接后的字符串：" + rawText.toString());
        String sign = HashUtils.hash(rawText.toString() + key).toUpperCase();
        Logger.e("本地计算出的SIGN值：" + sign);
        return sign;
    }
}
