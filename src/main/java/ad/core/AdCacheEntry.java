package ad.core;

/**
 * One stored event row of the event log: its row id, time stamp, event id and JSON
 * parameters.
 */
public class AdCacheEntry {
    private int rowId;
    private long timestamp;
    private String eventId;
    private String params;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
