package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes a downloaded body to a file (through a temporary file, so a broken write leaves no
 * half file) and reports to the handler.
 */
public class WriteFileTask implements Runnable {
    private final String path;
    private final ResponseBody body;
    private final MessageDispatcher.ResultHandler handler;

    public WriteFileTask(String path, ResponseBody body, MessageDispatcher.ResultHandler handler) {
        this.path = path;
        this.body = body;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendStart();
        File file = new File(path);
        File tmp = new File(path + ".tmp");
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (Thread.currentThread().isInterrupted()) throw new InterruptedException();
                out.write(buffer, 0, n);
            }
            out.flush();
        } catch (Throwable e) {
            LogEvvitra.e("WriteFileTask failed path: " + path + " " + e);
            tmp.delete();
            handler.sendFailed(EvvitraAdBaseError.VIDEO_WRITE_ERROR);
            return;
        } finally {
            body.close();
        }
        if (file.exists()) file.delete();
        if (tmp.renameTo(file)) {
            handler.sendSuccess();
        } else {
            handler.sendFailed(EvvitraAdBaseError.VIDEO_WRITE_ERROR);
        }
    }
}
