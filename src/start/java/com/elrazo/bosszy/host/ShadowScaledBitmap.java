package com.elrazo.bosszy.host;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Host side of bitmaps: the host draws them in Java (Robolectric's legacy graphics), which keeps the
 * pixels of a bitmap cut from another but not of one scaled from another; this one scales them too
 * (a QR code read from a photo is read from a scaled copy).
 */
@Implements(Bitmap.class)
public class ShadowScaledBitmap extends ShadowLegacyBitmap {

    @Implementation
    protected static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        Bitmap bitmap = ShadowLegacyBitmap.createBitmap(source, x, y, width, height, matrix, filter);
        BufferedImage image = ReflectionHelpers.getField(Shadow.extract(source), "bufferedImage");
        if (image != null && ReflectionHelpers.getField(Shadow.extract(bitmap), "bufferedImage") == null) {
            BufferedImage scaled = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = scaled.createGraphics();
            graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            graphics.drawImage(image.getSubimage(x, y, width, height), 0, 0, bitmap.getWidth(), bitmap.getHeight(), null);
            graphics.dispose();
            ReflectionHelpers.setField(Shadow.extract(bitmap), "bufferedImage", scaled);
        }
        return bitmap;
    }
}
