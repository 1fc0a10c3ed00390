/*
 * Image helpers for photos. decodeSampledFromUri opens a content URI twice: first to read only the
 * size, then to decode at a reduced sample size. It passes the result to compressBitmap, which
 * re-encodes it as JPEG toward a 500 KB target and decodes those bytes back. saveBitmapToCache
 * runs the same quality loop but writes the JPEG to a timestamped cache file after pruning old
 * entries. scaleBitmap and encodeFileToBase64 stand alone, and no state is kept between calls.
 */
package com.elrazo.bosszy.presentation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {

    /**
     * Load a downsampled and compressed image bitmap from the uri
     *
     * @return a bitmap or null if the image size cannot be decoded.
     */
    public static Bitmap decodeSampledFromUri(Context context, Uri photoPath) throws FileNotFoundException, IOException {
        Bitmap result = null;
        InputStream in = context.getContentResolver().openInputStream(photoPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and returns
        // no pixels; the stream is used up, so a second one is opened below.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int widthImage = options.outWidth;
        int heightImage = options.outHeight;
        final int dimensionLimit = 1080;
        final int dimensionLimitHeight = 1920;
        int scaleFactor = 1;
        // BitmapFactory leaves both sizes at -1 when it cannot read the image; then no pixel
        // decode happens and null is returned.
        if (widthImage != -1 && heightImage != -1) {
            // Landscape images are capped by width at 1080 and portrait ones by height at 1920; a
            // square image matches neither branch and keeps factor 1. The factor is the truncated
            // ratio, e.g. width 4000 gives 4000 / 1080 = 3.70, so 3, while width 1500 gives 1.
            if (widthImage > heightImage && widthImage > dimensionLimit) {
                scaleFactor = (int) ((float) widthImage / (float) dimensionLimit);
            } else if (widthImage < heightImage && heightImage > dimensionLimitHeight) {
                scaleFactor = (int) ((float) heightImage / (float) dimensionLimitHeight);
            }
            // Both branches need the side to exceed its limit, so the ratio there is at least 1;
            // this guard still keeps inSampleSize from ever being 0.
            if (scaleFactor <= 0) {
                scaleFactor = 1;
            }

            options = new BitmapFactory.Options();
            options.inSampleSize = scaleFactor;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            InputStream in2 = context.getContentResolver().openInputStream(photoPath);
            result = BitmapFactory.decodeStream(in2, null, options);

            in2.close();
            result = compressBitmap(result);
        }
        return result;
    }

    /**
     * Re-encodes as JPEG, lowering quality by 2 until the size is at most 500 KB in integer
     * kilobytes. Pixel dimensions do not change. It stops at quality 0.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Size is checked in whole kilobytes, so up to 513023 bytes still counts as 500. Each pass
        // encodes at the current quality before lowering it, so the qualities run 100 again, then
        // 98, 96 and onward.
        while (baos.toByteArray().length / 1024 > 500 && options >= 0) {  //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 2;//每次都减少2
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // The returned bitmap keeps the source dimensions; only its pixels carry the JPEG loss,
        // and its memory size is unrelated to the 500 KB byte count.
        Bitmap compressed = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return compressed;
    }

    /**
     * Deletes cache files older than a day before writing. File names have second resolution, so
     * two saves in the same second share a name. After a failure null is returned.
     */
    public static File saveBitmapToCache(Bitmap bitmap, Context context) {
        File dir = context.getCacheDir();
        // Entries last modified more than 86400000 ms (24 hours) ago are removed before the new
        // file is written; the results of delete are ignored.
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            Long now = System.currentTimeMillis();
            if (children != null) {
                for (File child : children) {
                    long interval = now - child.lastModified();
                    // 删除超过一天的缓存文件
                    if (interval > 86400000L) {
                        child.delete();
                    }
                }
            }
        }
        File outFile = null;
        FileOutputStream out = null;
        try {
            // The name is the twelve-digit yyMMddHHmmss time plus .jpg, and FileOutputStream
            // overwrites any existing file with that name.
            String date = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
            outFile = new File(dir, date + ".jpg");
            out = new FileOutputStream(outFile);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (baos.toByteArray().length / 1024 > 500 && options >= 0) {  //循环判断如果压缩后图片是否大于500kb,大于继续压缩
                baos.reset();//重置baos即清空baos
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 2;//每次都减少2
            }
            out.write(baos.toByteArray());
            out.flush();
            out.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception, even one after the file was opened, makes the result null, while a
            // partial file may stay in the cache.
            outFile = null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outFile;
    }

    /**
     * Scale a bitmap while keeping its aspect ratio
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // Only shrinks: if either side is already at or under its target, the original bitmap is
        // returned, so scaling needs both sides to exceed the box.
        if (width <= newWidth || height <= newHeight) {
            return bitmap;
        }

        // The smaller ratio is used for both axes so the result fits the box. E.g. 2000x1000 into
        // 1000x800 gives ratios 0.5 and 0.8; both become 0.5, and the output is 1000x500.
        if (scaleWidth > scaleHeight) {
            scaleWidth = scaleHeight;
        } else {
            scaleHeight = scaleWidth;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }


    /**
     * 将文件内容编码为Base64字符串
     */
    public static String encodeFileToBase64(String path) {
        // A null or empty path, or any failure to open or read, gives null.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream inputStream = null;
        String encodedString = null;
        try {
            inputStream = new FileInputStream(path);/*inputStream为被读取的文件的对象*/
            byte[] bytes;
            byte[] buffer;
            int bufferSize;
            try {
                // The file is read into one array sized by available(); Base64.DEFAULT inserts
                // line breaks into the encoded text.
                bufferSize = inputStream.available();
                buffer = new byte[bufferSize];
                inputStream.read(buffer);
                bytes = buffer;
                encodedString = Base64.encodeToString(bytes, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return encodedString;
    }
}
