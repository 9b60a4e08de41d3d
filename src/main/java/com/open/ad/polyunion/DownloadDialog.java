/*
 * Builds, in code, a fixed-width confirmation dialog that shows an app's icon, name, version and
 * developer, permission and privacy links, a download button and a give-up link. The constructor
 * sets up the window, reads the display density and calls buildLayout. buildLayout creates every
 * view, adds them to the window and then wires the click handlers through bindListeners. Callers
 * fill the dialog with setAppInfo, which stores the strings and refreshes the views through
 * updateViews, and with setTrackingInfo, whose data is read only when the download button is
 * clicked. Both links share one lazily created AdWebDialog.
 */
package com.open.ad.polyunion;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.open.ad.R;

import ad.core.AdExtraInfo;
import ad.core.ThreadUtils;

import org.json.JSONObject;

public class DownloadDialog extends Dialog {

    public final Context context;
    /**
     * Pixels per density-independent unit, read once from the cached display metrics; every size
     * in buildLayout is a count multiplied by it, so 300 × 2.0 gives a 600-pixel-wide dialog.
     */
    public final float density;

    /**
     * Set only through setAppInfo; iconUrl is read by the background fetch and the two link URLs
     * at click time, so a later setAppInfo call changes what the next click opens.
     */
    public String appName;
    public String version;
    public String developer;
    public String privacyUrl;
    public String permissionUrl;
    public String iconUrl;
    /**
     * Both stay null until setTrackingInfo is called and are passed unchanged to
     * AdUtil.handleActionWithTracking on a download click.
     */
    public JSONObject trackingData;
    public AdExtraInfo trackingListener;
    /**
     * Created on the first click of either link and then reused, so the permission and privacy
     * pages appear in the same dialog instance.
     */
    public AdWebDialog permissionDialog;
    public ImageView iconView;
    public TextView titleView;

    public TextView versionView;
    public TextView developerView;
    public TextView permissionButton;
    public TextView privacyButton;
    public LinearLayout downloadButton;
    public TextView giveUpButton;

    public DownloadDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // This must run before buildLayout adds content, because Android rejects window features
        // requested after content exists. The transparent window background lets the rounded white
        // container supply the visible shape.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A stray tap outside does not close the dialog; it closes through its buttons or the back
        // key.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Assigned before buildLayout because every measurement there multiplies by it.
        density = DeviceIdUtils.getCachedDisplayMetrics(context).density;

