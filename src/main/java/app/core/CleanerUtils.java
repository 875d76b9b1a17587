/*
 * Gives helpers for a file-cleaning scanner: MD5 hex keys derived from package names with fixed
 * suffixes, an Info logger, and recursive walks that list a tree's files or sum their sizes.
 */
package app.core;

import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫描工具类
 */
public class CleanerUtils {

    /**
     * 小写名称加 "hawk" 后缀的 MD5，null 按空字符串处理
     */
    public static String md5Hawk(String pkgName) {
        if (pkgName == null) {
            pkgName = "";
        } else {
            pkgName = pkgName.toLowerCase();
        }
        return md5(pkgName + "hawk");
    }

    /**
     * 小写名称加 "booster" 后缀的 MD5
     */
    public static String md5Booster(String pkgName) {
        // pkgName must not be null here; unlike md5Hawk there is no fallback to an empty string.
        pkgName = pkgName.toLowerCase();
        return md5(pkgName + "booster");
    }


    public static void logInfo(String log) {
        Log.i("Cleaner", log);
    }

    /**
     * 计算字符串的 MD5 十六进制值
     */
    public static String md5(String key) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");

            byte[] md5Bytes = digest
                    .digest(key.getBytes(StandardCharsets.UTF_8));
            // Each digest byte becomes two lowercase hex digits, so a 16-byte MD5 gives a
            // 32-character string.
            StringBuilder sb = new StringBuilder(md5Bytes.length * 2);
            for (byte md5Byte : md5Bytes) {
                int i = md5Byte & 0xff;
                // Pads values below 16: byte 0x0A gives i = 10, written as "0a", while byte -1
                // masks to 255, written as "ff".
                if (i < 0x10) {
                    sb.append("0");
                }

                sb.append(Integer.toHexString(i));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        }
    }

    /**
     * 递归获取所有文件，过滤文件夹
     */
    public static List<File> listFilesRecursive(File root) {
        if (root == null) {
            return null;
        }
        List<File> list = new ArrayList<>();
        if (root.isFile()) {
            list.add(root);
        } else {
            File[] files = root.listFiles();
            // An empty or unreadable directory yields null rather than an empty list, and the
            // recursion drops such subdirectories; a root that is a file yields a one-element
            // list.
            if (files == null || files.length == 0) {
                return null;
            }
            for (File f : files) {
                if (f.isFile()) {
                    list.add(f);
                } else {
                    List<File> rv = listFilesRecursive(f);
                    if (rv != null) {
                        list.addAll(rv);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 计算文件或文件夹的大小
     */
    public static long getTotalSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        if (file.isFile()) {
            size = file.length();
        } else {
            // Directories that cannot be listed contribute 0; the total is the sum of file lengths
            // only, with no size counted for the directories themselves.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    size += getTotalSize(f);
                }
            }
        }
        return size;
    }

}
