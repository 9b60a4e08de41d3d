package com.open.ad.polyunion.util;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import app.dsp.SizeUtil;

import java.lang.ref.SoftReference;

/**
 * 开屏点睛工具类
 * <p>
 * 用于管理 {@link CSJSplashAd} 开屏广告中“点睛”视图的尺寸、位置与动画参数，采用单例模式。
 *
 * <p><b>使用建议：</b></p>
 * <ul>
 *     <li>调用 getInstance(Context) 获取唯一实例，避免重复创建</li>
 *     <li>通过 attachSplashAd(...) 关联开屏广告与点睛视图</li>
 *     <li>使用结束后调用 clear() 清除缓存的引用</li>
 * </ul>
 */
public class SplashClickEyeManager {
    /**
     * 单例对象
     */
    public static volatile SplashClickEyeManager instance;
    /**
     * CSJSplashAd 软引用
     */
    public SoftReference<CSJSplashAd> splashAdRef;
    /**
     * 边距，16dp 对应的像素值
     */
    public int margin;
    /**
     * 点睛视图对象
     */
    public View clickEyeView;
    /**
     * 点睛视图在屏幕上的位置坐标
     */
    public int[] screenLocation = new int[2];
    /**
     * 点睛是否已显示
     */
    public boolean isEyeShown = false;
    /**
     * 点睛动画类型
     */
    public int animationMode;
    /**
     * 点睛视图的宽度
     */
    public int width;
    /**
     * 点睛视图的高度
     */
    public int height;
    /**
     * 点睛动画持续时间（毫秒）
     */
    public int animationDuration;
    /**
     * 开屏广告父容器的宽度
     */
    public int viewWidth;
    /**
     * 开屏广告父容器的高度
     */
    public int viewHeight;
    /**
     * 100dp 对应的像素值
     */
    public int minHeight;

    /**
     * 构造方法
     * @param context 初始化所需的 Context
     */
    public SplashClickEyeManager(Context context) {
        // splashAdRef is still null here, so this always takes the fallback size; attachSplashAd
        // recomputes once an ad is known.
        calculateSize(context);
        margin = SizeUtil.dp2px(context, 16.0F);
        minHeight = SizeUtil.dp2px(context, 100f);
        animationMode = 1;
        animationDuration = 300;
    }

    /**
     * 获取单例实例（双重检查锁）
     * @param context 初始化所需的 Context
     * @return 唯一的 SplashClickEyeManager 实例
     */
    public static SplashClickEyeManager getInstance(Context context) {
        // Only the first caller's Context reaches the constructor, and margin and minHeight are
        // fixed from it.
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 计算点睛视图宽高：优先使用广告给出的点睛尺寸，
     * 否则取屏幕短边的 30% 作为宽度，高度按 16:9 计算。
     *
     * @param context 用于 dp 到 px 转换的 Context
     */
    public final void calculateSize(Context context) {
        int[] screenSize = SizeUtil.getScreenSize(context);
        int minSide = Math.min(screenSize[0], screenSize[1]);
        if (splashAdRef != null && splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
            width = SizeUtil.dp2px(context, splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
            height = SizeUtil.dp2px(context, splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
        } else {
            // Fallback width is 30% of the shorter screen side and height is 16/9 of that, so the
            // view is taller than wide. A 1080 px short side gives 324 × 576.
            width = Math.round(minSide * 0.3f);
            height = Math.round(width * 16 / 9);
        }
    }

    /**
     * 清理引用，释放资源
     */
    public void clear() {
        splashAdRef = null;
        clickEyeView = null;
    }

    /**
     * 关联开屏广告视图和点睛对象
     * @param splashAd     穿山甲开屏广告
     * @param clickEyeView 点睛视图
     * @param parentView   开屏广告父容器视图
     * @param context      上下文用于 dp 到 px 的转换
     */
    public void attachSplashAd(CSJSplashAd splashAd, View clickEyeView, final View parentView, Context context) {
        // The soft reference lets the ad object be reclaimed under memory pressure; clear() drops
        // it explicitly.
        this.splashAdRef = new SoftReference<>(splashAd);
        this.clickEyeView = clickEyeView;
        // Fills screenLocation in place with the view's x and y on screen.
        this.clickEyeView.getLocationOnScreen(screenLocation);
        // Reads the parent's current size; before layout Android reports 0 for both.
        this.viewWidth = parentView.getWidth();
        this.viewHeight = parentView.getHeight();
        calculateSize(context);
    }

    /**
     * 手动标记点睛是否显示
     * @param shown 是否已显示
     */
    public void setEyeShown(boolean shown) {
        this.isEyeShown = shown;
    }
}
