/*
 * Performs a blocking HTTP GET or POST and returns the response body, wrapping JSON bodies with
 * the status code and Set-Cookie header. Non-200 responses surface as RequestException; other
 * failures are logged and yield null or the raw text.
 */
package app.identity;

import android.text.TextUtils;

import com.bytedance.bdinstall.InstallRuntime;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public final class HttpClient implements NetworkClient {

    /**
     * Indexed by the method argument: 0 is GET, 1 is POST.
     */
    public static final String[] METHODS = {"GET", "POST"};

    /**
     * The header map must be non-null; a null map makes isEmpty throw inside the try, which is
     * logged and gives a null result.
     */
    public static String request(int method, String url, HashMap<String, String> header,
                                 byte[] data) throws RequestException {
        HttpURLConnection conn;
        String result = null;
        DataOutputStream dos = null;
        BufferedReader br = null;
        InstallConfig config = InstallRuntime.config;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (method == 0) {
                conn.setDoOutput(false);
            } else if (method == 1) {
                conn.setDoOutput(true);
            } else {
                InstallRuntime.logError(null);
            }
            // Any method outside 0 or 1 throws here, is caught below, and the call returns null.
            conn.setRequestMethod(METHODS[method]);

            if (!header.isEmpty()) {
                for (Map.Entry<String, String> itr : header.entrySet()) {
                    // Entries with an empty key or value are skipped and logged instead of sent.
                    if (!TextUtils.isEmpty(itr.getKey())
                            && !TextUtils.isEmpty(itr.getValue())) {
                        conn.addRequestProperty(itr.getKey(), itr.getValue());
                    } else {
                        InstallRuntime.logError(null);
                    }
                }
            }
            // Set after the caller's headers, so it replaces any Accept-Encoding they passed.
            conn.setRequestProperty("Accept-Encoding", "gzip");

            // A null or empty body sends no output stream, even for POST.
            if (data != null && data.length > 0) {
                dos = new DataOutputStream(conn.getOutputStream());
                dos.write(data);
                dos.flush();
                dos.close();
            }
            if (conn.getResponseCode() != 200) {
                String responseMessage = conn.getResponseMessage();
                throw new RequestException(responseMessage);
            }
            // Bodies reported at 10240 bytes or more are not read and the result stays null; an
            // unknown length (-1) is read.
            int contentLength = conn.getContentLength();
            if (contentLength >= 10240) {
                InstallRuntime.logError(null);
            } else {
                InputStream is = conn.getInputStream();
                if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                    br = new BufferedReader(new InputStreamReader(
                            new GZIPInputStream(is)));
                } else {
                    br = new BufferedReader(new InputStreamReader(is));
                }
                StringBuilder sb = new StringBuilder(is.available());
                while (true) {
                    String rl = br.readLine();
                    if (rl == null) {
                        break;
                    }
                    sb.append(rl);
                    // Every line, including the last, gets a trailing newline, so raw text results
                    // end with one.
                    sb.append("\n");
                }
               result = sb.toString();
               // If the body is not JSON, the raw text is returned
               JSONObject jo = new JSONObject(result);
               jo.put("HttpCode", 200);
               // A missing Set-Cookie header gives null, which org.json treats as removing the
               // key.
               jo.put("Set-Cookie", conn.getHeaderField("Set-Cookie"));
               result = jo.toString();
            }
        } catch (Throwable t) {
            InstallRuntime.logError(t);
            // Only RequestException escapes; all other errors end with whatever result was set
            // before the failure.
            if (t instanceof RequestException) {
                throw ((RequestException) t);
            }
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e2) {
                }
            }
        }
        InstallConfig config2 = InstallRuntime.config;
        return result;
    }
}
