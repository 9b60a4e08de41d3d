package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView incomeLayout;
    @NonNull
    public final TextView inviteIcon;
    @NonNull
    public final TextView inviterIdText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView qqIcon;
    @NonNull
    public final TextView schoolLayout;
    @NonNull
    public final TextView serviceIcon;
    @NonNull
    public final TextView settingLayout;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final ImageView userIconIv;
    @NonNull
    public final TextView userIdText;
    @NonNull
    public final TextView vipLevelText;
    @NonNull
    public final TextView withdrawButton;
    @NonNull
    public final TextView withdrawRecordLayout;

    public FragmentMineBinding(Object bindingComponent, View root, int localFieldCount,
            TextView balanceText,
            TextView incomeLayout,
            TextView inviteIcon,
            TextView inviterIdText,
            TextView nicknameText,
            TextView qqIcon,
            TextView schoolLayout,
            TextView serviceIcon,
            TextView settingLayout,
            LinearLayout titleBar,
            ImageView userIconIv,
            TextView userIdText,
            TextView vipLevelText,
            TextView withdrawButton,
            TextView withdrawRecordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.balanceText = balanceText;
        this.incomeLayout = incomeLayout;
        this.inviteIcon = inviteIcon;
        this.inviterIdText = inviterIdText;
        this.nicknameText = nicknameText;
        this.qqIcon = qqIcon;
        this.schoolLayout = schoolLayout;
        this.serviceIcon = serviceIcon;
        this.settingLayout = settingLayout;
        this.titleBar = titleBar;
        this.userIconIv = userIconIv;
        this.userIdText = userIdText;
        this.vipLevelText = vipLevelText;
        this.withdrawButton = withdrawButton;
        this.withdrawRecordLayout = withdrawRecordLayout;
    }
}
