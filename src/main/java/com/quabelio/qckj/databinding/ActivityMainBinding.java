package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Views of the main screen: the banner slot above the tabs, the bottom tab bar and the pager.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final CommonTabLayout mainTabLayout;

  @NonNull
  public final ViewPager2 mainViewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAd, CommonTabLayout mainTabLayout, ViewPager2 mainViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAd = flAd;
    this.mainTabLayout = mainTabLayout;
    this.mainViewPager = mainViewPager;
  }
}
