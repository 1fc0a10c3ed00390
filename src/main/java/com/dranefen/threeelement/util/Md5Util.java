package com.dranefen.threeelement.util;

import org.apache.commons.codec.digest.DigestUtils;

public class Md5Util {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of s (the request sign header).
     */
    public static String getMD5(String s) {
        return DigestUtils.md5Hex(s);
    }
}
