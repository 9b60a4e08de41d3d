package ad.core;

/**
 * Values for the {@code __NAME__} macros of tracking URLs, filled by {@link AdMacroUtil#buildMacroData}
 * and read by {@link AdMacroUtil#replaceMacros}. Zero or empty means "leave the macro as it is".
 */
public class AdEventData {

    private String winPrice;
    private String bidId;
    private String gdtClickId;
    private String requestId;
    private String impId;
    private String clickPre;
    private long beginTime;
    private long endTime;
    private long eventTimeStart;
    private long eventTimeEnd;
    private long videoPlayTs;
    private long progressTs;
    private float xMaxAcc;
    private float yMaxAcc;
    private float zMaxAcc;
    private float shakeXMaxAcc;
    private float shakeYMaxAcc;
    private float shakeZMaxAcc;
    private float turnX;
    private float turnY;
    private float turnZ;
    private int downX;
    private int downY;
    private int upX;
    private int upY;
    private int absDownX;
    private int absDownY;
    private int absUpX;
    private int absUpY;
    private int dpDownX;
    private int dpDownY;
    private int dpUpX;
    private int dpUpY;
    private int width;
    private int height;
    private int dldPhase;
    private int actionId;
    private int sld;
    private int turnTime;
    private int btLtX;
    private int btLtY;
    private int btRbX;
    private int btRbY;
    private int impX;
    private int impY;
    private int impX1;
    private int impY1;
    private int impX2;
    private int impY2;
    private int adLtX;
    private int adLtY;
    private int adRbX;
    private int adRbY;
    private int videoTime;
    private int videoPlayMs;
    private int playFirstFrame;
    private int playLastFrame;
    private int progressTms;
    private int scene;
    private int type;
    private int behavior;
    private int status;
    private int clickMode;
    private int accelFlag;

    public String getWinPrice() {
        return winPrice;
    }

    public void setWinPrice(String winPrice) {
        this.winPrice = winPrice;
    }

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public String getGdtClickId() {
        return gdtClickId;
    }

