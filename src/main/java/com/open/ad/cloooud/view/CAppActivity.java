/*
 * Full-screen activity that shows a LandingPageView built from the intent extras "url",
 * "error_url" and "extra" (parsed as JSON). The view gets finishHandler, and any message posted to
 * it closes the activity. The back key is handed to the view first.
 */
package com.open.ad.cloooud.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.open.ad.polyunion.LandingPageView;

import ad.core.AdLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class CAppActivity extends Activity {

    public LandingPageView contentView;
    public Handler finishHandler;

    public CAppActivity() {
        logTag = "AppActivity";
        // The no-argument Handler binds to the constructing thread's looper, and every message
        // closes the activity whatever its what value.
        finishHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                CAppActivity.this.finish();
            }
        };
    }

    /**
     * Tag used when logging exceptions from back-key handling.
     */
    public String logTag;

    @Override
    public void finish() {
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        // Clears the decor view's children before the normal finish.
        view.removeAllViews();
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdLogger.debug("appactivity oncreate!!!");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent it = getIntent();
        String url = it.getStringExtra("url");
        String errorUrl = it.getStringExtra("error_url");
        JSONObject ext = null;
        try {
            ext = new JSONObject(getIntent().getStringExtra("extra"));
        } catch (JSONException e) {
            // On a parse failure ext stays null and is passed to the view as null.
            e.printStackTrace();
        }
        contentView = new LandingPageView(this, finishHandler, url, errorUrl, ext);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(contentView, layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdLogger.debug("appactivity ondestroy!");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // The view's answer is returned as is, so false here also skips super. The default
                // back handling runs only when goBackIfPossible throws.
                return contentView.goBackIfPossible();
            } catch (Exception e) {
                AdLogger.logException(logTag, e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
