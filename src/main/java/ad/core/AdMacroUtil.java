/*
 * Builds event data for ad tracking and fills placeholders in tracking URLs. buildMacroData copies
 * the touch points into both the relative and the absolute coordinates, stamps the current time
 * and sets fixed defaults. replaceMacros then applies a fixed series of String.replace calls, each
 * guarded so that a zero number or an empty string leaves its placeholder in place. A caller
 * builds or adjusts one AdEventData and passes it with each URL to replaceMacros.
 */
package ad.core;

import android.text.TextUtils;

/**
 * Macro substitution + AdEventData builder.
 *
 * <p>Two entry points:
 * <ul>
 *   <li>{@link #buildMacroData} — create an {@link AdEventData} pre-populated with click/display coords,
 *       timestamps, and defaults.</li>
 *   <li>{@link #replaceMacros} — substitute {@code __MACRO_NAME__} placeholders inside a URL string
 *       with values from an {@link AdEventData} instance.</li>
 * </ul>
 */
public class AdMacroUtil {

	/**
	 * Build an {@link AdEventData} from a requestId, impId, click coords, display dimensions, scene and type.
	 * Sets defaults for the remaining reporting fields.
	 */
	public static AdEventData buildMacroData(String requestId, String impId,
			int downX, int downY, int upX, int upY,
			int width, int height, int scene, int type) {
		AdEventData data = new AdEventData();
		data.setRequestId(requestId);
		data.setImpId(impId);
		data.setDownX(downX);
		data.setDownY(downY);
		data.setUpX(upX);
		data.setUpY(upY);
		// The absolute coordinates get the same values as the relative ones, so __ABS_DOWN_X__ and
		// __DOWN_X__ expand to the same number.
		data.setAbsDownX(downX);
		data.setAbsDownY(downY);
		data.setAbsUpX(upX);
		data.setAbsUpY(upY);
		data.setWidth(width);
		data.setHeight(height);
		// The two clock reads are separate, so the end time equals the begin time or trails it by
		// the few milliseconds between the calls.
		data.setBeginTime(System.currentTimeMillis());
		data.setEndTime(System.currentTimeMillis());
		data.setScene(scene);
		// A video time of 0 makes replaceMacros leave __VIDEO_TIME__ unreplaced.
		data.setVideoTime(0);
		data.setType(type);
		// Status, behavior, actionId, clickMode and sld are set to 1, so their macros expand to
		// "1". dldPhase is 0, so __DLD_PHASE__ stays in the URL.
		data.setStatus(1);
		data.setBehavior(1);
		data.setActionId(1);
		data.setClickMode(1);
		data.setSld(1);
		data.setDldPhase(0);
		return data;
	}

