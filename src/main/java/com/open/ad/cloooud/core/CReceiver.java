/*
 * Receives download-complete broadcasts and may open the system package installer for the finished
 * file. It first looks for the download id in the "DOWNLIST" JSON list from AdCacheCleaner. It
 * then asks DownloadManager for that download's status, and the match result plus the status
 * decide whether to remove the download, do nothing, or install.
 */
package com.open.ad.cloooud.core;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.open.ad.polyunion.AdUtil;

import ad.core.AdCacheCleaner;
import core.SkipButton;
import ad.core.AdLogger;

import org.json.JSONArray;
import org.json.JSONException;

public class CReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            AdLogger.error("下载成功");
            // Falls back to -1 when the extra is absent, and that value is searched for like any
            // other id.
            long id = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            dealAdDownloadCompletes(context, id);
        }
    }

    private void dealAdDownloadCompletes(Context context, long id) {
        boolean idMatches = false;
        // Each entry is wrapped in SkipButton and compared by getDownloadId, and only a match
        // permits installing.
        JSONArray adList = AdCacheCleaner.getList(context, "DOWNLIST");
        if (adList.length() > 0) {
            SkipButton config = null;
            for (int i = 0; i < adList.length(); i++) {

                try {
                    config = new SkipButton(adList.getJSONObject(i));
                } catch (JSONException e) {
                    // An entry that fails to parse is skipped and the scan goes on with the next
                    // one.
                    e.printStackTrace();
                    config = null;
                }

                if (config!=null&&config.getDownloadId() == id) {
                    // The first match ends the scan, so duplicate entries with the same id change
                    // nothing.
                    idMatches = true;
                    break;
                }
            }
        }
        // 仅在下载已结束且未失败时安装
        boolean install = false;
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            // Failed and paused downloads are removed, and pending or running ones are left alone.
            // Successful or unknown statuses install only if the id was found in the list.
            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    downloadManager.remove(id);
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_PAUSED:
                    downloadManager.remove(id);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    install = idMatches;
                    break;
                default:
                    install = idMatches;
                    break;
            }
        } else {
            // With no row for the id (null or empty cursor), a listed id still leads to an
            // install.
            install = idMatches;
        }
        if (cursor != null) {
            cursor.close();
        }

        if (install) {
            try {
                AdLogger.error("开始安装");
                // From API 24 the content URI comes from DownloadManager; before that it is a file
                // URI built from AdUtil.getDownloadedFile.
                Uri apkUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? downloadManager.getUriForDownloadedFile(id)
                        : Uri.fromFile(AdUtil.getDownloadedFile(context, id));
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // NEW_TASK is needed because a receiver's context is not an Activity, and the read
                // grant lets the installer open the content URI.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                context.startActivity(installIntent);
            } catch (Exception e) {
                // Any failure here is only printed, so the broadcast ends without an error.
                e.printStackTrace();
            }
        }
    }


}
