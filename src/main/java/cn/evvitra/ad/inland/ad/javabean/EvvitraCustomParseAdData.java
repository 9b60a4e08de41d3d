package cn.evvitra.ad.inland.ad.javabean;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed self-render ad: where a click leads, its click parameter and macros, its creative strategy.
 */
public class EvvitraCustomParseAdData {
    private String clickUrl;
    private String deeplinkUrl;
    private String clickParam;
    private List<EvvitraCustomAdData.SeatbidBean.BidBean.McBean.macroValues> macroValues = new ArrayList<>();
    private EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean csBean;

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public String getClickParam() {
        return clickParam;
    }

    public void setClickParam(String clickParam) {
        this.clickParam = clickParam;
    }

    public List<EvvitraCustomAdData.SeatbidBean.BidBean.McBean.macroValues> getMacroValues() {
        return macroValues;
    }

    public void setMacroValues(List<EvvitraCustomAdData.SeatbidBean.BidBean.McBean.macroValues> macroValues) {
        this.macroValues = macroValues;
    }

    public EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean getCsBean() {
        return csBean;
    }

    public void setCsBean(EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean csBean) {
        this.csBean = csBean;
    }
}
