package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.CommonTabLayout;
import com.quabelio.qckj.view.ToolBarView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class ActivityMyProfitBinding extends ViewDataBinding {
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final ToolBarView toolbarView;
    @NonNull
    public final TextView tvMoneyCount;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMyProfitBinding(Object bindingComponent, View root, int localFieldCount,
            CommonTabLayout tabLayout,
            ToolBarView toolbarView,
            TextView tvMoneyCount,
            ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbarView = toolbarView;
        this.tvMoneyCount = tvMoneyCount;
        this.viewPager = viewPager;
    }
}
