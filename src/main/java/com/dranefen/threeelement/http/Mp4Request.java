/*
 * Uploads a file from disk to a URL as a multipart/form-data POST with signed headers built from
 * the request's credentials, and reports the outcome synchronously through a BaseHttpCallback.
 * interfaceUtil opens the connection, reads the whole file through video, writes each text
 * parameter and then the file part, and reads the reply only on HTTP 200. Any exception, including
 * an unreadable file, goes to onErrorCodeCallBack, and any other status goes to onFailure; both
 * pass 0 and an empty message. A connection that was opened is disconnected in finally.
 */
package com.dranefen.threeelement.http;

import com.dranefen.threeelement.entity.BaseRequest;
import com.dranefen.threeelement.util.Md5Util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;

public class Mp4Request {


    /**
     * Sent both as a header and inside the signed string, so the two always match.
     */
    private static int api_version = 1;//接口版本号
    private final static String NEWLINE = "\r\n";
    private final static String PREFIX = "--";
    /**
     * Each part starts with "--" plus this value, and the body ends with "--" plus this value plus
     * "--", so it must not occur inside any parameter value or file content.
     */
    private final static String BOUNDARY = "FlPm4LpSXsEe5EX32";
    /**
     * 上传接口
     */
    public static void interfaceUtil(String httpUrl, BaseRequest request, Map<String,String> params, String path, final BaseHttpCallback callback, int code){

        URL url = null;
        HttpURLConnection httpURLConnection = null;
        try {
            url = new URL(httpUrl);

            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
            //header 头
            httpURLConnection.setRequestProperty("accept", "*/*");
            httpURLConnection.setRequestProperty("connection", "Keep-Alive");
            httpURLConnection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
            httpURLConnection.setRequestProperty("user_id", request.getUserID());
            // Seconds since the epoch; the same string goes into the sign input and the timestamp
            // header, so both are taken from one reading of the clock.
            String timestamp = "" + System.currentTimeMillis()/1000;
            httpURLConnection.setRequestProperty("api_version", api_version+"");
            // Signature is the MD5 of the pieces joined with no separators, in this order:
            // "api_version=1", "timestamp=" plus the seconds, then "password=" plus the password
            // MD5.
            httpURLConnection.setRequestProperty("sign",Md5Util.getMD5("api_version="+api_version+"timestamp="+timestamp+"password="+request.getPasswordMD5()));
            httpURLConnection.setRequestProperty("timestamp", timestamp);
            httpURLConnection.setRequestProperty("password", request.getPasswordEnc());
            // 设置边界
            httpURLConnection.setRequestProperty("Content-Type",
                    "multipart/form-data;" + "boundary=" + BOUNDARY);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();

            // The connection is already open here; a null result throws IOException, which ends up
            // in onErrorCodeCallBack.
            byte[] datas = video(path);
            if (datas == null) {
                throw new IOException("video file not readable: " + path);
            }

            DataOutputStream dos =
                    new DataOutputStream(httpURLConnection.getOutputStream());
            // -- write parameters 写入参数
            if(params!=null&&!params.isEmpty()){
                for(Map.Entry<String, String> entry:params.entrySet()){
                    String key = entry.getKey();
                    // A null value would throw NullPointerException at getBytes and be reported
                    // through the catch block.
                    String value = params.get(key);
                    dos.writeBytes(PREFIX + BOUNDARY + NEWLINE);
                    // 每写入完一次参数就换行一次
                    dos.writeBytes("Content-Disposition: form-data; name=\""
                            + key + "\"" + NEWLINE);
                    dos.writeBytes(NEWLINE);
                    // Values go out as UTF-8 bytes, whereas writeBytes keeps only the low byte of
                    // each char, so keys and headers must be ASCII.
                    dos.write(value.getBytes(Charset.forName("UTF-8")));
                    dos.writeBytes(NEWLINE);
                }
            }
            // 写入文件信息
            if (datas.length > 0) {
                dos.writeBytes(PREFIX + BOUNDARY + NEWLINE);
                // 参数 file 是服务器端获取文件的字段名
                dos.writeBytes("Content-Disposition: form-data; name=\"file" + "\"; filename=\""
                        // 服务器端获取文件的名称
                        + path.substring(path.lastIndexOf(File.separatorChar) + 1) + "\"" + NEWLINE);
                dos.writeBytes(NEWLINE);
                // 文件流写入
                dos.write(datas);
                dos.writeBytes(NEWLINE);
            }
            // Closing delimiter ends the multipart body.
            dos.writeBytes(PREFIX + BOUNDARY + PREFIX + NEWLINE);
            dos.flush();
            dos.close();
            if(200==httpURLConnection.getResponseCode()){
                StringBuffer sb = new StringBuffer();
                String readLine = new String();
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
                while ((readLine = responseReader.readLine()) != null) {
                    // A newline is appended to every line, so the result always ends in \n.
                    sb.append(readLine).append("\n");
                }
                responseReader.close();
                // 返回结果
                System.out.println(sb.toString());
                // Result carries code 200, the body text and no bytes.
                callback.onSuccess(new ResultDesc(200,"",sb.toString(),null),code);
            }else{
                callback.onFailure(0,"",code);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onErrorCodeCallBack(0,"",code);
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }

    }

    //读取文件为字节数组
    private static byte[] video(String path) {
        byte[] bytes = null;

        try {
            InputStream inputStream = new FileInputStream(path);

            // available() sizes the buffer and a single read fills it; if the file cannot be
            // opened the method returns null.
            bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

}
