package com.open.ad.polyunion;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.open.ad.cloooud.api.CAdView;
import com.open.ad.cloooud.view.CRewardVideoActivity;
import com.open.ad.cloooud.view.CWebViewActivity;

import ad.core.AdEventData;
import ad.core.AdExtraInfo;
import ad.core.AdFileNames;
import ad.core.AdLogger;
import ad.core.AdMacroUtil;
import ad.core.AdReportUtil;
import ad.core.DigestUtil;
import ad.core.HttpClientHolder;
import ad.core.SdkConfig2;
import ad.core.SdkState;
import ad.core.ToastUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdUtil {

	public static int appActivityState = -1;

	public static int cServiceState = -1;

	public static int inAppMode = 1;

	public static String videoUrl = "";

	public static boolean inAppDownload = false;

	public static boolean enabled = true;

	public static String imei;

	// 按类名引用，此时 stateOne 尚未初始化，取到的是默认值
	public static int[] sceneTypes = {AdUtil.stateOne};

	public final static Proxy devProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));

	public final static Proxy backupProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));

	public final static AtomicInteger requestIdCounter = new AtomicInteger(1);

	public static int stateImg = 0;

	public static int stateOne = 1;

	public static int stateGif = 4;

	public static int stateVideo = 4;

	public static int stateHtml = 3;

	public static int stateGif1x1 = 2;

	/**
	 * 将字符串写入文件
	 */
	public static void writeStringToFile(String jString, String jPath) {
		FileOutputStream fos = null;
		ByteArrayInputStream bis = null;
		byte[] buf = new byte[1024];
		try {
			File file = new File(jPath);
			if (!file.exists())
				file.createNewFile();
			else if (!file.isFile()) {
				file.delete();
				file.createNewFile();
			}

			fos = new FileOutputStream(file);
			bis = new ByteArrayInputStream(jString.getBytes());
			int c;

			while ((c = bis.read(buf)) != -1) {
				fos.write(buf, 0, c);
			}

			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null)
					fos.close();
				if (bis != null)
					bis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 视频下载
	 * @param videourl
	 * @param dir
	 * @param filename
	 */
	public static boolean  downloadVideo(String videourl, String dir, String filename){
		File file = new File(dir, filename);
		try {
			URL url = new URL(videourl);
			installTrustManager();
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(6000);

			String type = conn.getContentType();
			AdLogger.error("文件格式" + type);

			if (!type.startsWith("video/")) {
				AdLogger.error("文件格式不是视频文件");
			}

			long downTfileSize = conn.getContentLengthLong();
			InputStream inputStream = conn.getInputStream();

			long downSfileSize = 0;
			byte[] getData = new byte[1024];
			int readLen = -1;
			FileOutputStream fco = new FileOutputStream(file);

			while ((readLen = inputStream.read(getData)) != -1) {
				fco.write(getData, 0, readLen);
				downSfileSize += readLen;
			}

			AdLogger.error("视频地址"+file);
			AdLogger.error("下载文件大小"+downSfileSize);
			AdLogger.error("视频文件大小"+downTfileSize);
			fco.close();
			inputStream.close();
			return true;
		} catch (Exception e) {
			AdLogger.error(e);
			return false;

		}
	}

	/**
	 * 获取未安装APK版本号
	 * @param context
	 * @param archiveFilePath
	 */
	public static int getArchiveVersionCode(Context context, String archiveFilePath) {
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);

		if (packageInfo != null) {
			return packageInfo.versionCode;
		}

		return -1;
	}

	/**
	 * 窗口变暗（半透明）
	 */
	public static void dimWindow(Activity activity) {
		WindowManager.LayoutParams windowLayoutParams = activity.getWindow().getAttributes();
		windowLayoutParams.alpha = 0.4f;
		activity.getWindow().setAttributes(windowLayoutParams);
	}

	/**
	 * 自定义背景色和灰色边框
	 */
	public static void setGrayBorderBackground(Context context, ViewGroup viewGroup) {

		int borderWidth = (int) (1 * DeviceIdUtils.getCachedDisplayMetrics(context).density); // 边框宽度（像素）
		int radius = (int) (12 * DeviceIdUtils.getCachedDisplayMetrics(context).density); // 圆角半径（像素）
		int borderColor = Color.parseColor("#b3b3b3"); // 边框色为灰色
		int bgColor = Color.parseColor("#4d000000"); // 窗口背景色为半透明黑色

		GradientDrawable gradientDrawable = new GradientDrawable(); // 创建drawable
		gradientDrawable.setColor(bgColor);
		gradientDrawable.setCornerRadius(radius);
		gradientDrawable.setStroke(borderWidth, borderColor);
		viewGroup.setBackground(gradientDrawable);
	}

	/**
	 * 获取已安装apk的版本号
	 * @param context
	 * @param packageName
	 */
	public static int getInstalledVersionCode(Context context, String packageName) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * 获取UA
	 */
	public static String getUserAgent(Context context) {
		String userAgent;

		try {
			userAgent = WebSettings.getDefaultUserAgent(context);
		} catch (Exception e) {
			AdLogger.error(e);
			userAgent = System.getProperty("http.agent");
		}

		return userAgent;
	}

	/**
	 * url解码（使用UTF-8进行编码）
	 */
	public static String decodeUrl(String url) {
		if (url.startsWith("http%3A%2F%2F")) {
			try {
				return URLDecoder.decode(url, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		return url;
	}

	/**
	 * 自定义蓝色背景和蓝色边框
	 */
	public static void setBlueBorderBackground(Context context, ViewGroup viewGroup) {

		int borderWidth = (int) (1 * DeviceIdUtils.getCachedDisplayMetrics(context).density); // 边框宽度（像素）
		int radius = (int) (19 * DeviceIdUtils.getCachedDisplayMetrics(context).density); // 圆角半径（像素）
		int borderColor = Color.parseColor("#3489fd"); // 边框色为蓝色
		int bgColor = Color.parseColor("#3489fd"); // 窗口背景色为蓝色

		GradientDrawable gradientDrawable = new GradientDrawable(); // 创建drawable
		gradientDrawable.setColor(bgColor);
		gradientDrawable.setCornerRadius(radius);
		gradientDrawable.setStroke(borderWidth, borderColor);
		viewGroup.setBackground(gradientDrawable);
	}

	/**
	 * Ping
	 */
	public static boolean isPingReachable() {
		try {
			String ip = "www.baidu.com";
			Process p = Runtime.getRuntime().exec("ping -c 1 -w 3 " + ip);// 判断是否能够ping通百度,超时时间为3秒,尝试1次
			InputStream input = p.getInputStream();
			BufferedReader in = new BufferedReader(new InputStreamReader(input));
			StringBuffer stringBuffer = new StringBuffer();
			String content = "";
			while ((content = in.readLine()) != null) {
				stringBuffer.append(content);
			}
			int status = p.waitFor();
			// 当且仅当 status等于0 时 网络畅通
			if (status == 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			AdLogger.error(ex);
		}
		return false;
	}

	public static void installTrustManager() {
		// 使用系统默认的证书校验
		final X509TrustManager defaultTrustManager;
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			defaultTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		final TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
			@Override
			public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
				AdLogger.info("skyapp", "checkClientTrusted");
				defaultTrustManager.checkClientTrusted(certs, authType);
			}

			@Override
			public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
				AdLogger.info("skyapp", "checkServerTrusted");
				defaultTrustManager.checkServerTrusted(certs, authType);
			}

			@Override
			public X509Certificate[] getAcceptedIssuers() {
				return defaultTrustManager.getAcceptedIssuers();
			}
		}};

		try {
			final SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, trustManagers, new SecureRandom());
			final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
			HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 自定义深蓝色背景和深蓝色边框
	 */
	public static void setDarkBlueBackground(Context context, ViewGroup viewGroup) {

		int borderWidth = (int) (1 * DeviceIdUtils.getCachedDisplayMetrics(context).density); // 边框宽度（像素）
		int radius = (int) (19 * DeviceIdUtils.getCachedDisplayMetrics(context).density); // 圆角半径（像素）
		int borderColor = Color.parseColor("#1b6fe2"); // 边框色为深蓝色
		int bgColor = Color.parseColor("#1b6fe2"); // 窗口背景色为深蓝色

		GradientDrawable gradientDrawable = new GradientDrawable(); // 创建drawable
		gradientDrawable.setColor(bgColor);
		gradientDrawable.setCornerRadius(radius);
		gradientDrawable.setStroke(borderWidth, borderColor);
		viewGroup.setBackground(gradientDrawable);
	}

	/**
	 * 检查是否注册了 AppActivity
	 */
	public static boolean hasProxyActivity(Context context) {
		if (appActivityState == 0)
			return false;
		if (appActivityState == 1)
			return true;

		try {
			PackageInfo packageInfo = context.getPackageManager().
					getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			ActivityInfo[] activities = packageInfo.activities;
			String apm = getAppActivityName();

			for (int i = 0; i < activities.length; i++) {
				if (activities[i].name.equals(apm)) {
					appActivityState = 1;
					return true;
				}
			}

		} catch (Exception e) {
			AdLogger.error(e);
		}

		appActivityState = 0;
		return false;
	}

	/**
	 * 检查是否注册了代理包名下的指定 Activity
	 */
	public static boolean hasActivity(Context context, String className) {

		try {
			PackageInfo packageInfo = context.getPackageManager().
					getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			ActivityInfo[] activities = packageInfo.activities;
			String apm = CAdView.getProxyPackName() + "." + className;

			for (int i = 0; i < activities.length; i++) {
				if (activities[i].name.equals(apm)) {
					return true;
				}
			}

		} catch (Exception e) {
			AdLogger.error(e);
		}

		return false;
	}

	/**
	 * 读取文件内容
	 */
	public static String readFileToString(String jPath) {
		File file = new File(jPath);

		if (!file.exists() || !file.isFile()) {
			return "";
		}

		FileInputStream fis = null;
		ByteArrayOutputStream baos = null;
		byte[] buf = new byte[1024];

		try {
			fis = new FileInputStream(file);
			baos = new ByteArrayOutputStream();
			int c;

			while ((c = fis.read(buf)) != -1) {
				baos.write(buf, 0, c);
			}

			String jString = baos.toString("UTF-8");

			return jString;
		} catch (Exception e) {
			// 读取失败时返回空串
		} finally {

			try {
				if (fis != null)
					fis.close();
				if (baos != null)
					baos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return "";
	}

	/**
	 * 检查是否有 com.open.ad.cloooud.core.CService
	 *
	 */
	public static boolean hasCService(Context context) {
		if (cServiceState == 0)
			return false;
		if (cServiceState == 1)
			return true;

		try {

			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SERVICES);

			ServiceInfo[] services = info.services;

			for (ServiceInfo serviceInfo : services) {

				if (serviceInfo.name.equals("com.open.ad.cloooud.core.CService")) {
					cServiceState = 1;
					return true;
				}

			}

		} catch (Exception e) {
			AdLogger.debug(e);
		}

		cServiceState = 0;
		return false;
	}

	public static boolean hasPermission(Context context, String perm) {
		boolean result = context.getApplicationContext().checkCallingOrSelfPermission(perm) != -1;
		AdLogger.debug("hasPermission ", result + " | " + perm);
		return result;
	}
	
	/**
	 * 发送post请求
	 * @param jsonUrl
	 */
	public static void httpPostTrack(final String jsonUrl) {
		Uri uri = Uri.parse(jsonUrl);
		FormBody.Builder formBodyBuilder = new FormBody.Builder()
				.add("sld", uri.getQueryParameter("sld") == null? "":uri.getQueryParameter("sld"))
				.add("width",uri.getQueryParameter("width") == null? "":uri.getQueryParameter("width"))
				.add("height",uri.getQueryParameter("height") == null? "":uri.getQueryParameter("height"))
				.add("down_x",uri.getQueryParameter("down_x") == null? "":uri.getQueryParameter("down_x"))
				.add("down_y",uri.getQueryParameter("down_y") == null? "":uri.getQueryParameter("down_y"))
				.add("up_x", uri.getQueryParameter("up_x") == null? "":uri.getQueryParameter("up_x"))
				.add("up_y",uri.getQueryParameter("up_y") == null? "":uri.getQueryParameter("up_y"))
				.add("click_element","")
				.add("sid",uri.getQueryParameter("sid") == null? "":uri.getQueryParameter("sid"))
				.add("creative_id",uri.getQueryParameter("creative_id") == null? "":uri.getQueryParameter("creative_id"));
		RequestBody formBody = formBodyBuilder.build();
		okhttp3.Request request = new okhttp3.Request.Builder()
				.url(jsonUrl)
				.header("Content-Type", "application/json")
				.post(formBody)
				.build();
		AdLogger.info("AdUtil.httpPost build: " + formBody.toString());
		Call call = HttpClientHolder.getClient().newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				AdLogger.info("AdUtil.httpPost onFailure: " + jsonUrl);
				if (e != null) AdLogger.error(e);

				if (call != null) call.cancel();
			}

			@Override
			public void onResponse(Call call, Response response) {
				if (response != null && response.isSuccessful()) {
					AdLogger.info("AdUtil.httpPost onResponse: " + response.code() + " msg: " + response.body() + " url: " + jsonUrl);
				} else {
					AdLogger.info("AdUtil.httpPost onResponse failed---url: " + jsonUrl);
				}

				if (response != null) response.close();
			}
		});
	}
	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkConnected(Context context) {
		try {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (mConnectivityManager != null) {
				NetworkInfo mNetworkInfo = mConnectivityManager
						.getActiveNetworkInfo();
				return mNetworkInfo != null && mNetworkInfo.isConnected();
			}

		} catch (Exception e) {
			e.printStackTrace();
			AdLogger.error("The android.permission.ACCESS_NETWORK_STATE needed!");
		}

		return false;
	}

	/**
	 * 判断包名是否已安装
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(packageName, 0);

			if (appinfo != null && packageName.equals(appinfo.packageName)) {
				return true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			AdLogger.debug(e);
		}

		return false;
	}

	/**
	 * 屏幕是否处于亮屏可交互状态
	 * @param c
	 */
	public static boolean isScreenOn(Context c) {
		PowerManager pm = (PowerManager) c.getApplicationContext().getSystemService(Context.POWER_SERVICE);
		return pm.isInteractive();
	}

	/**
	 * 下载的APK是否需要安装
	 * @param context
	 * @param apkFilePath
	 */
	public static boolean isInstallNeeded(Context context, String apkFilePath) {
		String packageName = getApkPackageName(context, apkFilePath);
		boolean result;
		try {
			PackageManager pm = context.getPackageManager();
			result = false;
			ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);

			// 1. none installed.
			if (appInfo == null || !packageName.equals(appInfo.packageName)) {
				result = true;
			}

			// if the package is not installed, at once.
			if (result)
				return result;

		} catch (PackageManager.NameNotFoundException e) {
			AdLogger.error(e);
			return true;
		}

		try {
			// 2. installed: a different version still needs installing.
			if (context.getPackageManager().getPackageInfo(packageName, 16384).versionCode != getArchiveVersionCode(context, apkFilePath)) {
				return true;
			}
			return result;
		} catch (PackageManager.NameNotFoundException e) {
			AdLogger.error(e);
		}

		return result;
	}

	/**
	 * 四舍五入，保留两位小数
	 */
	public static double roundToTwoDecimals(double number) {
		BigDecimal bd = new BigDecimal(number);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}
	
	/**
	 * 异步发送GET请求
	 */
	public static void httpGet(Context context, final String jsonUrl) {
		okhttp3.Request request = new okhttp3.Request.Builder()
				.url(jsonUrl)
				.build();
		Call call = HttpClientHolder.getClient().newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				AdLogger.debug("AdUtil.httpGet onFailure: " + jsonUrl);

				if (e != null) AdLogger.error(e);

				if (call != null) call.cancel();
			}

			@Override
			public void onResponse(Call call, Response response) {
				if (response != null && response.isSuccessful()) {
					AdLogger.debug("AdUtil.httpGet onResponse: " + response.code() + " msg: " + response.body() + " url: " + jsonUrl);
				} else {
					AdLogger.debug("AdUtil.httpGet onResponse failed---url: " + jsonUrl);
				}

				if (response != null) response.close();
			}
		});
	}
	
	/**
	 * 屏幕是否是竖屏
	 */
	public static boolean isPortrait(Context context) {
		return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
	}



	/**
	 * 转换图片成圆角
	 * @param bitmap 传入Bitmap对象
	 * @param roundPx 圆角的弧度
	 * @return 圆角图片
	 */
	public static Bitmap toRoundedBitmap(Bitmap bitmap, int roundPx) {
		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();
		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, width, height);
		final RectF rectF = new RectF(rect);
		final float rectPx = roundPx;

		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		paint.setAntiAlias(true);
		canvas.drawARGB(0,0,0,0);
		paint.setColor(color);
		//绘制圆角矩形
		canvas.drawRoundRect(rectF, rectPx, rectPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	/**
	 * 保存UA
	 */
	public static void saveUserAgent(Context context, String userAgent) {
		if (userAgent == null)
			return;

		SharedPreferences preferences = context.getSharedPreferences("com.adx.sdk.ua", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("User-Agent", userAgent);
		editor.commit();
	}

	/**
	 * 替换IMEI、WIFI、宿主版本号等宏
	 */
	public static String replaceMacros(Context context, String url) {

		if (url.contains("__IMEI__")) {

			if (url.contains("ext=")) {

				if (!isNotEmpty(imei)) {
					imei = (String) DeviceIdUtils.getDeviceIdWithType(context).second;
				}

				url = url.substring(0, url.indexOf("ext=") + 4) + "a%3d" + imei;
			}

		}

		try {
			PackageInfo packageInfo = context.getPackageManager().
					getPackageInfo(context.getPackageName(), 0);
			if (packageInfo != null) {
				if (url.contains("__WIFISSID__")) {
					url = url.replace("__WIFISSID__", AdReportUtil.getWifiSsid(context));
				}
				if (url.contains("__WIFIBSSID__")) {
					url = url.replace("__WIFIBSSID__", AdReportUtil.getWifiBssid(context));
				}
				if (url.contains("__HOSTVERSIONCODE__")) {
					url = url.replace("__HOSTVERSIONCODE__", packageInfo.versionCode + "");
				}
			}

		} catch (Exception ex) {
			AdLogger.debug(ex);
		}

		AdLogger.debug("urlHongReplace to url: " + url);

		return url;
	}

	/**
	 * 根据url，返回bitmap
	 * @param adUrl
	 * @param mOkHttpClient
	 */
	public static Bitmap fetchBitmap(String adUrl, OkHttpClient mOkHttpClient) {
		Response response = null;
		Bitmap bitmap = null;

		try {
			response = mOkHttpClient.newCall(new Request.Builder().url(adUrl).build()).execute();
			if (response != null && response.isSuccessful()) {
				bitmap = BitmapFactory.decodeStream(response.body().byteStream());
				response.close();
				return bitmap;
			}
		} catch (Exception error) {
			AdLogger.error("getOkHttpBitmap" + error);
		}

		if (response != null) {
			response.close();
		}

		return null;
	}

	/**
	 * 通过context获取DisplayMetrics对象
	 *
	 */
	public static DisplayMetrics getDisplayMetrics2(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		if (context == null) {
			return dm;
		}
		WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		return dm;
	}
	/**
	 * 创建对话框
	 */
	public static LinearLayout createAdDialogView(final Context context, final PopupWindow window, String message, final CRewardVideoActivity.DialogCallback callback) {

		// 创建垂直的线性布局
		LinearLayout mainLayout = new LinearLayout(context);

		setWhiteDialogBackground(context, mainLayout); // 设置侧边有灰色边框的白色背景色

		mainLayout.setOrientation(LinearLayout.VERTICAL);

		int totalViewWidth = (int) (DeviceIdUtils.getCachedDisplayMetrics(context).widthPixels * 3.0f / 4.0f); // 将每个界面的宽度设为屏幕宽度的4分之3

		RelativeLayout.LayoutParams mainRelaParams = new RelativeLayout.LayoutParams(totalViewWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mainRelaParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		mainLayout.setLayoutParams(mainRelaParams);

		// 标题
		TextView titleText = new TextView(context);
		titleText.setText("温馨提示");
		titleText.setTextColor(Color.parseColor("#00EEEE"));
		titleText.setTextSize(20);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int leftMargin = AdReportUtil.dipToPx(context, 15);
		int topAndBottomMargin = AdReportUtil.dipToPx(context, 10);
		textParams.setMargins(leftMargin, topAndBottomMargin, 0, topAndBottomMargin); // 设置间距
		mainLayout.addView(titleText, textParams);

		// 分割线
		View titleSeparatorView = new View(context);
		titleSeparatorView.setBackgroundColor(Color.parseColor("#00EEEE"));
		LinearLayout.LayoutParams titleSeparatorViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, AdReportUtil.dipToPx(context, 2));
		mainLayout.addView(titleSeparatorView, titleSeparatorViewParams);

		// 提示语
		TextView dialogMessageText = new TextView(context);
		dialogMessageText.setText(message);
		dialogMessageText.setTextColor(Color.BLACK);
		dialogMessageText.setTextSize(16);
		LinearLayout.LayoutParams dialogTextParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		dialogTextParams.setMargins(leftMargin, topAndBottomMargin, 0, AdReportUtil.dipToPx(context, 20)); // 设置间距
		mainLayout.addView(dialogMessageText, dialogTextParams);

		// 分割线
		View dialogSeparatorView = new View(context);
		dialogSeparatorView.setBackgroundColor(Color.parseColor("#AAAAAA"));
		LinearLayout.LayoutParams dialogSeparatorViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, AdReportUtil.dipToPx(context, 0.5f));
		mainLayout.addView(dialogSeparatorView, dialogSeparatorViewParams);

		// 按钮条
		LinearLayout buttonLayout = new LinearLayout(context);
		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

		// 继续观看按钮
		final TextView continueButton = new TextView(context);
		continueButton.setText("继续观看");
		continueButton.setGravity(Gravity.CENTER);
		continueButton.setTextSize(12);
		continueButton.setTextColor(Color.BLACK);

		continueButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						continueButton.setBackgroundColor(Color.parseColor("#AAAAAA"));
						break;

					case MotionEvent.ACTION_UP:
						continueButton.setBackgroundColor(Color.parseColor("#00000000"));
						break;

				}
				return false;
			}
		});

		continueButton.setPadding(0, AdReportUtil.dipToPx(context, 10), 0, AdReportUtil.dipToPx(context, 10));
		LinearLayout.LayoutParams continueButtonParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		continueButtonParams.gravity = Gravity.CENTER_VERTICAL;

		continueButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				window.dismiss();
				AdUtil.restoreWindow((Activity) context);
				callback.onContinue();
			}
		});
		buttonLayout.addView(continueButton, continueButtonParams);

		// 关闭广告按钮
		final TextView closeAdButton = new TextView(context);
		closeAdButton.setText("关闭广告");
		closeAdButton.setTextColor(Color.BLACK);
		closeAdButton.setTextSize(12);
		closeAdButton.setPadding(0, AdReportUtil.dipToPx(context, 10), 0, AdReportUtil.dipToPx(context, 10)); // 设置间距
		closeAdButton.setGravity(Gravity.CENTER);

		closeAdButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						closeAdButton.setBackgroundColor(Color.parseColor("#AAAAAA"));
						break;

					case MotionEvent.ACTION_UP:
						closeAdButton.setBackgroundColor(Color.parseColor("#00000000"));
						break;

				}
				return false;
			}
		});

		LinearLayout.LayoutParams closeAdButtonParams = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		closeAdButtonParams.gravity = Gravity.CENTER_VERTICAL;
		closeAdButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				window.dismiss();
				AdUtil.restoreWindow((Activity) context);
				callback.onClose();
			}
		});

		// 分割线
		View separatorView = new View(context);
		separatorView.setBackgroundColor(Color.parseColor("#AAAAAA")); // 两个按钮之间的分割线
		LinearLayout.LayoutParams separatorViewParams = new LinearLayout.LayoutParams(
				AdReportUtil.dipToPx(context, 0.5f), LinearLayout.LayoutParams.FILL_PARENT);
		buttonLayout.addView(separatorView, separatorViewParams);
		buttonLayout.addView(closeAdButton, closeAdButtonParams);
		mainLayout.addView(buttonLayout, buttonLayoutParams);
		return mainLayout;
	}
	/**
	 * 请求广告数据
	 */
	public static  BidResponse.BidResult requestAd(Context context, String url, String token, int bidType, int width, int height) {
		AdLogger.error("组装请求参数"+token);
		Response response = null;
		try {
			long currentTimeMillis = System.currentTimeMillis();

			BidResponse.BidRequest.Builder bidRequest = BidResponse.BidRequest.newBuilder();

			String requestID = currentTimeMillis + AdFileNames.md5(DeviceIdUtils.getOaid()) +
					DeviceIdUtils.getImei(context) + DeviceIdUtils.getAndroidId(context) + DeviceIdUtils.getRequestIdSuffix();
			AdLogger.error("组装请求参数 reqId = " + requestID);

			bidRequest.setRequestId(requestID);  // 请求ID
			bidRequest.setTimestamp(currentTimeMillis);  // 时间戳 
			bidRequest.setFlags(0);

			// 组装广告位置信息
			BidResponse.Imp.Builder imp = BidResponse.Imp.newBuilder();
			imp.setId(requestID);
			imp.setBidType(bidType);                    // 广告类型
			imp.setCount(1);                        // 需要的广告数量
			imp.setTimeout(500);                    // 广告超时时间(ms)
			imp.setWidth(width);                     // 创意宽(像素)
			imp.setHeight(height);                   // 创意高(像素)
			imp.setMimeTypes("jpg,png,gif,jpeg,mp4");   // 素材类型
			imp.setPosition(0); // 广告位置
			imp.setInterstitial(1);                 // 是否为插屏
			imp.setCurrency("CNY");                 // 竞价币种
			if (bidType == 2) {
				imp.setBidFloorType(1);
			}
			imp.setWidthDp(DeviceIdUtils.getScreenWidthDp(context));                        // 创意宽(dp)
			imp.setHeightDp(DeviceIdUtils.getScreenHeightDp(context));                       // 创意高(dp)
			// 设置视频参数
			imp.setSkip(1);         // 是否可以跳过
			imp.setVideoStart(0);   // 视频播放起始时长

			if (bidType == 5 || bidType == 4 || bidType == 2) {
				imp.setMaxDuration(60);    // 视频播放总时长
				imp.setStartDelay(1);
				imp.setAutoplay(1);     // 是否开始播放视频
				imp.setLinear(1);       // 线性/包装广告
				imp.setProtocols(3);    // 视频/音频协议
			} else {
				imp.setAutoplay(0);     // 是否开始播放视频
			}
			imp.setMinWidth(50);                    // 最小宽度
			imp.setMinHeight(50); // 最小高度
			imp.setTagId(token);                  // 广告位ID
			bidRequest.mergeImp(imp);
			bidRequest.setImp(imp.build());


			// 组装App信息
			BidResponse.App.Builder app = BidResponse.App.newBuilder();
			app.setAppName(DeviceIdUtils.getAppName(context));                          // 应用名称
			app.setAppVersion((String) DeviceIdUtils.getAppVersion(context).first);               // 应用版本
			app.setAppId(SdkState.getLastAdId());                             // 应用id
			app.setPackageName(context.getPackageName());             // 包名
			app.setSource(SdkState.getLastSource());                          // 渠道信息
			app.setToken(SdkState.getLastToken());                             // 渠道key
			bidRequest.setApp(app.build());

			// 组装监管信息
			BidResponse.Regs.Builder regs = BidResponse.Regs.newBuilder();
			regs.setCoppa(1);
			regs.setGdpr(1);
			regs.setExt("");
			regs.setDnt(1);
			regs.setDomain("");
			bidRequest.mergeRegs(regs);
			bidRequest.setRegs(regs.build());

			// 组装设备信息
			BidResponse.Device.Builder device = BidResponse.Device.newBuilder();
			device.setUa(getUserAgent(context));                                  // ua 设备用户代理信息
			device.setSerial(DeviceIdUtils.getSerialNumber());                                          // 设备序列号
			device.setImei(DeviceIdUtils.getImei(context));                                               //IMEI 号
			device.setImsi(DeviceIdUtils.getImsi(context));                                      // 国际移动用户识别码
			device.setScreenInches(6.4f);            // 设备屏幕尺寸
			device.setTotalMemory(DeviceIdUtils.getTotalMemory(context) + "kb");                            // 设备总内存
			device.setBootTime(currentTimeMillis);
			device.setMac(DeviceIdUtils.getMacAddress(context));                                // MAC地址
			device.setDeviceType(BidResponse.DeviceType.BidRequestImpDeviceType_Phone);         // 设备类型：手机
			device.setMake(Build.MANUFACTURER);           // 设备生产厂商名称
			device.setModel(Build.MODEL);                // 设备型号
			device.setBrand(Build.BRAND);               // 品牌信息
			device.setOsType(BidResponse.OsType.BidRequestImpDeviceOsType_Android);                  // 操作系统类型
			String osVersion = Build.VERSION.RELEASE;
			device.setOsVersion(osVersion);              // 操作系统版本
			device.setCarrier(DeviceIdUtils.getNetworkOperatorCode(context));                        // 运营商
			device.setConnectionType(DeviceIdUtils.getNetworkType(context));           // 网络连接类型
			if (Build.VERSION.SDK_INT < 29) {
				device.setImeiMd5(DeviceIdUtils.getImei(context));
				device.setImeiSha1(AdFileNames.md5(DeviceIdUtils.getImei(context)));
				device.setImeiSha256(DigestUtil.sha1(DeviceIdUtils.getImei(context)));
			} else {
				device.setImeiMd5("");
				device.setImeiSha1("");
				device.setImeiSha256("");
			}
			device.setDeviceMac(DeviceIdUtils.getMacAddress(context));
			device.setAndroidId(DeviceIdUtils.getAndroidId(context));                                   // Android唯一标示
			device.setAndroidIdMd5(AdFileNames.md5(DeviceIdUtils.getAndroidId(context)));       // Android唯一标示MD5
			device.setScreenWidthPx(DeviceIdUtils.getScreenWidthPx(context));                         // 屏幕宽
			device.setScreenHeightPx(DeviceIdUtils.getScreenHeightPx(context));                       // 屏幕高
			device.setOaid(DeviceIdUtils.getOaid());                                             // 匿名设备标识符OAID
			device.setOaidMd5(AdFileNames.md5(DeviceIdUtils.getOaid()));                       // 匿名设备标识符OAID的MD5值
			DisplayMetrics metrics = DeviceIdUtils.getCachedDisplayMetrics(context);
			device.setXdpi(String.valueOf(metrics.xdpi));                                        // Xdpi
			device.setDensityDpi(metrics.densityDpi + "");                                          // densityDpi
			device.setDensity(metrics.density + "");                                                            // density
			device.setIfa("");                                                            // ios 设备的Advertising Identifier
			device.setOsVersionName(osVersion);                                    // 操作系统版本名
			device.setConnectionFlag(0);
			device.setInstalledPackages(DeviceIdUtils.getInstalledPackageNames(context));               // 已安装包名
			if (DeviceIdUtils.isHuawei()) {
				device.setHmsVersion(DeviceIdUtils.getHmsVersion(context)); // HMS版本号
				device.setHuaweiMarketVersion(DeviceIdUtils.getHuaweiAppMarketVersion(context));  // 华为应用市场的版本号
				device.setAppMarketVersion(DeviceIdUtils.getHuaweiAppMarketVersion(context));     // 华为应用市场的版本号
			}
			device.setMacAddress(DeviceIdUtils.getMacAddress(context));               // mac地址
			if (DeviceIdUtils.isXiaomi()) {
				device.setMiuiVersion(DeviceIdUtils.getMiuiVersion());
			}
			device.setAppStoreVersion(DeviceIdUtils.getAppStoreVersion(context));
			device.setLanguage("");
			device.setOsApiLevel(Build.VERSION.SDK_INT + "");//系统api版本号
			//Geo
			BidResponse.Geo.Builder geo = BidResponse.Geo.newBuilder();
			geo.setType(BidResponse.GpsType.BidRequestImpDeviceGpsType_Gps);
			double[] location = DeviceIdUtils.fetchLocation(context);
			geo.setLatitude((float) location[1]);
			geo.setLongitude((float) location[0]);
			geo.setTimestamp(currentTimeMillis);
			Address deviceAddr = DeviceIdUtils.getAddress();
			geo.setRegion(deviceAddr == null ? "" : deviceAddr.getAdminArea());
			geo.setCountry(deviceAddr == null ? "" : deviceAddr.getCountryName());
			geo.setProvince(deviceAddr == null ? "" : deviceAddr.getAdminArea());
			geo.setCity(deviceAddr == null ? "" : deviceAddr.getLocality());
			device.setGeo(geo.build());

			bidRequest.setDevice(device.build());
			// 发出请求
			OkHttpClient okHttpClient = HttpClientHolder.getClient();
			RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-protobuf"), bidRequest.build().toByteArray());
			Request request = new Request
					.Builder()
					.url(url)
					.header("Content-Type", "application/x-protobuf")
					.header("User-Agent", getUserAgent(context))
					.header("api_version", "2.0.0")
					.post(requestBody)
					.build();
			response = okHttpClient.newCall(request).execute();
			AdLogger.error("请求结束!");
			if (response != null && response.isSuccessful()) {
				BidResponse.BidResult bidResult = BidResponse.BidResult.parseFrom(response.body().bytes());
				response.close();

				if (bidResult.getData() == null || bidResult.getData().getItemsList().size() == 0) {
					AdLogger.error("adData== " + "null  reason = " + bidResult.getReason());
					return null;
				}
				AdLogger.error("数据返回成功!");
				return bidResult;
			}
		} catch (Exception e) {
			AdLogger.error("Exception:" + e.getMessage());
			AdLogger.error(e);
		}

		if (response != null) {
			response.close();
		}

		return null;
	}

	public static File getDownloadedFile(Context context, long downloadId) {
		File downloadedFile = null;
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

		if (downloadId != -1) {
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(downloadId);
			query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
			Cursor cursor = downloadManager.query(query);

			if (cursor != null) {

				if (cursor.moveToFirst()) {
					String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

					if (isNotEmpty(uriString)) {
						Uri uri = Uri.parse(uriString);
						downloadedFile = new File(uri.getPath());
					}

				}

				cursor.close();
			}

		}

		return downloadedFile;
	}

	public static String getApkPackageName(Context context, String apkFilePath) {
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);

		if (packageInfo != null) {
			return packageInfo.applicationInfo.packageName;
		}

		return "";
	}

	/**
	 * 替换点击坐标、尺寸、时间等宏
	 * __ABSOLUTE_COORD__表示相对整个屏幕的绝对坐标
	 */
	public static String replaceClickMacros(Context context, String originUrl,AdExtraInfo extraInfo) {
		AdLogger.debug("before replace："+originUrl);

		if (!isNotEmpty(originUrl))
			return originUrl;

		int downX = extraInfo.downX;
		int downY = extraInfo.downY;
		int upX = extraInfo.upX;
		int upY = extraInfo.upY;

		double adWidth = extraInfo.adWidth;
		double adHeight = extraInfo.adHeight;

		// 屏幕像素除以密度得到dp值
		float zoom = DeviceIdUtils.getCachedDisplayMetrics(context).density;
		int absoluteWidth = DeviceIdUtils.getCachedDisplayMetrics(context).widthPixels;
		int absoluteHeight = DeviceIdUtils.getCachedDisplayMetrics(context).heightPixels;
		absoluteWidth = (int) (absoluteWidth / zoom);
		absoluteHeight = (int) (absoluteHeight / zoom);

		String absoluteCoordStr = "{\"down_x\":\"-999\", \"down_y\":\"-999\",\"up_x\":\"-999\",\"up_y\":\"-999\"}";
		String relativeCoordStr = "{\"down_x\":\"-999\", \"down_y\":\"-999\",\"up_x\":\"-999\",\"up_y\":\"-999\"}";
		try {
			JSONObject absoluteObject = new JSONObject();
			absoluteObject.put("down_x", downX + "").put("down_y", downY + "").put("up_x", upX + "")
					.put("up_y", upY + "");

			JSONObject relativeObject = new JSONObject();
			relativeObject.put("down_x", (int) (downX * (1000.0 / adWidth)) + "")
					.put("down_y", (int) (downY * (1000.0 / adHeight)) + "").put("up_x", (int) (upX * (1000.0 / adWidth)) + "")
					.put("up_y", (int) (upY * (1000.0 / adHeight)) + "");
			absoluteCoordStr = absoluteObject.toString();
			relativeCoordStr = relativeObject.toString();
		} catch (Exception ex) {
			AdLogger.error(ex);
		}

		if (originUrl.contains("__ABSOLUTE_COORD__")) {
			originUrl = originUrl.replace("__ABSOLUTE_COORD__", absoluteCoordStr);
		}
		if (originUrl.contains("__RELATIVE_COORD__")) {
			originUrl = originUrl.replace("__RELATIVE_COORD__", relativeCoordStr);
		}
		try {
			if (originUrl.contains("{ABSOLUTE_COORD}")) {
				originUrl = originUrl.replace("{ABSOLUTE_COORD}", URLEncoder.encode(absoluteCoordStr, "UTF-8"));
			}
			if (originUrl.contains("{RELATIVE_COORD}")) {
				originUrl = originUrl.replace("{RELATIVE_COORD}", URLEncoder.encode(relativeCoordStr, "UTF-8"));

			}
		} catch (Exception e) {
			AdLogger.error(e);
		}
		// ================

		String uuid = (String) DeviceIdUtils.getDeviceIdWithType(context).second;
		if (originUrl.contains("{UUID}")) {
			originUrl = originUrl.replace("{UUID}", uuid);
		}
		// =============down x
		if (originUrl.contains("__AZMX__")) {
			originUrl = originUrl.replace("__AZMX__", downX + "");
		}
		if (originUrl.contains("IT_CLK_PNT_DOWN_X")) {
			originUrl = originUrl.replace("IT_CLK_PNT_DOWN_X", downX + "");
		}
		if (originUrl.contains("${down_x}")) {
			originUrl = originUrl.replace("${down_x}", downX + "");
		}

		if (originUrl.contains("CLK_D_X")) {
			originUrl = originUrl.replace("CLK_D_X", downX + "");
		}

		if (originUrl.contains("__DOWN_X__")) {
			originUrl = originUrl.replace("__DOWN_X__", downX + "");
		}

		if (originUrl.contains("__CLICK_DOWN_X__")) {
			originUrl = originUrl.replace("__CLICK_DOWN_X__", downX + "");
		}

		// =============down y
		if (originUrl.contains("__AZMY__")) {
			originUrl = originUrl.replace("__AZMY__", downY + "");
		}
		if (originUrl.contains("IT_CLK_PNT_DOWN_Y")) {
			originUrl = originUrl.replace("IT_CLK_PNT_DOWN_Y", downY + "");
		}
		if (originUrl.contains("${down_y}")) {
			originUrl = originUrl.replace("${down_y}", downY + "");
		}
		if (originUrl.contains("CLK_D_Y")) {
			originUrl = originUrl.replace("CLK_D_Y", downY + "");
		}
		if (originUrl.contains("__DOWN_Y__")) {
			originUrl = originUrl.replace("__DOWN_Y__", downY + "");
		}
		if (originUrl.contains("__CLICK_DOWN_Y__")) {
			originUrl = originUrl.replace("__CLICK_DOWN_Y__", downY + "");
		}
		// =============UP x
		if (originUrl.contains("__AZCX__")) {
			originUrl = originUrl.replace("__AZCX__", upX + "");
		}
		if (originUrl.contains("IT_CLK_PNT_UP_X")) {
			originUrl = originUrl.replace("IT_CLK_PNT_UP_X", upX + "");
		}
		if (originUrl.contains("${up_x}")) {
			originUrl = originUrl.replace("${up_x}", upX + "");
		}
		if (originUrl.contains("CLK_UP_X")) {
			originUrl = originUrl.replace("CLK_UP_X", upX + "");
		}

		if (originUrl.contains("__UP_X__")) {
			originUrl = originUrl.replace("__UP_X__", upX + "");
		}
		if (originUrl.contains("__CLICK_UP_X__")) {
			originUrl = originUrl.replace("__CLICK_UP_X__", upX + "");
		}
		// =============UP y
		if (originUrl.contains("__AZCY__")) {
			originUrl = originUrl.replace("__AZCY__", upY + "");
		}
		if (originUrl.contains("IT_CLK_PNT_UP_Y")) {
			originUrl = originUrl.replace("IT_CLK_PNT_UP_Y", upY + "");
		}
		if (originUrl.contains("${up_y}")) {
			originUrl = originUrl.replace("${up_y}", upY + "");
		}
		if (originUrl.contains("CLK_UP_Y")) {
			originUrl = originUrl.replace("CLK_UP_Y", upY + "");
		}
		if (originUrl.contains("__UP_Y__")) {
			originUrl = originUrl.replace("__UP_Y__", upY + "");
		}
		if (originUrl.contains("__CLICK_UP_Y__")) {
			originUrl = originUrl.replace("__CLICK_UP_Y__", upY + "");
		}
		// ===========
		if (originUrl.contains("__WIDTH__")) {
			originUrl = originUrl.replace("__WIDTH__", (int) adWidth + "");
		}
		if (originUrl.contains("__HEIGHT__")) {
			originUrl = originUrl.replace("__HEIGHT__", (int) adHeight + "");
		}
		// ===========
		if (originUrl.contains("__REQ_WIDTH__")) {
			originUrl = originUrl.replace("__REQ_WIDTH__", absoluteWidth + "");
		}
		if (originUrl.contains("__REQ_HEIGHT__")) {
			originUrl = originUrl.replace("__REQ_HEIGHT__", absoluteHeight + "");
		}

		// ================
		if (originUrl.contains("${relative_down_x}")) {
			originUrl = originUrl.replace("${relative_down_x}", (int) (downX * (1000.0 / adWidth)) + "");
		}
		if (originUrl.contains("${relative_down_y}")) {
			originUrl = originUrl.replace("${relative_down_y}", (int) (downY * (1000.0 / adHeight)) + "");
		}
		if (originUrl.contains("${relative_up_x}")) {
			originUrl = originUrl.replace("${relative_up_x}", (int) (upX * (1000.0 / adWidth)) + "");
		}
		if (originUrl.contains("${relative_up_y}")) {
			originUrl = originUrl.replace("${relative_up_y}", (int) (upY * (1000.0 / adHeight)) + "");
		}

		// ================时间
		long currentTimeStamp = System.currentTimeMillis();
		AdLogger.debug("replace time："+SdkConfig2.dateFormat.format(new Date(currentTimeStamp)));
		if (originUrl.contains("__STS__")) {// 上报时间戳
			originUrl = originUrl.replace("__STS__", currentTimeStamp + "");
		}
		if (originUrl.contains("__LOCAL_TIMESTAMP__")) {
			originUrl = originUrl.replace("__LOCAL_TIMESTAMP__", currentTimeStamp + "");
		}
		if (originUrl.contains("__CLICK_DURATION__")) {// 点击时长
			if (extraInfo.clickDuration > 0) {
				originUrl = originUrl.replace("__CLICK_DURATION__", extraInfo.clickDuration + "");
			}
		}
		if (originUrl.contains("__LOAD_DURATION__")) {// 广告加载时长
			if (extraInfo.loadDuration > 0) {
				originUrl = originUrl.replace("__LOAD_DURATION__", extraInfo.loadDuration + "");
			}
		}

		// 替换广点通点击ID
		if (!TextUtils.isEmpty(extraInfo.getGdtClickId())) {
			if (originUrl.contains("__gdt_click_id__")) {
				originUrl = originUrl.replace("__gdt_click_id__", extraInfo.getGdtClickId());
			}
		}
		if (extraInfo.getAccelFlag() == 1) {
			originUrl = originUrl.replace("__SLD__", "1")
					.replace("__X_MAX_ACC__", extraInfo.getXMaxAcc() + "")
					.replace("__Y_MAX_ACC__", extraInfo.getYMaxAcc() + "")
					.replace("__Z_MAX_ACC__", extraInfo.getZMaxAcc() + "")
			;
		}
		AdLogger.debug("after  replace："+originUrl);

		return originUrl;
	}

	public static String downloadGif(Context context, String adUrl, OkHttpClient mOkHttpClient) {

		byte[] buffer = new byte[1024];//读写缓冲区
		InputStream inputStream = null;
		FileOutputStream fos = null;
		File file = null;
		Response response = null;
		try {
			response = mOkHttpClient.newCall(new Request.Builder().url(adUrl).build()).execute();

			if (response != null && response.isSuccessful()) {
				inputStream = response.body().byteStream();
				try {
					file = new File(context.getCacheDir().getAbsolutePath() + File.separator + AdFileNames.md5(SystemClock.elapsedRealtime() + "") + ".gif");

					if (file.exists())
						file.delete();

					file.createNewFile();
				} catch (Exception e) {
					AdLogger.error(e);
				}

				fos = new FileOutputStream(file);

				// 复制文件
				int len = 0;
				while ((len = inputStream.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}

				fos.flush();
				response.close();
				return file.getAbsolutePath();
			}
		} catch (Exception e) {
			AdLogger.error(e);
		} finally {

			try {
				if (fos != null) {
					fos.close();
				}

				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception ex) {
			}

		}

		if (response != null)
			response.close();

		return null;
	}
	/**
	 * 处理 actionUrl
	 * @param context
	 * @param data 动作内容json
	 * @param extraInfo 点击对象的信息，点击坐标等
	 */
	public static String handleActionUrl(final Context context, JSONObject data, AdExtraInfo extraInfo) {
		JSONObject reason = new JSONObject();
		try {
			String url = decodeUrl(data.optString("url"));
			JSONObject extra = new JSONObject(data.optString("extra", "{}"));
			AdLogger.debug("handleActionUrl actionJson:" + data);
			int action = extra.optInt("act");
			if (action == 1) {
				url = extra.optString("appDownLoadUrl");
			}
			String errorUrl = data.optString("url");
			int adSource = extra.optInt("ad_source");
			
			if (extraInfo != null) {
				url = replaceClickMacros(context, url, extraInfo);

				if (isNotEmpty(errorUrl)) {
					errorUrl = replaceClickMacros(context, errorUrl, extraInfo);
				}

			}
			
			url = replaceMacros(context, url);
			return new JSONObject().put("ad_source",adSource).put("url", url).put("error_url", errorUrl)
					.put("deeplink_track", extra.optJSONArray("trackingObjs")).put("action", action).toString();
		} catch (Exception e) {
			try {
				reason.put("reason", "action failed:" + data.optString("url"));
			} catch (Exception ex) {
				AdLogger.error(ex);
			}
		}
		return "";
	}

	
	/**
	 * 处理 actionUrl
	 *
	 * @param context
	 * @param data        动作内容json
	 * @param adid:广告id
	 * @param extraInfo:点击对象的信息，点击坐标等
	 */
	public static String handleActionWithTracking(final Context context, JSONObject data, String adid, AdExtraInfo extraInfo) {
		JSONObject reason = new JSONObject();
		try {
			String url = decodeUrl(data.optString("url"));
			JSONObject extra = new JSONObject(data.optString("extra", "{}"));
			AdLogger.debug("handleActionUrl actionJson:" + data);
			int action = extra.optInt("act");
			if (action == 1) {
				url = extra.optString("appDownLoadUrl");
			}
			String errorUrl = data.optString("url");
			int adSource = extra.optInt("ad_source");
			String bidId = extra.optString("adid");  //竞胜通知id
			JSONArray downloadList = extra.optJSONArray("appDownStartList"); //下载开始上报url
			JSONArray installStartList = extra.optJSONArray("appInstallStartList"); // 安装开始上报url
			JSONArray activeStartList = extra.optJSONArray("appInstallStartList"); // 激活开始上报url
			JSONArray downloadSuccessList = extra.optJSONArray("appDownEndList"); //下载成功上报url
			JSONArray installSucessList = extra.optJSONArray("appInstallEndList");//安装成功上报url
			JSONArray activeSucessList = extra.optJSONArray("dpSuccess");//激活成功上报url
			JSONObject trackingObj = new JSONObject().put("download", downloadList).put("bidId", bidId)
					.put("install", installStartList).put("active", activeStartList)
					.put("download_s", downloadSuccessList).put("install_s", installSucessList)
					.put("active1", activeSucessList).put("gdt_id", extra.optString("gdt_id"));
			boolean isInApp = action == 1;

			// 宏替换前的地址，用作下载去重和 old_url
			String sourceUrl = url;

			if (extraInfo != null) {
				url = replaceClickMacros(context, url, extraInfo);

				if (isNotEmpty(errorUrl)) {
					errorUrl = replaceClickMacros(context, errorUrl, extraInfo);
				}

			}

			url = replaceMacros(context, url);
			switch (action) {
				case 1:
					// 如果应用已安装并且支持deeplink则执行deeplink逻辑
					if (!TextUtils.isEmpty(extra.optString("dpLink")) && isPackageInstalled(context, extra.optString("pkg"))) {
						try {
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(extra.optString("dpLink"))));
							if (activeSucessList != null) {
								for (int i = 0; i < activeSucessList.length(); i++) {
									String temUrl = decodeUrl(activeSucessList.get(i).toString());
									url = AdMacroUtil.replaceMacros(temUrl, AdMacroUtil.buildDefaultMacroData(adid, bidId, 0, 0));
									httpGet(context, temUrl);
								}
							}
							AdLogger.debug("do deeplink next codes!!!");
							break;
						} catch (Exception e) {
							AdLogger.error(e);
						}
					}
					if (isInApp) {
						AdLogger.debug("isInApp!");

						if (inAppMode == 1) {
							inAppDownload = true;
						}
						if (inAppDownload && isNetworkConnected(context)) {
							if(AdReportUtil.adIds.contains(sourceUrl)){
								ToastUtil.show(context,"正在下载中",Toast.LENGTH_SHORT);
							}else{
								startDownloadService(context, extra, url, sourceUrl, trackingObj);
								AdReportUtil.adIds.add(sourceUrl);
							}

						}
					} else {
						openUrl(context, url, action, extra);
					}
					break;
				case 0:

					if ("com.example.hostapp".equals(context.getPackageName())
							&& adSource == 0) {
						break;
					}

					// 如果应用已安装并且支持deeplink则执行deeplink逻辑
					if (!TextUtils.isEmpty(extra.optString("dpLink")) && isPackageInstalled(context, extra.optString("pkg"))) {
						try {
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(extra.optString("dpLink"))));
							if (activeSucessList != null) {
								for (int i = 0; i < activeSucessList.length(); i++) {
									String temUrl = decodeUrl(activeSucessList.get(i).toString());
									url = AdMacroUtil.replaceMacros(temUrl, AdMacroUtil.buildDefaultMacroData(adid, bidId, 0, 0));
									httpGet(context, temUrl);
								}
							}
							AdLogger.debug("do deeplink next codes!!!");
							break;
						} catch (Exception e) {
							AdLogger.error(e);
						}
					}
					try {
						if (isInApp && hasProxyActivity(context)) {// 如果此应用包含 AppActivity 则采用 AppActivity 打开 url
							Intent intent = new Intent();
							intent.setClassName(context, getAppActivityName());
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("url", url);
							intent.putExtra("error_url", errorUrl);
							intent.putExtra("extra", extra.toString());
							context.startActivity(intent);
							break;
						}
						openUrl(context, url, action, extra);
					} catch (Exception e) {
						// 失败时再尝试直接打开
						openUrl(context, url, action, extra);
					}
					break;
				default:
					AdLogger.error("no action found");
					reason.put("reason", "no action found");
					break;
			}

			return new JSONObject().put("ad_source",adSource).put("url", url).put("error_url", errorUrl)
					.put("deeplink_track", extra.optJSONArray("trackingObjs")).put("action", action).toString();
		} catch (Exception e) {
			try {
				reason.put("reason", "action failed:" + data.optString("url"));
			} catch (Exception ex) {
				AdLogger.error(ex);
			}
		}
		return "";
	}

	/**
	 * 替换视频宏
	 */
	public static String replaceVideoMacros(String url, int videoTime, int adPosition, int skip,
												   int replay, int startTime, int endTime) {
		if (!isNotEmpty(url))
			return "";

		if (!isNotEmpty(url))
			return "";

		if (url.contains("__VIDEO_TIME__")) { // 1.视频播放总时长
			url = url.replace("__VIDEO_TIME__", videoTime + "");
		}
		if (url.contains("__BEGIN_TIME__")) { // 2.视频播放开始时长
			url = url.replace("__BEGIN_TIME__", startTime + "");
		}
		if (url.contains("__END_TIME__")) { // 3.视频播放截至时长
			url = url.replace("__END_TIME__", (endTime > videoTime ? videoTime : endTime) + "");

		}
		if (url.contains("__PLAY_FIRST_FRAME__")) { // 6.是否播放首帧
			url = url.replace("__PLAY_FIRST_FRAME__", ((startTime == 0 ? true : false) ? 1 : 0) + "");
		}
		if (url.contains("__PLAY_LAST_FRAME__")) { // 7.是否播放最后一帧
			url = url.replace("__PLAY_LAST_FRAME__", ((endTime < videoTime ? false : true) ? 1 : 0) + "");
		}
		if (url.contains("__VIDEO_PLAY_TS__")) { // 8.视频播放进度（秒）|视频播放进度
			url = url.replace("__VIDEO_PLAY_TS__", endTime + "");
		}
		if (url.contains("__VIDEO_PLAY_MS__")) { // 9.视频播放进度（毫秒）
			url = url.replace("__VIDEO_PLAY_MS__", (endTime * 1000) + "");
		}
		if (url.contains("__PROGRESS_TS__")) { // 10.当前的播放进度（秒）
			url = url.replace("__PROGRESS_TS__", endTime + "");
		}
		if (url.contains("__PROGRESS_TMS__")) { // 11.当前的播放进度（毫秒）
			url = url.replace("__PROGRESS_TMS__", (endTime * 1000) + "");
		}
		if (url.contains("__SCENE__")) { // 12.开屏广告显示的场景
			url = url.replace("__SCENE__", adPosition + "");
		}
		if (url.contains("__TYPE__")) { // 13.广告跳过的类型
			url = url.replace("__TYPE__", skip + "");
		}
		if (url.contains("__BEHAVIOR__")) { // 14.广告恶意操作的参数
			url = url.replace("__BEHAVIOR__", replay + "");
		}
		if (url.contains("__STATUS__")) { // 15.广告卡顿的原因
			url = url.replace("__STATUS__", "0");
		}

		return url;
	}


	public static String optStringOrEmpty(JSONObject jsonObject, String key) {
		String value = "";
		
		if (jsonObject == null)
			return value;
		
		try {
			
			if (!jsonObject.isNull(key)) {
				
				value = jsonObject.optString(key);
				
			}
			
		} catch (Exception e) {
			AdLogger.error(e);
		}

		return value;
	}

	/**
	 * 恢复窗口透明度
	 */
	public static void restoreWindow(Activity activity) {
		WindowManager.LayoutParams windowLayoutParams = activity.getWindow()
				.getAttributes();
		windowLayoutParams.alpha = 1.0f;
		activity.getWindow().setAttributes(windowLayoutParams);
	}

	/**
	 * 自定义背景色和圆角
	 */
	public static void setRoundedBackground(Context context, View view, int bgColor, int radius) {

		int radiusPx = (int) (radius * getDisplayMetrics2(context).density); // 圆角半径（像素）


		GradientDrawable gradientDrawable = new GradientDrawable(); // 创建drawable
		gradientDrawable.setColor(bgColor);
		gradientDrawable.setCornerRadius(radiusPx);
		view.setBackground(gradientDrawable);
	}

	/**
	 * 白色背景和灰色边框
	 */
	public static void setWhiteDialogBackground(Context context, ViewGroup viewGroup) {

		int borderWidth = (int) (1 * DeviceIdUtils.getCachedDisplayMetrics(context).density); // 边框宽度（像素）
		int radius = (int) (5 * DeviceIdUtils.getCachedDisplayMetrics(context).density); // 圆角半径（像素）
		int borderColor = Color.parseColor("#b3b3b3"); // 边框色为灰色
		int bgColor = Color.parseColor("#FFFFFF"); // 窗口背景色为白色

		GradientDrawable gradientDrawable = new GradientDrawable(); // 创建drawable
		gradientDrawable.setColor(bgColor);
		gradientDrawable.setCornerRadius(radius);
		gradientDrawable.setStroke(borderWidth, borderColor);
		viewGroup.setBackground(gradientDrawable);
	}

	/**
	 * 白色背景和透明边框
	 * @param context
	 * @param viewGroup
	 */
	public static void setWhiteBackground(Context context, LinearLayout viewGroup) {
		int radius = (int) (5 * DeviceIdUtils.getCachedDisplayMetrics(context).density); // 圆角半径（像素）
		int bgColor = Color.parseColor("#ffffff"); // 窗口背景色为白色

		GradientDrawable gradientDrawable = new GradientDrawable(); // 创建drawable
		gradientDrawable.setColor(bgColor);
		gradientDrawable.setCornerRadius(radius);
		gradientDrawable.setStroke(1, Color.TRANSPARENT);
		viewGroup.setBackground(gradientDrawable);

	}


	/**
	 * 安装apk
	 * @param context
	 * @param apk
	 */
	public static void installApk(Context context, File apk) {

		try {
			if(apk.exists()) {
				Intent intent = new Intent(Intent.ACTION_VIEW);

				intent.addCategory("android.intent.category.DEFAULT");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri uri = null;

				String providerName = "";

				providerName = context.getPackageName() + ".c_fileprovider";

				if (isNotEmpty(providerName)) {
					uri = FileProvider.getUriForFile(context, providerName, apk);
				}

				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(uri, "application/vnd.android.package-archive");
				context.startActivity(intent);
				AdLogger.debug( " installSuccess");
			}
		} catch (Throwable ex) {
			AdLogger.warn("installFail", ex);
		}
	}

	/**
	 * 打开网页链接
	 * @param context
	 * @param url
	 * @param action
	 * @param extra
	 */
	public static void openUrl(Context context, String url, int action, JSONObject extra) {
		if (action == 0) {
			Intent localIntent = new Intent(context, CWebViewActivity.class);
			localIntent.putExtra("WEB_URL_KEY", url);
			context.startActivity(localIntent);
		} else if (action == 1) {
			Intent intent = null;

			if (isPackageInstalled(context, "com.google.android.browser")) {
				intent = context.getPackageManager().getLaunchIntentForPackage("com.google.android.browser");
			} else if (isPackageInstalled(context, "com.android.browser")) {
				intent = context.getPackageManager().getLaunchIntentForPackage("com.android.browser");
			}

			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				url = "http://" + url;
			}

			if (intent == null) {
				intent = new Intent();
			}

			intent.setData(Uri.parse(url));
			intent.setAction("android.intent.action.VIEW");
			intent.addCategory("android.intent.category.DEFAULT");

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);
		}
	}

	/**
	 * 异步发送上报GET请求
	 */
	public static void httpGetTracking(Context context, final String jsonUrl, boolean isTrack) {
		AdLogger.info("AdUtil.httpGet onResponse-url= "+jsonUrl);
		okhttp3.Request request = new okhttp3.Request.Builder()
				.url(jsonUrl)
				.build();
		Call call = HttpClientHolder.getClient().newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				AdLogger.info("AdUtil.httpGet onFailure: " + jsonUrl);

				if (e != null) AdLogger.error(e);

				if (call != null) call.cancel();
			}

			@Override
			public void onResponse(Call call, Response response) {
				if (response != null && response.isSuccessful()) {
					AdLogger.info("AdUtil.httpGet onResponse: " + response.code() + " msg: " + response.body() + " url: " + jsonUrl);
				} else {
					AdLogger.info("AdUtil.httpGet onResponse failed---url: " + jsonUrl);
				}
				if (response != null) response.close();
			}
		});
	}

	/**
	 * 开启下载服务
	 */
	public static void startDownloadService(Context context, final JSONObject json, final String videoUrl, String oldUrl,JSONObject downloadMs) {
		AdUtil.videoUrl = videoUrl;

		if (!AdUtil.hasCService(context)) {
			ToastUtil.show(context, "下载失败", Toast.LENGTH_SHORT);
			AdLogger.error("You must configure 'com.open.ad.cloooud.core.CService' in the file AndroidManifest.xml");
			return;
		}

		Intent it = new Intent();
		it.setClassName(context, "com.open.ad.cloooud.core.CService");
		it.putExtra("video_url", videoUrl);
		it.putExtra("old_url", oldUrl);
		it.putExtra("pkgName", json.optString("pkg"));
		it.putExtra("CMD", "CMD_NEW");
		it.putExtra("download_ms", downloadMs.toString());
		it.putExtra("isApk", true);

		context.startService(it);
	}

	public static boolean isNotEmpty(String value) {
		return value != null && !"".equals(value.trim());
	}

	public static String getAppActivityName() {
		return CAdView.getProxyPackName() + ".AppActivity";
	}

	public static void logEmpty(String message) {
	}
	
	public static Bitmap fetchBitmapByUrl(String adUrl) {
		return fetchBitmap(adUrl, HttpClientHolder.getClient());
	}
	
	public static int dpToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
	
	public static Bitmap extractThumbnail(Bitmap source, int width, int height) {
		return ThumbnailUtils.extractThumbnail(source, width, height);
	}
	

	/**
	 * 发送多个点击上报url
	 * @param context
	 * @param trackList: 上报的url
	 * @param url: 广告的url
	 * @param extraInfo：点击对象的信息，点击坐标等
	 */
	public static void fireTrackingUrls(final Context context, final List<String> trackList, final String url, final AdExtraInfo extraInfo) {
		CAdView.MTHREADPOOL.execute(new Runnable() {
			@Override
			public void run() {

				try {

					for (int i = 0; i < trackList.size(); i++) {

						try {
							String strUrl = trackList.get(i).toString();
							boolean isRepet = false;
							if(strUrl.contains("&ishc=1")){
								strUrl = strUrl.replace("&ishc=1","");
								isRepet = true;
							}
							AdEventData eventData = AdMacroUtil.buildMacroData(url, extraInfo.clickTime, extraInfo.downX, extraInfo.downY, extraInfo.upX, extraInfo.upY, extraInfo.adWidth, extraInfo.adHeight, 0, 0);
							if (!TextUtils.isEmpty(extraInfo.getGdtClickId())){
								// 设置广点通点击ID，以供宏替换时使用
								eventData.setGdtClickId(extraInfo.getGdtClickId());
							}
							//设置加速度标识和最大加速度值，以供宏替换时使用
							if(extraInfo.getAccelFlag() == 1) {
								eventData.setAccelFlag(1);
								eventData.setXMaxAcc(extraInfo.getXMaxAcc());
								eventData.setYMaxAcc(extraInfo.getYMaxAcc());
								eventData.setZMaxAcc(extraInfo.getZMaxAcc());
							}

							String strUrl2 = AdMacroUtil.replaceMacros(strUrl, eventData);
							strUrl2 = decodeUrl(strUrl2);
							if(isRepet){
								httpPostTrack(strUrl2);
							}else {
								httpGetTracking(context, strUrl2, true);
							}
						} catch (Throwable ex) {
							AdLogger.error(ex);
						}

					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

		});

	}

	public static void fireTrackingUrlsWithMacros(final Context context, final List<String> trackList, final String url, final String clickPos, final int width, final int height) {
		CAdView.MTHREADPOOL.execute(new Runnable() {
			@Override
			public void run() {

				try {

					for (int i = 0; i < trackList.size(); i++) {

						try {
							String strUrl = trackList.get(i).toString();
							AdEventData eventData = AdMacroUtil.buildDefaultMacroData(clickPos, url, width, height);
							String strUrl2 = AdMacroUtil.replaceMacros(strUrl, eventData);
							strUrl2 = decodeUrl(strUrl2);

							httpGetTracking(context, strUrl2, true);
						} catch (Throwable ex) {
							AdLogger.error(ex);
						}

					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

		});

	}

}