        buildLayout();
    }

    public DownloadDialog setAppInfo(String appName, String version, String developer, String privacyUrl, String iconUrl, String permissionUrl) {
        this.appName = appName;
        this.version = version;
        this.developer = developer;
        this.privacyUrl = privacyUrl;
        this.iconUrl = iconUrl;
        this.permissionUrl = permissionUrl;
        // The views already exist from the constructor, so this refresh works before or after
        // show(); returning this lets it chain with setTrackingInfo.
        updateViews();
        return this;
    }

    public DownloadDialog setTrackingInfo(JSONObject trackingData, AdExtraInfo trackingListener) {
        this.trackingData = trackingData;
        this.trackingListener = trackingListener;
        return this;
    }

    /**
     * Call this on the UI thread: the three setText calls run directly on the caller's thread, and
     * only the icon fetch moves to a background thread.
     */
    public final void updateViews() {
        // Load the icon off the main thread, then set it on the view's thread
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = AdUtil.fetchBitmapByUrl(iconUrl);
                iconView.post(new Runnable() {

                    @Override
                    public void run() {
                        // If the fetch yields null, setImageBitmap(null) clears the image rather
                        // than keeping an old one.
                        iconView.setImageBitmap(bitmap);
                    }
                });
            }
        });

        titleView.setText(appName);
        // The label prefixes are rebuilt on each call, replacing the placeholders set in
        // buildLayout; a null version or developer shows as the text "null" through string
        // concatenation.
        versionView.setText("版本号：" + version);
        developerView.setText("开发者：" + developer);
    }

    /**
     * Creates the views top to bottom in a vertical, horizontally centred column and keeps in
     * fields only the views that updateViews and bindListeners need; the link row and the download
     * icon and label stay local.
     */
    public final void buildLayout() {
        LinearLayout containerLayout = new LinearLayout(context);
        containerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        // Example at density 2.0: 60-pixel padding on the top and sides, 40 on the bottom, and a
        // 600-pixel-wide container.
        int padding = (int) (30 * density);
        containerLayout.setPadding(padding, padding, padding, (int) (20 * density));
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams((int) (300 * density), LinearLayout.LayoutParams.WRAP_CONTENT);
        containerLayout.setLayoutParams(containerParams);
        // AdUtil gives the container a white rounded shape; the same helper later gives the
        // download button its blue one.
        AdUtil.setRoundedBackground(context, containerLayout, Color.parseColor("#ffffff"), 10);

        iconView = new ImageView(context);
        int iconSize = (int) (80 * density);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconView.setLayoutParams(iconParams);

        titleView = new TextView(context);
        titleView.setText("");
        // setTextSize without a unit uses scaled pixels, so this size is 7 × density sp, for
        // example 21 sp at density 3.0; the other text views follow the same pattern.
        titleView.setTextSize(7 * density);
        titleView.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, (int) (8 * density), 0, 0);
        titleView.setLayoutParams(titleParams);

        versionView = new TextView(context);
        versionView.setText("版本号：");
        versionView.setTextSize(5 * density);
        versionView.setTextColor(Color.rgb(128, 128, 128));
        LinearLayout.LayoutParams versionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        versionParams.setMargins(0, (int) (7 * density), 0, 0);
        versionView.setLayoutParams(versionParams);

        developerView = new TextView(context);
        developerView.setText("开发者：");
        developerView.setTextSize(5 * density);
        developerView.setTextColor(Color.rgb(128, 128, 128));
        LinearLayout.LayoutParams developerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        developerParams.setMargins(0, (int) (5 * density), 0, 0);
        developerView.setLayoutParams(developerParams);

        // A horizontal row holding the two links side by side; their opposite 14-unit margins
        // leave a 28-unit gap between them.
        LinearLayout permissionLayout = new LinearLayout(context);
        permissionLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        permissionLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams permissionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        permissionParams.setMargins(0, (int) (10 * density), 0, (int) (10 * density));
        permissionLayout.setLayoutParams(permissionParams);

        permissionButton = new TextView(context);
        permissionButton.setText("应用权限");
        permissionButton.setTextSize(5 * density);
        permissionButton.setTextColor(Color.rgb(64, 150, 229));
        permissionButton.setPadding((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        LinearLayout.LayoutParams permissionButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        permissionButtonParams.setMargins(0, 0, (int) (14 * density), 0);
        permissionButton.setLayoutParams(permissionButtonParams);

        privacyButton = new TextView(context);
        privacyButton.setText("隐私协议");
        privacyButton.setTextSize(5 * density);
        privacyButton.setTextColor(Color.rgb(64, 150, 229));
        privacyButton.setPadding((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        LinearLayout.LayoutParams privacyButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        privacyButtonParams.setMargins((int) (14 * density), 0, 0, 0);
        privacyButton.setLayoutParams(privacyButtonParams);

        permissionLayout.addView(permissionButton);
        permissionLayout.addView(privacyButton);

        // A LinearLayout is used rather than a Button so it can hold an icon and a label. Its
        // non-clickable children let taps on either reach the layout's own click listener.
        downloadButton = new LinearLayout(context);
        downloadButton.setGravity(Gravity.CENTER);
        downloadButton.setBackgroundColor(Color.rgb(64, 150, 229));
        downloadButton.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams downloadButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        downloadButton.setLayoutParams(downloadButtonParams);
        AdUtil.setRoundedBackground(context, downloadButton, Color.parseColor("#4096e5"), 10);

        ImageView downloadImage = new ImageView(context);
        downloadImage.setImageResource(R.drawable.c_union_download);
        downloadImage.setLayoutParams(new LinearLayout.LayoutParams((int) (18 * density), (int) (30 * density)));

        TextView downloadText = new TextView(context);
        downloadText.setText("立即下载");
        downloadText.setTextSize(6 * density);
        downloadText.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams downloadTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        downloadTextParams.setMargins((int) (7 * density), (int) (10 * density), 0, (int) (10 * density));
        downloadText.setLayoutParams(downloadTextParams);

        downloadButton.addView(downloadImage);
        downloadButton.addView(downloadText);

        giveUpButton = new TextView(context);
        giveUpButton.setText("放弃下载");
        giveUpButton.setTextSize(5 * density);
        giveUpButton.setTextColor(Color.rgb(128, 128, 128));
        LinearLayout.LayoutParams giveUpParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        giveUpParams.setMargins(0, (int) (10 * density), 0, 0);
        giveUpButton.setLayoutParams(giveUpParams);

        // The order of these addView calls fixes the top-to-bottom order on screen.
        containerLayout.addView(iconView);
        containerLayout.addView(titleView);
        containerLayout.addView(versionView);
        containerLayout.addView(developerView);
        containerLayout.addView(permissionLayout);
        containerLayout.addView(downloadButton);
        containerLayout.addView(giveUpButton);

        // The container's own 300-unit-wide params serve as the content layout params.
        addContentView(containerLayout, containerLayout.getLayoutParams());

        // Listeners are attached only after every field they reference has been assigned above.
        bindListeners();

    }

    /**
     * The handlers read the fields at click time, not when bound, so setAppInfo and
     * setTrackingInfo calls made after construction still apply.
     */
    public final void bindListeners() {
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the action and its tracking data to AdUtil first, then closes the dialog.
                AdUtil.handleActionWithTracking(context, trackingData, "0", trackingListener);
                dismiss();
            }
        });
        giveUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared with the privacy handler below, so whichever link is tapped second reuses
                // this dialog and only loads a new URL.
                if (permissionDialog == null) {
                    permissionDialog = new AdWebDialog(context);
                }
                permissionDialog.loadAdUrl(permissionUrl).show();
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissionDialog == null) {
                    permissionDialog = new AdWebDialog(context);
                }
                permissionDialog.loadAdUrl(privacyUrl).show();
            }
        });
    }

    /**
     * The show and dismiss overrides only delegate to Dialog and add no behaviour.
     */
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
