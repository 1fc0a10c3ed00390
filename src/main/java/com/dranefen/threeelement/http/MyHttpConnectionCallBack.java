/*
 * Callback contract that receives a response as text together with its raw bytes.
 */
package com.dranefen.threeelement.http;

/**
 * 网络请求回调接口
 */

public interface MyHttpConnectionCallBack {
     void httpConnectionCallBack(String content_message, byte[] result);
}
