package com.qualazo.saas.config.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileHelper {

    /**
     * Names of the files directly in the directory (none when it isn't one).
     */
    public static List<String> getFileNamesInDirectory(File dir) {
        List<String> names = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) names.add(f.getName());
            }
        }
        return names;
    }

    public static void deleteAllFilesInDirectory(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteAllFilesInDirectory(f);
            f.delete();
        }
    }
}
