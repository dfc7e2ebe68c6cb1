/*
 * Turns bitmaps into JPEG bytes, Base64 text, scaled and watermarked copies and saved files, and
 * reads video length. compressBitmapToSize lowers JPEG quality step by step until the output falls
 * under a size limit. drawWatermark uses scaleBitmap to size the watermark before painting it.
 * encodeUriToBase64 first resolves content URIs to file paths through FileUtils.
 * saveImageToGallery writes a file, registers it with MediaStore and broadcasts a scan request.
 */
package com.telnovan.huangmei.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * bitmap → byte[]
     *
     * @param bitmap 图片位图
     * @param size   最大文件大小kb
     * @return 字节
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, float size) {
        LogUtil.logDebug("-1>>>>>>---" + size);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            LogUtil.logDebug("0>>>>>>" + baos.toByteArray().length / 1024 + "---" + size);
            // Size is compared in whole kilobytes, since the integer division drops the remainder:
            // 1535 bytes counts as 1 KB. If size is 0 or less, the loop only ends when quality
            // reaches 1.
            while (baos.toByteArray().length / 1024 >= size) {// 如果图片大于最大值 则继续压缩
                LogUtil.logDebug("1>>>>>>" + baos.toByteArray().length / 1024);
                baos.reset();
                // The first pass recompresses at 100, the same quality as the initial encode,
                // before any reduction. Quality then runs 90, 80 … 30 in steps of 10, then 28, 26
                // … 10 in steps of 2, then 9 down to 1. The loop stops after the quality-1 encode
                // even if that is still too large.
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                // 已压缩到最低质量
                if (options == 1) {
                    break;
                }
                if (options > 30) {
                    options -= 10;// 每次都减少10
                } else if (options > 10) {
                    options -= 2;
                } else {
                    options--;
                }
                options = options <= 0 ? 1 : options;
                LogUtil.logDebug("****>>>>>>" + options);
            }
            byte[] bytes = baos.toByteArray();
            LogUtil.logDebug(">>>>>>compressBitmap return length = " + bytes.length);
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when compression threw; callers get null in that case.
        return null;
    }

    /**
     * 等比缩放一个bitmap
     *
     * @param bitmap     要缩放的bitmap
     * @param imageWidth 缩放基准宽度，缩放后的图片宽为其0.3倍
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int imageWidth) {
        // The result is 0.3 × imageWidth wide, with the aspect ratio kept. For example, imageWidth
        // 1000 and a bitmap 200 wide give a factor of 1.5, so the output is 300 wide.
        double percentage = imageWidth * 0.3 / bitmap.getWidth();
        float scaleWidth = (float) percentage;
        float scaleHeight = (float) percentage;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 在图片左下角绘制水印
     *
     * @param src       要绘制水印的图片
     * @param watermark 水印图片
     * @param maxWidth  图片最大宽度
     * @return 返回添加水印后的图片
     */
    public static Bitmap drawWatermark(Bitmap src, Bitmap watermark, int maxWidth) {
        if (null == src) {
            return null;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();

        // The watermark is scaled against the narrower of maxWidth and the source width, so it
        // never exceeds 0.3 of the source width.
        int imageWidth = Math.min(maxWidth, srcWidth);
        watermark = scaleBitmap(watermark, imageWidth);

        // Drawing goes onto a new ARGB_8888 bitmap, so src itself is left unchanged.
        Bitmap result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        // Places the watermark 20 px in from the left edge and 20 px up from the bottom edge.
        canvas.drawBitmap(watermark, 20, srcHeight - watermark.getHeight() - 20, null);
        canvas.save();
        canvas.restore();
        return result;
    }

    public static String encodeUriToBase64(Uri localUri, Context context) {
        String path = localUri.getPath();
        if (path == null) {
            return "";
        }
        // Content URIs and media-store style paths go through FileUtils to reach a real file path.
        // Other URIs use their path directly.
        if (localUri.toString().startsWith("content") || localUri.toString().startsWith("/external/images/media") || localUri.toString().startsWith("/external_primary/images/media")) {// 转换为路径uri
            path = FileUtils.getPathFromUri(context, localUri);
        } else if (path.startsWith("/raw/")) {
            // 去掉 /raw 前缀
            path = path.substring(4);
        }

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The encode uses fixed JPEG quality 40. NO_WRAP keeps the Base64 text on a single line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, outputStream);
        byte[] bytes = outputStream.toByteArray();
        bytes = Base64.encode(bytes, Base64.NO_WRAP);
        return new String(bytes);
    }

    /**
     * Drawable 转 Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Only a BitmapDrawable is accepted; any other Drawable type throws ClassCastException
        // here.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        return bitmapDrawable.getBitmap();
    }

    // 获取视频时长
    public static Long getVideoDuration(Context context, String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(context, Uri.fromFile(new File(videoPath)));
        // The duration is read as milliseconds from the metadata string. It is parsed before
        // release, so a parse failure skips the release call.
        long duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return duration;
    }

    public static String saveBitmapAsPng(Bitmap bitmap) {
        // The file name is the current epoch milliseconds with a ".jpg" suffix, although the
        // content written below is PNG.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(FileUtils.getImageFilePath(fileName));
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null) {
                // The bitmap is always recycled, even when writing failed, so callers must not use
                // it afterwards. The path is returned whether or not the write succeeded.
                bitmap.recycle();
            }
        }
        return file.getPath();
    }

    /**
     * 保存图片到指定文件
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String path) {
        File file = new File(path);
        // The path must contain '/', or substring throws. For "/sdcard/Pictures/a.jpg", file_path
        // is "/sdcard/Pictures" and file_name is "/a.jpg", leading slash included.
        String file_path = path.substring(0, path.lastIndexOf('/'));
        String file_name = path.substring(path.lastIndexOf('/'));

        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On a write failure the method returns before touching MediaStore and shows no toast.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file_name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + file_path)));
        ToastUtil.showShortOnMain(context, "保存成功");
    }
}
