/*
 * Converts between bytes and hexadecimal text: bytesToHex writes two uppercase digits per byte,
 * and hexToBytes reads pairs back against the same uppercase digit table.
 */
package com.elrazo.bosszy.presentation.utils;

/**
 * 十六进制处理工具类
 */
public final class HexUtils {
    public static byte[] hexToBytes(String hex) {
        int m;
        int n;
        int intVal;
        // An odd trailing character is ignored, e.g. "ABC" yields the single byte 0xAB.
        int len = hex.length() / 2;
        byte[] rawBytes = new byte[len];
        char[] hexChars = hex.toCharArray();
        for (int i = 0; i < rawBytes.length; i++) {
            m = i * 2;
            n = m + 1;
            intVal = hexCharToByte(hexChars[m]) << 4;
            rawBytes[i] = (byte) (intVal | hexCharToByte(hexChars[n]));
        }
        return rawBytes;
    }

    private static byte hexCharToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public static String bytesToHex(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(b.length);
        String tmp = "";
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF maps negative bytes to 0..255, and single-digit results get a
            // leading zero, e.g. 10 becomes 0A.
            tmp = Integer.toHexString(b[n] & 0xFF);
            if (tmp.length() < 2) {
                sb.append(0);
            }
            sb.append(tmp.toUpperCase());
        }
        return sb.toString();
    }
}
