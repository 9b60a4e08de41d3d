package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.RadioGroup;
import androidx.viewpager2.widget.ViewPager2;
import com.quabelio.qckj.view.ToolBarView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class ActivityIncomeDetailBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup incomeTabRg;
    @NonNull
    public final ViewPager2 incomeVp;
    @NonNull
    public final ToolBarView toolbarView;

    public ActivityIncomeDetailBinding(Object bindingComponent, View root, int localFieldCount,
            RadioGroup incomeTabRg,
            ViewPager2 incomeVp,
            ToolBarView toolbarView) {
        super(bindingComponent, root, localFieldCount);
        this.incomeTabRg = incomeTabRg;
        this.incomeVp = incomeVp;
        this.toolbarView = toolbarView;
    }
}