	/**
	 * Replace {@code __MACRO_NAME__} placeholders in a URL with values from {@link AdEventData}.
	 * Only fields with non-default values are substituted (empty/zero fields are left untouched).
	 *
	 * @param url  the URL containing macro placeholders; {@code null} or empty returns {@code ""}
	 * @param data the data holder with current field values
	 * @return the URL with substituted macros
	 */
	public static String replaceMacros(String url, AdEventData data) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		// String fields are skipped when null or "", and each replace swaps every occurrence of
		// the exact, case-sensitive placeholder. For example, __WINPRICE__ in upper case would not
		// match.
		if (!TextUtils.isEmpty(data.getWinPrice())) {
			url = url.replace("__winprice__", String.valueOf(data.getWinPrice()));
		}
		if (!TextUtils.isEmpty(data.getBidId())) {
			url = url.replace("__BID_ID__", String.valueOf(data.getBidId()));
		}
		if (!TextUtils.isEmpty(data.getGdtClickId())) {
			url = url.replace("__gdt_click_id__", String.valueOf(data.getGdtClickId()));
		}
		// Zero counts as unset. For example, "a?x=__DOWN_X__&y=__DOWN_Y__" with downX 120 and
		// downY 0 becomes "a?x=120&y=__DOWN_Y__", while negative values are still substituted.
		if (data.getDownX() != 0) { url = url.replace("__DOWN_X__", String.valueOf(data.getDownX())); }
		if (data.getDownY() != 0) { url = url.replace("__DOWN_Y__", String.valueOf(data.getDownY())); }
		if (data.getUpX() != 0) { url = url.replace("__UP_X__", String.valueOf(data.getUpX())); }
		if (data.getUpY() != 0) { url = url.replace("__UP_Y__", String.valueOf(data.getUpY())); }
		// Placeholder names do not overlap. __DOWN_X__ does not match inside __ABS_DOWN_X__ or
		// __DP_DOWN_X__, because only one underscore comes before DOWN there.
		if (data.getAbsDownX() != 0) { url = url.replace("__ABS_DOWN_X__", String.valueOf(data.getAbsDownX())); }
		if (data.getAbsDownY() != 0) { url = url.replace("__ABS_DOWN_Y__", String.valueOf(data.getAbsDownY())); }
		if (data.getAbsUpX() != 0) { url = url.replace("__ABS_UP_X__", String.valueOf(data.getAbsUpX())); }
		if (data.getAbsUpY() != 0) { url = url.replace("__ABS_UP_Y__", String.valueOf(data.getAbsUpY())); }
		if (data.getDpDownX() != 0) { url = url.replace("__DP_DOWN_X__", String.valueOf(data.getDpDownX())); }
		if (data.getDpDownY() != 0) { url = url.replace("__DP_DOWN_Y__", String.valueOf(data.getDpDownY())); }
		if (data.getDpUpX() != 0) { url = url.replace("__DP_UP_X__", String.valueOf(data.getDpUpX())); }
		if (data.getDpUpY() != 0) { url = url.replace("__DP_UP_Y__", String.valueOf(data.getDpUpY())); }
		if (data.getWidth() != 0) { url = url.replace("__WIDTH__", String.valueOf(data.getWidth())); }
		if (data.getHeight() != 0) { url = url.replace("__HEIGHT__", String.valueOf(data.getHeight())); }
		if (!TextUtils.isEmpty(data.getRequestId())) {
			url = url.replace("__REQUEST_ID__", String.valueOf(data.getRequestId()));
		}
		if (!TextUtils.isEmpty(data.getImpId())) {
			url = url.replace("__IMP_ID__", String.valueOf(data.getImpId()));
		}
		if (!TextUtils.isEmpty(data.getClickPre())) {
			url = url.replace("__CLK_PRE__", String.valueOf(data.getClickPre()));
		}
		if (data.getDldPhase() != 0) { url = url.replace("__DLD_PHASE__", String.valueOf(data.getDldPhase())); }
		if (data.getActionId() != 0) { url = url.replace("__ACTION_ID__", String.valueOf(data.getActionId())); }
		if (data.getSld() != 0) { url = url.replace("__SLD__", String.valueOf(data.getSld())); }
		if (data.getXMaxAcc() != 0) { url = url.replace("__X_MAX_ACC__", String.valueOf(data.getXMaxAcc())); }
		if (data.getYMaxAcc() != 0) { url = url.replace("__Y_MAX_ACC__", String.valueOf(data.getYMaxAcc())); }
		if (data.getZMaxAcc() != 0) { url = url.replace("__Z_MAX_ACC__", String.valueOf(data.getZMaxAcc())); }
		if (data.getTurnX() != 0) { url = url.replace("__TURN_X__", String.valueOf(data.getTurnX())); }
		if (data.getTurnY() != 0) { url = url.replace("__TURN_Y__", String.valueOf(data.getTurnY())); }
		if (data.getTurnZ() != 0) { url = url.replace("__TURN_Z__", String.valueOf(data.getTurnZ())); }
		if (data.getTurnTime() != 0) { url = url.replace("__TURN_TIME__", String.valueOf(data.getTurnTime())); }
		if (data.getBtLtX() != 0) { url = url.replace("__BT_LT_X__", String.valueOf(data.getBtLtX())); }
		if (data.getBtLtY() != 0) { url = url.replace("__BT_LT_Y__", String.valueOf(data.getBtLtY())); }
		if (data.getBtRbX() != 0) { url = url.replace("__BT_RB_X__", String.valueOf(data.getBtRbX())); }
		if (data.getBtRbY() != 0) { url = url.replace("__BT_RB_Y__", String.valueOf(data.getBtRbY())); }
		if (data.getImpX1() != 0) { url = url.replace("__IMP_X1__", String.valueOf(data.getImpX1())); }
		if (data.getImpY1() != 0) { url = url.replace("__IMP_Y1__", String.valueOf(data.getImpY1())); }
		if (data.getImpX2() != 0) { url = url.replace("__IMP_X2__", String.valueOf(data.getImpX2())); }
		if (data.getImpY2() != 0) { url = url.replace("__IMP_Y2__", String.valueOf(data.getImpY2())); }
		if (data.getAdLtX() != 0) { url = url.replace("__AD_LT_X__", String.valueOf(data.getAdLtX())); }
		if (data.getAdLtY() != 0) { url = url.replace("__AD_LT_Y__", String.valueOf(data.getAdLtY())); }
		if (data.getAdRbX() != 0) { url = url.replace("__AD_RB_X__", String.valueOf(data.getAdRbX())); }
		if (data.getAdRbY() != 0) { url = url.replace("__AD_RB_Y__", String.valueOf(data.getAdRbY())); }
		if (data.getEventTimeStart() != 0) { url = url.replace("__EVENT_TIME_START__", String.valueOf(data.getEventTimeStart())); }
		if (data.getEventTimeEnd() != 0) { url = url.replace("__EVENT_TIME_END__", String.valueOf(data.getEventTimeEnd())); }
		if (data.getVideoTime() != 0) { url = url.replace("__VIDEO_TIME__", String.valueOf(data.getVideoTime())); }
		if (data.getVideoPlayTs() != 0) { url = url.replace("__VIDEO_PLAY_TS__", String.valueOf(data.getVideoPlayTs())); }
		if (data.getVideoPlayMs() != 0) { url = url.replace("__VIDEO_PLAY_MS__", String.valueOf(data.getVideoPlayMs())); }
		// For data from buildMacroData, both times are nonzero, so __BEGIN_TIME__ and __END_TIME__
		// are replaced unless a caller resets them.
		if (data.getBeginTime() != 0) { url = url.replace("__BEGIN_TIME__", String.valueOf(data.getBeginTime())); }
		if (data.getEndTime() != 0) { url = url.replace("__END_TIME__", String.valueOf(data.getEndTime())); }
		if (data.getPlayFirstFrame() != 0) { url = url.replace("__PLAY_FIRST_FRAME__", String.valueOf(data.getPlayFirstFrame())); }
		if (data.getPlayLastFrame() != 0) { url = url.replace("__PLAY_LAST_FRAME__", String.valueOf(data.getPlayLastFrame())); }
		if (data.getProgressTs() != 0) { url = url.replace("__PROGRESS_TS__", String.valueOf(data.getProgressTs())); }
		if (data.getProgressTms() != 0) { url = url.replace("__PROGRESS_TMS__", String.valueOf(data.getProgressTms())); }
		// A scene or type of 0, as buildDefaultMacroData passes, leaves __SCENE__ and __TYPE__
		// untouched.
		if (data.getScene() != 0) { url = url.replace("__SCENE__", String.valueOf(data.getScene())); }
		if (data.getType() != 0) { url = url.replace("__TYPE__", String.valueOf(data.getType())); }
		if (data.getBehavior() != 0) { url = url.replace("__BEHAVIOR__", String.valueOf(data.getBehavior())); }
		if (data.getStatus() != 0) { url = url.replace("__STATUS__", String.valueOf(data.getStatus())); }
		if (data.getClickMode() != 0) { url = url.replace("__CLICK_MODE__", String.valueOf(data.getClickMode())); }
		if (data.getShakeXMaxAcc() != 0) { url = url.replace("__SHAKE_X_MAX_ACC__", String.valueOf(data.getShakeXMaxAcc())); }
		if (data.getShakeYMaxAcc() != 0) { url = url.replace("__SHAKE_Y_MAX_ACC__", String.valueOf(data.getShakeYMaxAcc())); }
		if (data.getShakeZMaxAcc() != 0) { url = url.replace("__SHAKE_Z_MAX_ACC__", String.valueOf(data.getShakeZMaxAcc())); }
		return url;
	}

	/**
	 * Build a default {@link AdEventData} with all coords set to 999, the given display dimensions,
	 * and scene/type 0. Convenience wrapper around {@link #buildMacroData}.
	 */
	public static AdEventData buildDefaultMacroData(String requestId, String impId, int width, int height) {
		// Passing 999 for all four points makes the DOWN, UP and ABS coordinate macros expand to
		// "999".
		return buildMacroData(requestId, impId, 999, 999, 999, 999, width, height, 0, 0);
	}
}
