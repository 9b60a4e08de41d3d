/*
 * Wraps the system clipboard service, looked up once in the constructor from the given Context, so
 * that copyText can put plain text on it as the primary clip with the label "text".
 */
package com.quabelio.qckj.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {

    public Context context;
    public ClipboardManager clipboardManager;

    public ClipboardHelper(Context context)
    {
        this.context = context;
        // 获取系统剪贴板
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void copyText(String str)
    {
        // 创建普通字符型ClipData   text为标签
        ClipData mClipData = ClipData.newPlainText("text", str);
        // 将ClipData内容放到系统剪贴板里。
        clipboardManager.setPrimaryClip(mClipData);
    }
}
