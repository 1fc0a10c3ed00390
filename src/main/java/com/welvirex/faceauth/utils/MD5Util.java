package com.welvirex.faceauth.utils;

import org.apache.commons.codec.digest.DigestUtils;

public class MD5Util {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of s.
     */
    public static String MD5(String s) {
        return DigestUtils.md5Hex(s);
    }
}
