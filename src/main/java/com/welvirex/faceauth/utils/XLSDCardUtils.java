/*
 * Writes bytes or text to files and copies or deletes them. Copy and save pass through one writer
 * that first makes the target's folder. For copy and save, a read or write error becomes false.
 * For the custom-folder save it becomes a log line. Deletion reports nothing.
 */
package com.welvirex.faceauth.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class XLSDCardUtils {

    /**
     * Copies src to dst, making dst's folder; false when that fails.
     */
    public static boolean copyFile(String src, String dst) {
        try {
            FileInputStream in = new FileInputStream(src);
            try {
                // The whole source is read into memory before the target is opened.
                return write(new File(dst), FileUtil.readAll(in));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveFile(File file, String content) {
        try {
            return write(file, content.getBytes("UTF-8"));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because a folder deletes only once empty. A plain file lists
                // null and skips the loop.
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static void saveFileToSDCardCustomDir(byte[] data, String dir, String name) {
        try {
            write(new File(dir, name), data);
        } catch (IOException e) {
            Logger.e("XLLog", "saveFileToSDCardCustomDir: " + e.getMessage());
        }
    }

    private static boolean write(File file, byte[] data) throws IOException {
        File parent = file.getParentFile();
        // Makes any missing folders so a write into a new directory works. A bare file name has no
        // parent and is written as is.
        if (parent != null) parent.mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return true;
    }
}
