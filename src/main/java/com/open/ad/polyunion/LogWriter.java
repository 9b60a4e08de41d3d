/*
 * Background writer that drains queued log lines from StringQueue into the request/response log
 * file. The constructor stores the context and date format in static fields and asks AdFileCache
 * to clean old logs; getInstance creates one shared instance with double-checked locking. run
 * loops until stop is called, sleeping 500 ms and then taking and appending the pending lines on
 * each pass. stop clears the shared instance, so a later getInstance builds a new writer, which
 * cleans old logs again.
 */
package com.open.ad.polyunion;

import android.content.Context;

import ad.core.AdFileCache;
import ad.core.StringQueue;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedList;

public class LogWriter implements Runnable {
    public static Context appContext = null;
    public static SimpleDateFormat dateFormat = null;
    public static volatile LogWriter instance = null;
    /**
     * Checked by run at the top of each pass; setting it ends the loop only after the current
     * sleep, take and write finish.
     */
    public volatile boolean stopped = false;
    /**
     * Batch taken in the current pass; reset to null after a write so isQueueEmpty reports true
     * between passes.
     */
    public LinkedList<String> pendingLines;

    public LogWriter(Context ctx) {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        appContext = ctx;
        try {
            AdFileCache.cleanOldLogs(ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LogWriter getInstance(Context ctx) {
        if (instance == null) {
            synchronized (LogWriter.class) {
                if (instance == null) {
                    instance = new LogWriter(ctx);
                }
            }
        }
        return instance;
    }

    public void stop() {
        this.stopped = true;
        instance = null;
    }

    @Override
    public void run() {
        while (!this.stopped) {
            try {
                // An interrupted sleep is printed and the pass still goes on to take and write, so
                // interruption does not end the writer; only stop does.
                pause(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The batch stays in pendingLines while writeLines runs, which is what isQueueEmpty
            // observes.
            this.pendingLines = StringQueue.getInstance().take();
            writeLines(this.pendingLines);
        }
    }

    // Appends the lines to the log file, each followed by three line breaks.
    public final void writeLines(LinkedList<String> lines) {
        // A null or empty batch does nothing and leaves pendingLines unchanged.
        if (lines != null && lines.size() != 0) {
            // The file is opened in append mode, so earlier contents are kept, and each line is
            // flushed as soon as it is written.
            File logFile = AdFileCache.getReqResLogFile(appContext);
            BufferedWriter bufferedWriter = null;
            try {
                FileOutputStream stream = new FileOutputStream(logFile, true);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(stream);
                bufferedWriter = new BufferedWriter(outputStreamWriter);
                Iterator<String> it = lines.iterator();
                while (it.hasNext()) {
                    String str = it.next();
                    bufferedWriter.write(str);
                    bufferedWriter.write("\r\n");
                    bufferedWriter.write("\r\n");
                    bufferedWriter.write("\r\n");
                    bufferedWriter.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                // Cleared even when the write fails, so lines from a failed write are dropped, not
                // retried.
                this.pendingLines = null;
            }
        }
    }

    public final void pause(int millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    /**
     * True whenever no batch is being written, including before the first pass.
     */
    public boolean isQueueEmpty() {
        LinkedList<String> linkedList = this.pendingLines;
        return linkedList == null || linkedList.size() == 0;
    }
}
