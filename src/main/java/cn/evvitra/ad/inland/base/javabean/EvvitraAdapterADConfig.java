package cn.evvitra.ad.inland.base.javabean;

/**
 * One source's request settings, handed to its adapter and carried on every event of that source.
 */
public class EvvitraAdapterADConfig {
    private String requestId;
    private String showId;
    private int adType;
    private long groupId;
    private long sourceId;
    private String sourceName;
    private String platform;
    private String slotId;
    private float widthPx;
    private float heightPx;
    private boolean onTouch;
    private boolean adblock;
    private EvvitraReportMaterialBean evvitraReportMaterialBean;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public float getWidthPx() {
        return widthPx;
    }

    public void setWidthPx(float widthPx) {
        this.widthPx = widthPx;
    }

    public float getHeightPx() {
        return heightPx;
    }

    public void setHeightPx(float heightPx) {
        this.heightPx = heightPx;
    }

    public boolean isOnTouch() {
        return onTouch;
    }

    public void setOnTouch(boolean onTouch) {
        this.onTouch = onTouch;
    }

    public boolean isAdblock() {
        return adblock;
    }

    public void setAdblock(boolean adblock) {
        this.adblock = adblock;
    }

    public EvvitraReportMaterialBean getEvvitraReportMaterialBean() {
        return evvitraReportMaterialBean;
    }

    public void setEvvitraReportMaterialBean(EvvitraReportMaterialBean evvitraReportMaterialBean) {
        this.evvitraReportMaterialBean = evvitraReportMaterialBean;
    }
}
