/*
 * Carries an error code plus either a message/data pair or a Throwable, and encodes it as a
 * two-element array: the code as text and a Base64 JSON detail block.
 */
package app.identity;

import android.util.Base64;

import com.volcengine.mobsecBiz.matrix.Bridge;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class ErrorReport {
    public int code;

    public String message;
    public String data;
    public Throwable error;

    /**
     * JSON key names are obtained from the native bridge when the class is initialised, not
     * written here as literals.
     */
    public static final String KEY_TIMESTAMP = (String) Bridge.call(16777217, 0, 0L, "", new byte[0]);
    public static final String KEY_CODE = (String) Bridge.call(16777217, 0, 0L, "", new byte[0]);
    public static final String KEY_EXCEPTION = (String) Bridge.call(16777217, 0, 0L, "", new byte[0]);
    public static final String KEY_MESSAGE = (String) Bridge.call(16777217, 0, 0L, "", new byte[0]);
    public static final String KEY_DATA = (String) Bridge.call(16777217, 0, 0L, "", new byte[0]);

    public static ErrorReport ofCode(int code) {
        return new ErrorReport(code, "", "", null);
    }

    /**
     * Code -100 marks a report built from a caught exception.
     */
    public static ErrorReport ofError(Throwable t) {
        return new ErrorReport(-100, "", "", t);
    }

    public ErrorReport(int code, String message, String data, Throwable t) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.error = t;
    }

    /**
     * Argument order differs from the main constructor: the code comes last here.
     */
    public ErrorReport(String message, String data, int code) {
        this(code, message, data, null);
    }

    // [0] code, [1] Base64 of the JSON details
    public final String[] encode() {
        String codeDesc = String.valueOf(code);
        String detailMsg = "";
        try {
            JSONObject jo = new JSONObject();
            jo.put(KEY_TIMESTAMP, System.currentTimeMillis());
            jo.put(KEY_CODE, code);
            // With an error present only the exception text is written; message and data are left
            // out.
            if (error != null) {
                StringBuilder sb = new StringBuilder();
                // A null exception message appends the text "null".
                sb.append(error.getMessage());
                int max = 3;
                int elem = 0;
                // The counter is incremented before the check, so frames 1 to 3 are appended and
                // the loop breaks on the fourth; a trace of two frames appends both.
                for (StackTraceElement stackTraceElement : error.getStackTrace()) {
                    elem++;
                    if (elem > max) {
                        break;
                    }
                    sb.append("\n");
                    sb.append(stackTraceElement.toString());
                }
                jo.put(KEY_EXCEPTION, sb.toString());
            } else {
                jo.put(KEY_MESSAGE, message);
                jo.put(KEY_DATA, data);
            }
            String content = jo.toString();
            detailMsg = Base64.encodeToString(
                    content.getBytes(StandardCharsets.UTF_8),
                    Base64.NO_WRAP
                    );
        } catch (Throwable ignored) {
        }

        return new String[]{ codeDesc, detailMsg };
    }

}
