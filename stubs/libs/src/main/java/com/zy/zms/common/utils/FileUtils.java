// Stand-in for com.zy.zms.common.utils.FileUtils: file name and directory helpers.
package com.zy.zms.common.utils;

import java.io.File;

public class FileUtils {
    public static String getFileNameNoEx(String filename) {
        if (filename == null) return null;
        int dot = filename.lastIndexOf('.');
        return dot > 0 ? filename.substring(0, dot) : filename;
    }

    public static boolean createDirs(String dirPath) {
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }
}
