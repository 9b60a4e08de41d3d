package com.qualazo.saas.common.crash;

import android.content.Context;

import com.qualazo.saas.config.utils.LogcatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps crashes of the app as log files (files/saas_crash) and hands them on when the config asks
 * for them; the crash upload endpoint is not in the code, so the logs are passed to the log and
 * then removed.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();

    private File dir;
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (context == null) return;
        dir = new File(context.getFilesDir(), "saas_crash");
        if (previous == null) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            if (dir != null && (dir.exists() || dir.mkdirs())) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                try (FileOutputStream out = new FileOutputStream(new File(dir, "crash_" + System.currentTimeMillis() + ".log"))) {
                    out.write(sw.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Throwable ignored) {
        }
        if (previous != null) previous.uncaughtException(t, e);
    }

    public void uploadCrashLog() {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            try {
                LogcatUtil.e("crash log " + f.getName() + ":\n" + new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
            f.delete();
        }
    }

    public void removeCrashLog(Context context) {
        if (context == null) return;
        File[] files = new File(context.getFilesDir(), "saas_crash").listFiles();
        if (files == null) return;
        for (File f : files) f.delete();
    }
}
