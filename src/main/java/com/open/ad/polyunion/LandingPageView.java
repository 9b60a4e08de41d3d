/*
 * Builds a full-screen landing page inside an Activity from a title bar with a close button, a
 * thin load-progress bar and an AdWebView. The constructor decides how to handle the given link.
 * Mail, map, phone and SMS links go to the system, and no web view is added. Other non-HTTP links
 * are tried as app deep links: the result is reported through sendDeeplinkTracking, and the
 * activity finishes on success. Any remaining link, or the fallback URL, loads in the web view.
 * Back navigation depends on the firstPage flag, which is set through the NavigationListener
 * callback setFirstPage.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.open.ad.R;

import ad.core.AdLogger;
import ad.core.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class LandingPageView extends LinearLayout implements AdWebView.NavigationListener, View.OnClickListener {

	public Activity activity;
	public AdWebView webView;
	/**
	 * Starts true, so goBackIfPossible refuses to navigate until setFirstPage(false) arrives.
	 */
	public boolean firstPage = true;
	/**
	 * This may be null even when tracking data is present, because optJSONArray returns null for a
	 * missing key; sendDeeplinkTracking checks for that case.
	 */
	public JSONArray trackingObjs;

	public RelativeLayout titleBar;
	public ImageView closeButton;

	public LandingPageView(Activity activity, Handler handler, String deeplink, String fallbackUrl,JSONObject trackingData) {
		super(activity);
		this.activity = activity;
		
		trackingObjs = (trackingData != null) ? trackingData.optJSONArray("trackingObjs") : new JSONArray();
		
		setOrientation(VERTICAL);
		/* 初始化背景颜色 */
		setBackgroundColor(Color.WHITE);
		{
			/* 初始化标题栏 */
			titleBar = new RelativeLayout(activity);
			titleBar.setId(generateViewId());
			int titleBarHeight = (int) (50 * DeviceIdUtils.getCachedDisplayMetrics(activity).density);
			addView(titleBar, new LayoutParams(LayoutParams.FILL_PARENT, titleBarHeight));
			{
				/* 初始化关闭按钮 */
				closeButton = new ImageView(activity);
				closeButton.setBackgroundResource(R.drawable.c_union_ic_lp_title_close);
				closeButton.setOnClickListener(this);
				int closeSize = (int) (25 * DeviceIdUtils.getCachedDisplayMetrics(activity).density);
				RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(closeSize, closeSize);
				rlp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				rlp2.addRule(RelativeLayout.CENTER_VERTICAL);
				rlp2.leftMargin = (int) (15 * DeviceIdUtils.getCachedDisplayMetrics(activity).density);
				titleBar.addView(closeButton, rlp2);
			}
		}
		ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		// Three layers drawn bottom to top: a solid track, a solid secondary layer and a gradient
		// fill. Each ScaleDrawable with Gravity.LEFT and scale 1.0 draws nothing at level 0 and
		// grows from the left edge as its level rises, which is how the bar widens with progress.
		Drawable[] ds = new Drawable[3];
		Drawable d1 = new ColorDrawable(0xFFE0E0E0);
		Drawable d2 = new ColorDrawable(0xFF00FFFF);
		ScaleDrawable sd1 = new ScaleDrawable(d2, Gravity.LEFT, 1.0f, 1.0f);
		ds[0] = d1;
		ds[1] = sd1;
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] { 0xFFFED101, 0xFFFE7901 });
		ScaleDrawable sd2 = new ScaleDrawable(gd, Gravity.LEFT | Gravity.FILL_VERTICAL, 1.0f, 1.0f);
		ds[2] = sd2;
		LayerDrawable ld = new LayerDrawable(ds);
		progressBar.setProgressDrawable(ld);

		int progressBarHeight = (int) (2 * DeviceIdUtils.getCachedDisplayMetrics(activity).density);
		addView(progressBar, new LayoutParams(LayoutParams.FILL_PARENT, progressBarHeight));

		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		webView = new AdWebView(activity, handler);

		// Passed before any URL is loaded, so navigation callbacks from the first page reach this
		// view.
		webView.setRefrash(LandingPageView.this);
		boolean special = false;
		 // These schemes are opened by the system with ACTION_VIEW. The constructor then returns,
		 // so the view keeps only the title and progress bars, and no web view is added or given a
		 // progress listener.
		 special = (deeplink.startsWith("mailto:") || deeplink.startsWith("geo:") || deeplink.startsWith("tel:") || deeplink.startsWith("sms:"));

		if (special) {
			try {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
				activity.startActivity(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;

		}

		/* 判断是否满足调起deeplink条件 */
		boolean isHTTP = deeplink.startsWith("http:") || deeplink.startsWith("https:");
		if (!isHTTP) {
			try {
				// URI_INTENT_SCHEME parses intent: URIs as well as plain custom-scheme links.
				// resolveActivity returns null when nothing on the device handles the result,
				// which sends control to the fallback path below.
				Intent intent = Intent.parseUri(deeplink, Intent.URI_INTENT_SCHEME);
				PackageManager packageManager = activity.getPackageManager();
				ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
				if (resolveInfo != null) {
					String appName = resolveInfo.loadLabel(packageManager).toString();
					ToastUtil.showToast(activity, "正在跳转至" + appName, Toast.LENGTH_LONG);

					// Clearing the component and selector means the intent resolves only from its
					// action, data and categories, and cannot be aimed at a class named inside the
					// URI.
					intent.setComponent(null);
					intent.setSelector(null);
					getContext().startActivity(intent);

					/* deeplink monitor */
					sendDeeplinkTracking(true);

					// Once the other app has launched, finishing closes the landing page; the
					// isFinishing check avoids a second finish.
					if (!activity.isFinishing()) {
						activity.finish();
					}
					return;
				}
			} catch (Exception e) {
				AdLogger.error(e);
			}
			/* deeplink失败 */
			if (AdUtil.isNotEmpty(fallbackUrl)) {
				deeplink = fallbackUrl;
			}
			sendDeeplinkTracking(false);
		}

		/* 开始加载 */
		webView.loadUrl(deeplink);
		// Turns off the WebView's form-password saving for pages shown here.
		webView.getSettings().setSavePassword(false);
		addView(webView, params);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// Example: progress 40 shows the bar filled to 40 of 100; at 100 the bar is hidden
				// until a later load reports less.
				progressBar.setProgress(progress);
				if (progress >= 100) {
					progressBar.setVisibility(GONE);
				} else {
					progressBar.setVisibility(VISIBLE);
				}
			}
		});
		requestFocus();
	}

	/**
	 * Picks the first tracking object whose tracking_event is 103002 on success or 103001 on
	 * failure, then sends a GET for each decoded tracking_url entry. With no match the list is
	 * empty and nothing is sent; any exception is logged and stops the remaining URLs.
	 */
	public final void sendDeeplinkTracking(boolean succ) {
		if (trackingObjs == null || trackingObjs.length() == 0) {
			return;
		}

		AdLogger.info("doDeeplinkMonitor: " + succ);
		try {

			JSONArray monitorUrls = null;
			for (int i = 0; i < trackingObjs.length(); i++) {
				JSONObject trackingObj = trackingObjs.getJSONObject(i);
				if (succ) {
					if (trackingObj.optInt("tracking_event") == 103002) {
						monitorUrls = trackingObj.optJSONArray("tracking_url");
						break;
					}
				} else {
					if (trackingObj.optInt("tracking_event") == 103001) {
						monitorUrls = trackingObj.optJSONArray("tracking_url");
						break;
					}
				}
			}
			if (monitorUrls == null) {
				monitorUrls = new JSONArray();
			}

			for (int i = 0; i < monitorUrls.length(); i++) {
				String url = monitorUrls.optString(i);
				url = AdUtil.decodeUrl(url);
				AdUtil.httpGetTracking(activity, url, true);
			}
		} catch (Exception e) {
			AdLogger.error(e);
		}
	}

	public boolean goBackIfPossible() {
		// Both checks are needed: canGoBack covers the history, and firstPage stops the user
		// stepping back past the page the web view reports as first. Returning false lets the
		// caller handle back itself.
		if (webView.canGoBack() && !firstPage) {
			webView.goBack();
			return true;
		}
		return false;
	}

	@Override
	public void setFirstPage(boolean firstPage) {
		this.firstPage = firstPage;
	}

	/**
	 * The enable callbacks only log, since this view shows no back or forward buttons.
	 */
	public void setBackButtonEnable(boolean isEnable) {
		AdLogger.debug("is back enable = " + isEnable + "");
	}

	@Override
	public void setForwardButtonEnable(boolean isEnable) {
		AdLogger.debug("is forward enable = " + isEnable + "");
	}

	@Override
	public void onClick(View v) {
		// Only the close button is handled, and a tap finishes the whole activity rather than
		// removing this view.
		if (v == closeButton) {
			try {
				activity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
