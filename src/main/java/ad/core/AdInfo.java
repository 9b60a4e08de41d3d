package ad.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of one waterfall request, handed to the AdLoadCallback with the result or the error:
 * which app and slot asked, which attempt it was, the message, and notes such as
 * "无法缓存广告" added with addNote.
 */
public class AdInfo {
    public String appId;
    public String slotId;
    public String slotKey;
    public int status;
    public int attempt;
    public String message;
    public String sceneId;
    public String extra;
    public int requestType;
    public int retryCount;
    public int pageIndex;
    public final List<String> notes = new ArrayList<>();

    public void populate(String appId, String slotId, String slotKey, int status, int attempt, String message,
                         String sceneId, String extra, int requestType, int retryCount, int pageIndex) {
        this.appId = appId;
        this.slotId = slotId;
        this.slotKey = slotKey;
        this.status = status;
        this.attempt = attempt;
        this.message = message;
        this.sceneId = sceneId;
        this.extra = extra;
        this.requestType = requestType;
        this.retryCount = retryCount;
        this.pageIndex = pageIndex;
    }

    public void reset() {
        appId = null;
        slotId = null;
        slotKey = null;
        status = 0;
        attempt = 0;
        message = null;
        sceneId = null;
        extra = null;
        requestType = 0;
        retryCount = 0;
        pageIndex = 0;
        notes.clear();
    }

    public void addNote(String note) {
        notes.add(note);
    }

    public String getMessage() {
        return message;
    }

    public List<String> getNotes() {
        return notes;
    }

    @Override
    public String toString() {
        return "AdInfo{slotId=" + slotId + ", attempt=" + attempt + ", message=" + message + ", notes=" + notes + "}";
    }
}
