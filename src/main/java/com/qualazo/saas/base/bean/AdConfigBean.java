package com.qualazo.saas.base.bean;

import java.util.List;

/**
 * Interaction settings the SaaS config gives one ad type.
 */
public class AdConfigBean {
    private int adType;
    private int supportSelfRender;
    private int canSkip;
    private int skipType;
    private int canClose;
    private int closeType;
    private int closeBtnPos;
    private int autoPlay;
    private int clickTriggerType;
    private int clickArea;
    private List<ShakeConfigBean> shakeConfigs;
    private List<SlopConfigBean> slopConfigBeans;

    public int getAdType() { return adType; }

    public void setAdType(int adType) { this.adType = adType; }

    public int getSupportSelfRender() { return supportSelfRender; }

    public void setSupportSelfRender(int supportSelfRender) { this.supportSelfRender = supportSelfRender; }

    public int getCanSkip() { return canSkip; }

    public void setCanSkip(int canSkip) { this.canSkip = canSkip; }

    public int getSkipType() { return skipType; }

    public void setSkipType(int skipType) { this.skipType = skipType; }

    public int getCanClose() { return canClose; }

    public void setCanClose(int canClose) { this.canClose = canClose; }

    public int getCloseType() { return closeType; }

    public void setCloseType(int closeType) { this.closeType = closeType; }

    public int getCloseBtnPos() { return closeBtnPos; }

    public void setCloseBtnPos(int closeBtnPos) { this.closeBtnPos = closeBtnPos; }

    public int getAutoPlay() { return autoPlay; }

    public void setAutoPlay(int autoPlay) { this.autoPlay = autoPlay; }

    public int getClickTriggerType() { return clickTriggerType; }

    public void setClickTriggerType(int clickTriggerType) { this.clickTriggerType = clickTriggerType; }

    public int getClickArea() { return clickArea; }

    public void setClickArea(int clickArea) { this.clickArea = clickArea; }

    public List<ShakeConfigBean> getShakeConfigs() { return shakeConfigs; }

    public void setShakeConfigs(List<ShakeConfigBean> shakeConfigs) { this.shakeConfigs = shakeConfigs; }

    public List<SlopConfigBean> getSlopConfigBeans() { return slopConfigBeans; }

    public void setSlopConfigBeans(List<SlopConfigBean> slopConfigBeans) { this.slopConfigBeans = slopConfigBeans; }
}
