/*
 * Fills click-time macro values into the inherited AllParameter map from a touch event and a click
 * type. handleClickParameter writes nothing when AllParameter or the event is null. Otherwise it
 * records whether the touch was a tap or a swipe, press and release times in milliseconds and
 * seconds, and raw and px2dip-converted coordinates. It also sets deeplink result flags, a
 * formatted press time and the clicked area. Any exception is logged and swallowed, and
 * handleReplace only delegates to the base class.
 */
package cn.evvitra.ad.inland.base.util.handle;

import cn.evvitra.ad.inland.ad.config.EvvitraCustomAdActiveType;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.TouchEvent;
import cn.evvitra.ad.inland.base.util.DensityUtil;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.text.SimpleDateFormat;
import java.util.List;

public class EvvitraClickParameterReplace extends  EvvitraBaseParameterReplace {

    /**
     * Both constructors only forward their arguments to the base class.
     */
    public EvvitraClickParameterReplace(EvvitraCustomParseAdData adData) {
        super(adData);
    }

    public EvvitraClickParameterReplace(String clickparam, List<EvvitraCustomAdData.SeatbidBean.BidBean.McBean.macroValues> macro) {
        super(clickparam, macro);
    }

    @Override
    public void handleClickParameter(TouchEvent touchEvent, EvvitraADClickType clickType) {
        try {
            if (AllParameter != null && touchEvent != null) {
                LogEvvitra.e("宏替换:   distanceX : " + Math.abs(touchEvent.distanceX) + "  distanceY : " + Math.abs(touchEvent.distanceY));
                // A move of at most 10 on both axes counts as a tap, because abs ignores
                // direction. For example, distanceX -8 with distanceY 11 exceeds 10 on Y, so
                // __SLD__ becomes 1.
                if (Math.abs(touchEvent.distanceX) <= 10 && Math.abs(touchEvent.distanceY) <= 10) {
                    AllParameter.put("__SLD__", "0");
                    LogEvvitra.e("宏替换:   0 - 常规触屏点击 ");
                } else {
                    //滑动点击
                    AllParameter.put("__SLD__", "1");
                    LogEvvitra.e("宏替换:   1 - 滑动点击 : ");
                }
                AllParameter.put("__CLICK_MODE__", "1");
                AllParameter.put("__TS__", String.valueOf(touchEvent.downTime));
                // Seconds come from integer division of the millisecond value, which truncates: a
                // downTime of 12999 gives 12.
                AllParameter.put("__TS_S__", String.valueOf((touchEvent.downTime / 1000)));
                AllParameter.put("__TS_END__", String.valueOf(touchEvent.upTime));
                AllParameter.put("__TS_END_S__", String.valueOf(touchEvent.upTime / 1000));
                //点击绝对坐标 start
                AllParameter.put("__PNT_DOWN_X__", String.valueOf(touchEvent.downX));
                AllParameter.put("__PNT_DOWN_Y__", String.valueOf(touchEvent.downY));
                AllParameter.put("__PNT_UP_X__", String.valueOf(touchEvent.upX));
                AllParameter.put("__PNT_UP_Y__", String.valueOf(touchEvent.upY));
                //点击绝对坐标 end
                AllParameter.put("__DP_PNT_DOWN_X__", String.valueOf(DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), touchEvent.downX)));
                AllParameter.put("__DP_PNT_DOWN_Y__", String.valueOf(DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), touchEvent.downY)));
                AllParameter.put("__DP_PNT_UP_X__", String.valueOf(DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), touchEvent.upX)));
                AllParameter.put("__DP_PNT_UP_Y__", String.valueOf(DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), touchEvent.upY)));
                //点击相对坐标 start
                AllParameter.put("__DP_DOWN_X__", String.valueOf(touchEvent.relativeDownX));
                AllParameter.put("__DP_DOWN_Y__", String.valueOf(touchEvent.relativeDownY));
                AllParameter.put("__DP_UP_X__", String.valueOf(touchEvent.relativeUpX));
                AllParameter.put("__DP_UP_Y__", String.valueOf(touchEvent.relativeUpY));
                //点击相对坐标 end
                AllParameter.put("__DOWN_X__", String.valueOf(DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), touchEvent.relativeDownX)));
                AllParameter.put("__DOWN_Y__", String.valueOf(DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), touchEvent.relativeDownY)));
                AllParameter.put("__UP_X__", String.valueOf(DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), touchEvent.relativeUpX)));
                AllParameter.put("__UP_Y__", String.valueOf(DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), touchEvent.relativeUpY)));

                // The defaults of 1 and 2 stay for a null clickType or any non-deeplink target.
                // Only a target string equal to the deeplink constant changes them to 0 and 1.
                AllParameter.put("__DP_RESULT__", "1");
                AllParameter.put("__CALL_RESULT__", "2");
                if (clickType != null && clickType.getTarget().equals(EvvitraCustomAdActiveType.EvvitraCustomTarget.deeplink.toString())) {
                    AllParameter.put("__DP_RESULT__", "0");
                    AllParameter.put("__CALL_RESULT__", "1");
                }
                //按 yyyyMMddHHmmssSSS 格式输出按下时间
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                AllParameter.put("__TS_CUSTOM_V1__", format.format(touchEvent.downTime));
                //点击互动（点击热区）位置
                if (clickType != null) {
                    if ("hotsplot".equals(clickType.getPagePos())) {
                        AllParameter.put("__CLICKAREA__", "1");
                    } else if ("button".equals(clickType.getPagePos())) {
                        AllParameter.put("__CLICKAREA__", "2");
                    }
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }


    /**
     * Adds no behavior of its own; all replacement is done by the base class.
     */
    @Override
    public String handleReplace(String mclickurl) {
        return super.handleReplace(mclickurl);
    }
}