    public void setGdtClickId(String gdtClickId) {
        this.gdtClickId = gdtClickId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getImpId() {
        return impId;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public String getClickPre() {
        return clickPre;
    }

    public void setClickPre(String clickPre) {
        this.clickPre = clickPre;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEventTimeStart() {
        return eventTimeStart;
    }

    public void setEventTimeStart(long eventTimeStart) {
        this.eventTimeStart = eventTimeStart;
    }

    public long getEventTimeEnd() {
        return eventTimeEnd;
    }

    public void setEventTimeEnd(long eventTimeEnd) {
        this.eventTimeEnd = eventTimeEnd;
    }

    public long getVideoPlayTs() {
        return videoPlayTs;
    }

    public void setVideoPlayTs(long videoPlayTs) {
        this.videoPlayTs = videoPlayTs;
    }

    public long getProgressTs() {
        return progressTs;
    }

    public void setProgressTs(long progressTs) {
        this.progressTs = progressTs;
    }

    public float getXMaxAcc() {
        return xMaxAcc;
    }

    public void setXMaxAcc(float xMaxAcc) {
        this.xMaxAcc = xMaxAcc;
    }

    public float getYMaxAcc() {
        return yMaxAcc;
    }

    public void setYMaxAcc(float yMaxAcc) {
        this.yMaxAcc = yMaxAcc;
    }

    public float getZMaxAcc() {
        return zMaxAcc;
    }

    public void setZMaxAcc(float zMaxAcc) {
        this.zMaxAcc = zMaxAcc;
    }

    public float getShakeXMaxAcc() {
        return shakeXMaxAcc;
    }

    public void setShakeXMaxAcc(float shakeXMaxAcc) {
        this.shakeXMaxAcc = shakeXMaxAcc;
    }

    public float getShakeYMaxAcc() {
        return shakeYMaxAcc;
    }

    public void setShakeYMaxAcc(float shakeYMaxAcc) {
        this.shakeYMaxAcc = shakeYMaxAcc;
    }

    public float getShakeZMaxAcc() {
        return shakeZMaxAcc;
    }

    public void setShakeZMaxAcc(float shakeZMaxAcc) {
        this.shakeZMaxAcc = shakeZMaxAcc;
    }

    public float getTurnX() {
        return turnX;
    }

    public void setTurnX(float turnX) {
        this.turnX = turnX;
    }

    public float getTurnY() {
        return turnY;
    }

    public void setTurnY(float turnY) {
        this.turnY = turnY;
    }

    public float getTurnZ() {
        return turnZ;
    }

    public void setTurnZ(float turnZ) {
        this.turnZ = turnZ;
    }

    public int getDownX() {
        return downX;
    }

    public void setDownX(int downX) {
        this.downX = downX;
    }

    public int getDownY() {
        return downY;
    }

    public void setDownY(int downY) {
        this.downY = downY;
    }

    public int getUpX() {
        return upX;
    }

    public void setUpX(int upX) {
        this.upX = upX;
    }

    public int getUpY() {
        return upY;
    }

    public void setUpY(int upY) {
        this.upY = upY;
    }

    public int getAbsDownX() {
        return absDownX;
    }

    public void setAbsDownX(int absDownX) {
        this.absDownX = absDownX;
    }

    public int getAbsDownY() {
        return absDownY;
    }

    public void setAbsDownY(int absDownY) {
        this.absDownY = absDownY;
    }

    public int getAbsUpX() {
        return absUpX;
    }

    public void setAbsUpX(int absUpX) {
        this.absUpX = absUpX;
    }

    public int getAbsUpY() {
        return absUpY;
    }

    public void setAbsUpY(int absUpY) {
        this.absUpY = absUpY;
    }

    public int getDpDownX() {
        return dpDownX;
    }

    public void setDpDownX(int dpDownX) {
        this.dpDownX = dpDownX;
    }

    public int getDpDownY() {
        return dpDownY;
    }

    public void setDpDownY(int dpDownY) {
        this.dpDownY = dpDownY;
    }

    public int getDpUpX() {
        return dpUpX;
    }

    public void setDpUpX(int dpUpX) {
        this.dpUpX = dpUpX;
    }

    public int getDpUpY() {
        return dpUpY;
    }

    public void setDpUpY(int dpUpY) {
        this.dpUpY = dpUpY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDldPhase() {
        return dldPhase;
    }

    public void setDldPhase(int dldPhase) {
        this.dldPhase = dldPhase;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getSld() {
        return sld;
    }

    public void setSld(int sld) {
        this.sld = sld;
    }

    public int getTurnTime() {
        return turnTime;
    }

    public void setTurnTime(int turnTime) {
        this.turnTime = turnTime;
    }

    public int getBtLtX() {
        return btLtX;
    }

    public void setBtLtX(int btLtX) {
        this.btLtX = btLtX;
    }

    public int getBtLtY() {
        return btLtY;
    }

    public void setBtLtY(int btLtY) {
        this.btLtY = btLtY;
    }

    public int getBtRbX() {
        return btRbX;
    }

    public void setBtRbX(int btRbX) {
        this.btRbX = btRbX;
    }

    public int getBtRbY() {
        return btRbY;
    }

    public void setBtRbY(int btRbY) {
        this.btRbY = btRbY;
    }

    public int getImpX() {
        return impX;
    }

    public void setImpX(int impX) {
        this.impX = impX;
    }

    public int getImpY() {
        return impY;
    }

    public void setImpY(int impY) {
        this.impY = impY;
    }

    public int getImpX1() {
        return impX1;
    }

    public void setImpX1(int impX1) {
        this.impX1 = impX1;
    }

    public int getImpY1() {
        return impY1;
    }

    public void setImpY1(int impY1) {
        this.impY1 = impY1;
    }

    public int getImpX2() {
        return impX2;
    }

    public void setImpX2(int impX2) {
        this.impX2 = impX2;
    }

    public int getImpY2() {
        return impY2;
    }

    public void setImpY2(int impY2) {
        this.impY2 = impY2;
    }

    public int getAdLtX() {
        return adLtX;
    }

    public void setAdLtX(int adLtX) {
        this.adLtX = adLtX;
    }

    public int getAdLtY() {
        return adLtY;
    }

    public void setAdLtY(int adLtY) {
        this.adLtY = adLtY;
    }

    public int getAdRbX() {
        return adRbX;
    }

    public void setAdRbX(int adRbX) {
        this.adRbX = adRbX;
    }

    public int getAdRbY() {
        return adRbY;
    }

    public void setAdRbY(int adRbY) {
        this.adRbY = adRbY;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public int getVideoPlayMs() {
        return videoPlayMs;
    }

    public void setVideoPlayMs(int videoPlayMs) {
        this.videoPlayMs = videoPlayMs;
    }

    public int getPlayFirstFrame() {
        return playFirstFrame;
    }

    public void setPlayFirstFrame(int playFirstFrame) {
        this.playFirstFrame = playFirstFrame;
    }

    public int getPlayLastFrame() {
        return playLastFrame;
    }

    public void setPlayLastFrame(int playLastFrame) {
        this.playLastFrame = playLastFrame;
    }

    public int getProgressTms() {
        return progressTms;
    }

    public void setProgressTms(int progressTms) {
        this.progressTms = progressTms;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBehavior() {
        return behavior;
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getClickMode() {
        return clickMode;
    }

    public void setClickMode(int clickMode) {
        this.clickMode = clickMode;
    }

    public int getAccelFlag() {
        return accelFlag;
    }

    public void setAccelFlag(int accelFlag) {
        this.accelFlag = accelFlag;
    }

}
