/*
 * Models an ad response: the top-level YhcAd holds size, ids, timing, extra params and a list of
 * Seatbid entries, each carrying texts, links, string lists and nested Icon, Image, Video,
 * CheckVideoUrl and BidApp objects. Every class implements Serializable, so a whole YhcAd can pass
 * through an Intent extra, as WebActivity reads it under "ad". The only logic is in the time
 * getters, which substitute the current clock when a time is unset, and in the toString methods
 * that print every field.
 */
package com.quabelio.qckj.yhc.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class YhcAd implements Serializable {
	public String height;
	public String width;
	public long process_time_ms;
	public List<Seatbid> seatbid;
	public String id;
	public String consume;
	public Map<String, String> params;
	public String bidid;
	private String endTime;
	private String startTime;
	private String startTimeSec;
	/**
	 * Defaults to 0 when never set.
	 */
	private int click_type;

	public int getClick_type() {return click_type;}

	public String getEndTime() {
		// TextUtils.isEmpty treats null and "" alike, so either yields the current epoch
		// milliseconds as a decimal string; the fallback is not stored, so each call on an unset
		// ad returns a later value.
		return TextUtils.isEmpty(endTime) ? System.currentTimeMillis() + "" : endTime;
	}

	public String getStartTime() {
		// Same fallback as getEndTime, so with neither time set, a start read after an end read
		// can be the later of the two.
		return TextUtils.isEmpty(startTime) ? System.currentTimeMillis() + "" : startTime;
	}

	public String getStartTimeSec() {
		// Falls back to whole seconds; for example, millis 1234567 divided by 1000 truncates to
		// "1234".
		return TextUtils.isEmpty(startTimeSec) ? System.currentTimeMillis() / 1000 + "" : startTimeSec;
	}

	public void setClick_type(int click_type) {this.click_type = click_type;}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStartTimeSec(String startTimeSec) {
		this.startTimeSec = startTimeSec;
	}

	@Override
	public String toString() {
		return "YhcAd{" +
				"id='" + id + '\'' +
				", bidid='" + bidid + '\'' +
				", seatbid=" + seatbid +
				", process_time_ms=" + process_time_ms +
				", width='" + width + '\'' +
				", height='" + height + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", startTimeSec='" + startTimeSec + '\'' +
				", consume='" + consume + '\'' +
				", params=" + params +
				", click_type=" + click_type +
				'}';
	}


	/**
	 * One entry of seatbid; its ints default to 0, and its strings, lists and nested objects
	 * default to null when not filled in.
	 */
	public static class Seatbid implements Serializable {

		public int shake_state;
		public int shake_speed;
		public int shake_angle;
		public int shake_time;
		public String price;
		public String adid;
		public String title;
		public String desc;
		public int template_id;
		public int advertising_template;
		public int template_style;
		public int is_rendering;
		public Icon aic;
		public String source;
		public String adLogo;
		public String click_url;
		public String download_url;
		public String market_url;
		public String deeplink_url;
		public String clicktype;
		public int ad_type;
		/**
		 * Each of these lists holds strings and stays null unless filled in, so callers must check
		 * before iterating.
		 */
		public List<String> notice;
		public List<String> win_notice;
		public List<String> loss_notice;
		public List<String> check_views;
		public List<String> check_clicks;
		public List<String> check_start_downloads;
		public List<String> check_end_downloads;
		public List<String> check_start_installs;
		public List<String> check_end_installs;
		public List<String> check_activations;
		public List<String> check_deeplink_invoke;
		public List<String> check_success_deeplinks;
		public List<String> check_fail_deeplinks;
		public List<Image> images;
		public Video video;
		public CheckVideoUrl check_video_urls;
		public BidApp app;
		public String click_area_report_url;

		@Override
		public String toString() {
			return "Seatbid{" +
					"price='" + price + '\'' +
					", adid='" + adid + '\'' +
					", title='" + title + '\'' +
					", desc='" + desc + '\'' +
					", shake_state=" + shake_state +
					", shake_speed=" + shake_speed +
					", shake_angle=" + shake_angle +
					", shake_time=" + shake_time +
					", template_id='" + template_id + '\'' +
					", advertising_template='" + advertising_template + '\'' +
					", template_style='" + template_style + '\'' +
					", is_rendering='" + is_rendering + '\'' +
					", click_url='" + click_url + '\'' +
					", download_url='" + download_url + '\'' +
					", market_url='" + market_url + '\'' +
					", deeplink_url='" + deeplink_url + '\'' +
					", clicktype=" + clicktype +
					", ad_type=" + ad_type +
					", source='" + source + '\'' +
					", aic=" + aic +
					", adLogo='" + adLogo + '\'' +
					", notice=" + notice +
					", win_notice=" + win_notice +
					", loss_notice=" + loss_notice +
					", check_views=" + check_views +
					", check_clicks=" + check_clicks +
					", check_start_downloads=" + check_start_downloads +
					", check_end_downloads=" + check_end_downloads +
					", check_start_installs=" + check_start_installs +
					", check_end_installs=" + check_end_installs +
					", check_activations=" + check_activations +
					", check_deeplink_invoke=" + check_deeplink_invoke +
					", check_success_deeplinks=" + check_success_deeplinks +
					", check_fail_deeplinks=" + check_fail_deeplinks +
					", images=" + images +
					", video=" + video +
					", check_video_urls=" + check_video_urls +
					", app=" + app +
					", click_area_report_url='" + click_area_report_url + '\'' +
					'}';
		}
	}


	/**
	 * Nested classes are static and Serializable so they serialize with the YhcAd that refers to
	 * them; a field of a non-serializable type would make serializing the ad fail.
	 */
	public static class Icon implements Serializable {
		public String url;
		public int type;
		public int h;
		public int w;

		@Override
		public String toString() {
			return "Icon{" +
					"url='" + url + '\'' +
					", type=" + type +
					", h=" + h +
					", w=" + w +
					'}';
		}
	}

	public static class Image implements Serializable {
		public String url;
		public int h;
		public int w;

		@Override
		public String toString() {
			return "Image{" +
					"url='" + url + '\'' +
					", h=" + h +
					", w=" + w +
					'}';
		}
	}

	public static class Video implements Serializable {
		public String url;
		public int h;
		public int w;
		public int duration;
		public CoverImage conver_image;
		public int is_sound;
		public int is_callback;

		@Override
		public String toString() {
			return "Video{" +
					"url='" + url + '\'' +
					", h=" + h +
					", w=" + w +
					", duration=" + duration +
					", conver_image=" + conver_image +
					", is_sound=" + is_sound +
					", is_callback=" + is_callback +
					'}';
		}

		public static class CoverImage implements Serializable {
			public String url;

			@Override
			public String toString() {
				return "CoverImage{" +
						"url='" + url + '\'' +
						'}';
			}
		}
	}

	public static class CheckVideoUrl implements Serializable {
		public List<String> video_start;
		public List<String> video_25;
		public List<String> video_50;
		public List<String> video_75;
		public List<String> video_end;
		public double time;

		/**
		 * Wraps each list's own toString in quotes, e.g. video_25='[a, b]', and a null list prints
		 * as 'null'.
		 */
		@Override
		public String toString() {
			return "CheckVideoUrl{" +
					"video_start='" + video_start + '\'' +
					", video_25='" + video_25 + '\'' +
					", video_50='" + video_50 + '\'' +
					", video_75='" + video_75 + '\'' +
					", video_end='" + video_end + '\'' +
					", time=" + time +
					'}';
		}
	}

	public static class BidApp implements Serializable {
		public String app_name;
		public String bundle;
		public String app_icon;
		public int app_size;

		@Override
		public String toString() {
			return "BidApp{" +
					"app_name='" + app_name + '\'' +
					", bundle='" + bundle + '\'' +
					", app_icon='" + app_icon + '\'' +
					", app_size=" + app_size +
					'}';
		}
	}
}
