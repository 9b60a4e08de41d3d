package cn.evvitra.ad.inland.core.config;

public class EvvitraAdError {
    private final int code;
    private final String message;
    private final String sourceId;
    private final String sourceName;

    public EvvitraAdError(int code, String message) {
        this(code, message, "", "");
    }

    public EvvitraAdError(int code, String message, String sourceId, String sourceName) {
        this.code = code;
        this.message = message;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getFullErrorInfo() {
        return "code=" + code + " message=" + message + " sourceId=" + sourceId + " sourceName=" + sourceName;
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
