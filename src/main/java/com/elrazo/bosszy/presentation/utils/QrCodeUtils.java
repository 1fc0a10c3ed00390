/*
 * Turns text into a QR code bitmap and reads barcodes from a bitmap with ZXing. Encoding copies
 * each cell of ZXing's bit matrix into a pixel array of the requested size. Decoding halves the
 * image, binarizes it and tries a fixed list of one-dimensional and two-dimensional formats. Both
 * methods return null instead of throwing when the input is empty or ZXing fails.
 */
package com.elrazo.bosszy.presentation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.elrazo.bosszy.presentation.utils.qrcode.BitmapLuminanceSource;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import com.google.zxing.common.HybridBinarizer;

public class QrCodeUtils {
    /**
     * 创建二维码图片
     */
    public static Bitmap createQrCode(Context context, String content, int w, int h) {
        // Empty is tested before null, and "".equals(null) is false, so the order does no harm.
        // Empty or null content shows a toast and returns null.
        if ("".equals(content) || content == null) {
            Toast.makeText(context, "请输入生成内容", Toast.LENGTH_SHORT).show();
            return null;
        } else {
            BitMatrix bitMatrix = null;
            QRCodeWriter writer = new QRCodeWriter();
            Map hints = new HashMap();
            hints.put(EncodeHintType.CHARACTER_SET,"utf-8"); //设置字符编码
            // Sets a quiet zone of 2 modules; ZXing reads the margin hint from its string form.
            hints.put(EncodeHintType.MARGIN, String.valueOf(2));// 设置白边
            try {
                bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, w, h, hints);
                // Pixels are laid out row by row: pixel (x, y) sits at y * w + x, so with w = 200
                // the pixel at x = 3, y = 1 is index 203.
                int[] pixels = new int[w * h];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        if (bitMatrix.get(x, y)) {
                            // RGB_565 has no alpha channel, so 0x00000000 becomes opaque black for
                            // dark modules and 0xffffffff becomes white for the rest.
                            pixels[y * w + x] = 0x00000000;
                        } else {
                            pixels[y * w + x] = 0xffffffff;
                        }
                    }
                }
                return Bitmap.createBitmap(pixels, 0, w, w, h, Bitmap.Config.RGB_565);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    /**
     * 解析二维码
     */
    public static Result decodeBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // Integer division halves each side and rounds down, so a 301 x 201 image becomes 150
            // x 100.
            Bitmap resizeBitmap = BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            // The caller's bitmap is recycled here, so the caller must not draw or read it after
            // this call.
            bitmap.recycle();
            // 初始化
            MultiFormatReader reader = new MultiFormatReader();
            // 构造map（增加二维码识别类型）
            Hashtable<DecodeHintType, Object> hints = new Hashtable(2);
            Vector<BarcodeFormat> decodeFormats = null;
            // decodeFormats is null at this point, so the list below is always built. It holds ten
            // formats in this order: UPC-A, UPC-E, EAN-13, EAN-8, Code 39, Code 93, Code 128, ITF,
            // QR Code and Data Matrix.
            if (decodeFormats == null || decodeFormats.isEmpty()) {
                decodeFormats = new Vector();
                // 添加一维码识别格式
                Vector<BarcodeFormat> ONE_D_FORMATS = new Vector(5);
                ONE_D_FORMATS.add(BarcodeFormat.UPC_A);
                ONE_D_FORMATS.add(BarcodeFormat.UPC_E);
                ONE_D_FORMATS.add(BarcodeFormat.EAN_13);
                ONE_D_FORMATS.add(BarcodeFormat.EAN_8);
                // PRODUCT_FORMATS is the same Vector as ONE_D_FORMATS, not a copy. The industrial
                // list copies its four entries and adds four more.
                Vector<BarcodeFormat> PRODUCT_FORMATS = ONE_D_FORMATS;
                Vector<BarcodeFormat> INDUSTRIAL_FORMATS = new Vector(PRODUCT_FORMATS.size() + 4);
                INDUSTRIAL_FORMATS.addAll(PRODUCT_FORMATS);
                INDUSTRIAL_FORMATS.add(BarcodeFormat.CODE_39);
                INDUSTRIAL_FORMATS.add(BarcodeFormat.CODE_93);
                INDUSTRIAL_FORMATS.add(BarcodeFormat.CODE_128);
                INDUSTRIAL_FORMATS.add(BarcodeFormat.ITF);
                Vector<BarcodeFormat> ONE_D_FORMATS1 = INDUSTRIAL_FORMATS;
                // 添加二维码识别格式
                Vector<BarcodeFormat> QR_CODE_FORMATS = new Vector(1);
                QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);
                // 添加 Data Matrix 格式
                Vector<BarcodeFormat> DATA_MATRIX_FORMATS = new Vector(1);
                DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);

                decodeFormats.addAll(ONE_D_FORMATS1);
                decodeFormats.addAll(QR_CODE_FORMATS);
                decodeFormats.addAll(DATA_MATRIX_FORMATS);
            }
            // 设置扫描格式
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

            // decodeWithState reuses the hints stored here rather than taking its own, so they
            // must be set before decoding.
            reader.setHints(hints);

            try {
                BinaryBitmap binaryBitmap = new BinaryBitmap(
                        new HybridBinarizer(
                                new BitmapLuminanceSource(resizeBitmap)));
                // 解码获得结果
                Result rawResult = reader.decodeWithState(binaryBitmap);
                return rawResult;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached both for a null bitmap and after a failed decode.
        return null;
    }
}
