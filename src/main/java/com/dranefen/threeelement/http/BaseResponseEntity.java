/*
 * Plain holder for a response code and message, both public and null until assigned; toString
 * prints both quoted for logging.
 */
package com.dranefen.threeelement.http;

/**
 * 固定返回内容
 */

public class BaseResponseEntity {
    public String respCode;
    public String msg;

    public BaseResponseEntity() {
    }

    @Override
    public String toString() {
        return "BaseResponseEntity{" +
                "respCode='" + respCode + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
