/*
 * Handles a WebView download request for an ad. It reads the ad's fields from the given JSON,
 * opens the requested URL through AdUtil.openUrl with argument 2, and then sends empty message 0
 * to the handler so that the owner can react.
 */
package ad.core;

import android.content.Context;
import android.os.Handler;
import android.webkit.DownloadListener;

import com.open.ad.polyunion.AdUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadStartListener implements DownloadListener
{

    public Context context;
    public Handler handler;
    /**
     * Starts as an empty object and is kept when the constructor receives null, so the optString
     * reads below never dereference null.
     */
    public JSONObject adData = new JSONObject();

    public DownloadStartListener(Context ctx, JSONObject adData, Handler handler)
    {
        this.context = ctx;

        if (adData != null)
        {
            this.adData = adData;
        }

        this.handler = handler;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        String title = adData.optString("title", "");
        String pkg = adData.optString("pkg", "");
        String adid = adData.optString("adid", "");
        title.equals("");
        try
        {
            JSONArray durl = new JSONArray(adData.optString("durl", "[]"));
            JSONArray iurl = new JSONArray(adData.optString("iurl", "[]"));
            JSONArray aurl = new JSONArray(adData.optString("aurl", "[]"));
        }
        catch (Exception e)
        {
            AdLogger.error(e);
        }

        AdUtil.openUrl(context, url, 2, null);

        handler.sendEmptyMessage(0);
    }

}
