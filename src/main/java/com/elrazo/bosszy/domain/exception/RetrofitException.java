package com.elrazo.bosszy.domain.exception;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * 网络请求异常: a failed call's Throwable, with a message the user can be shown.
 */
public class RetrofitException extends RuntimeException {

    public RetrofitException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RetrofitException retrofitException(Throwable throwable) {
        String message;
        if (throwable instanceof HttpException) {
            message = "服务器错误(" + ((HttpException) throwable).code() + ")";
        } else if (throwable instanceof SocketTimeoutException) {
            message = "网络连接超时";
        } else if (throwable instanceof IOException) {
            message = "网络连接失败";
        } else {
            message = "APP未知错误";
        }
        return new RetrofitException(message, throwable);
    }
}
