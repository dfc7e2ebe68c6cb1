/*
 * Measures a file, or a directory by summing its files recursively, and formats the byte count
 * with 1024-based units. getFileSize chooses between getDirectorySize and getSingleFileSize, and
 * their failures count as 0 bytes instead of being thrown.
 */
package com.telnovan.huangmei.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 类描述：文件大小
 */

public class FileSizeUtil {

    /**
     * 格式化显示文件大小
     */
    public static String formatSize(long bytesLong) {
        // The "#.00" pattern always prints two decimals: 512 gives "512.00B", 1536 gives "1.50KB"
        // and 1610612736 gives "1.50GB". Only exactly 0 returns "0B".
        NumberFormat format = new DecimalFormat("#.00");
        if (bytesLong == 0) {
            return "0B";
        } else if (bytesLong < 1024) {
            return format.format((double) bytesLong) + "B";
        } else if (bytesLong < 1024 * 1024) {//KB
            return format.format((double) bytesLong / 1024) + "KB";
        } else if (bytesLong < 1024 * 1024 * 1024) {//MB
            return format.format((double) bytesLong / 1024 / 1024) + "MB";
        } else {//GB
            return format.format((double) bytesLong / 1024 / 1024 / 1024) + "GB";
        }
    }


    /**
     * 获取文件或文件夹的大小，返回格式化后的字符串
     *
     * @param path 文件路径
     */
    public static String getFileSize(String path) {
        File file = new File(path);
        long size = 0;
        try {
            if (file.isDirectory()) {//文件夹
                size = getDirectorySize(file);
            } else {//文件
                // A missing path also lands here and comes back as 0, so it formats as "0B".
                size = getSingleFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return formatSize(size);
    }

    /**
     * 获取单个文件的大小
     *
     * @param f 传入的文件
     * @return 这个文件的字节大小
     */
    public static long getSingleFileSize(File f) {
        long size = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(f);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return size;
                }
                try {
                    // The size is whatever available() reports for the freshly opened stream. The
                    // finally block closes the stream even if that call throws, and the outer
                    // catch then returns 0.
                    size = fis.available();
                } finally {
                    fis.close();
                }
            } else {
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取目录下所有文件的大小
     *
     * @param dir 需要遍历和累加的文件夹
     * @return 这个文件夹的大小
     */
    public static long getDirectorySize(File dir) {
        long dirSize = 0;
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a directory or cannot be read, and that case counts
        // as 0.
        if (files == null) {
            return 0;
        }

        for (File file : files) {//循环所有文件
            if (file.isDirectory()) {
                // Subdirectories are walked recursively, so the total covers every nested file.
                dirSize += getDirectorySize(file);
            } else {
                dirSize += getSingleFileSize(file);
            }
        }
        return dirSize;
    }
}
