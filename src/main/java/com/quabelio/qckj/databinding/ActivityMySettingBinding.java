/*
 * Abstract parent for the settings screen binding that holds eight view references as public final
 * fields, filled once by its constructor from views a subclass has already looked up. The
 * arguments must arrive in this fixed parameter order, because several share a type and a swap
 * would compile yet point fields at the wrong views.
 */
package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quabelio.qckj.view.ToolBarView;

public abstract class ActivityMySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLogout;
    @NonNull
    public final RelativeLayout clFeedback;
    @NonNull
    public final RelativeLayout clearCacheRlv;
    @NonNull
    public final RelativeLayout llCheckVersion;
    @NonNull
    public final TextView setVersion;
    @NonNull
    public final ToolBarView toolbarView;
    @NonNull
    public final RelativeLayout userAgreementCl;
    @NonNull
    public final RelativeLayout userPrivateAgreementCl;
    public ActivityMySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnLogout
        , RelativeLayout clFeedback
        , RelativeLayout clearCacheRlv
        , RelativeLayout llCheckVersion
        , TextView setVersion
        , ToolBarView toolbarView
        , RelativeLayout userAgreementCl
        , RelativeLayout userPrivateAgreementCl
        ) {
        // Must run first; the three leading values go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.clFeedback = clFeedback;
        this.clearCacheRlv = clearCacheRlv;
        this.llCheckVersion = llCheckVersion;
        this.setVersion = setVersion;
        this.toolbarView = toolbarView;
        this.userAgreementCl = userAgreementCl;
        this.userPrivateAgreementCl = userPrivateAgreementCl;
    }
}
