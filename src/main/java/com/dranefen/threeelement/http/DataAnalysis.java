/*
 * Static helpers for handling response text: getReturnData wraps non-empty content and its raw
 * bytes in a ResultDesc with error code 0 and an empty message, and returns null when the content
 * is null or empty.
 */
package com.dranefen.threeelement.http;

import android.text.TextUtils;

/**
 * 数据处理类
 */
public class DataAnalysis {

    public enum JSON_TYPE {
        JSON_OBJECT, JSON_ARRAY, JSON_ERROR;
    }

    /**
     * 判断string是否为json的方法
     */
    private static JSON_TYPE getJSONType(String result) {
        if (TextUtils.isEmpty(result)) {
            return JSON_TYPE.JSON_ERROR;
        }
        // Only the first character decides the type, so leading whitespace gives JSON_ERROR and
        // nothing is parsed; the emptiness check above keeps substring from failing.
        String head = result.substring(0, 1);
        char tag = head.toCharArray()[0];
        if (tag == '{') {
            return JSON_TYPE.JSON_OBJECT;
        } else if (tag == '[') {
            return JSON_TYPE.JSON_ARRAY;
        } else {
            return JSON_TYPE.JSON_ERROR;
        }
    }

    public static ResultDesc getReturnData(String content, byte[] result) {
        if(TextUtils.isEmpty(content))
            return null;
        return dataRestructuring(0,"",content,result);
    }


    /**
     * 重构数据
     */
    private static ResultDesc dataRestructuring(int errCode, String errMsg, String content, byte[] buffer) {
        return new ResultDesc(errCode, errMsg, content, buffer);
    }

}
