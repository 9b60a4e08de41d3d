package cn.evvitra.ad.inland.base.util.handle;

import android.text.TextUtils;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.TouchEvent;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Macro replacement of a self-render ad's urls: the ad's own macros and click parameter are put
 * into {@link #AllParameter} first; subclasses add the values of a click, and
 * {@link #handleReplace(String)} puts every value into the url.
 */
public class EvvitraBaseParameterReplace {
    public Map<String, String> AllParameter = new LinkedHashMap<>();

    public EvvitraBaseParameterReplace(EvvitraCustomParseAdData adData) {
        this(adData == null ? null : adData.getClickParam(), adData == null ? null : adData.getMacroValues());
    }

    public EvvitraBaseParameterReplace(String clickparam, List<EvvitraCustomAdData.SeatbidBean.BidBean.McBean.macroValues> macro) {
        if (!TextUtils.isEmpty(clickparam)) {
            AllParameter.put("__CLICK_PARAM__", clickparam);
        }
        if (macro != null) {
            for (EvvitraCustomAdData.SeatbidBean.BidBean.McBean.macroValues value : macro) {
                if (value != null && !TextUtils.isEmpty(value.getKey()) && value.getValue() != null) {
                    AllParameter.put(value.getKey(), value.getValue());
                }
            }
        }
    }

    /**
     * Puts the values of a touch into the macro map; the base adds none.
     */
    public void handleClickParameter(TouchEvent touchEvent, EvvitraADClickType clickType) {
    }

    public String handleReplace(String url) {
        if (TextUtils.isEmpty(url)) return url;
        String result = url;
        for (Map.Entry<String, String> entry : AllParameter.entrySet()) {
            result = result.replace(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
