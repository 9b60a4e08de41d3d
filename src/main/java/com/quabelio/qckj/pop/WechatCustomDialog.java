/*
 * Centered popup showing a contact prompt built from wechatId and an account line taken from
 * wxAccount, with fallback text when the account is empty. Its copy button puts the account line's
 * text on the clipboard through ClipboardHelper and shows a short toast; the cancel image
 * dismisses the popup. Views are found in onCreate from the layout named by getImplLayoutId.
 */
package com.quabelio.qckj.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.pelvano.clsz.R;

import com.blankj.utilcode.util.ToastUtils;
import com.quabelio.qckj.utils.ClipboardHelper;
import com.lxj.xpopup.core.CenterPopupView;

public class WechatCustomDialog extends CenterPopupView {

    /**
     * Kept so the click listener can build a ClipboardHelper with it.
     */
    public Context appContext;

    public String wechatId;
    public String wxAccount;

    public WechatCustomDialog(@NonNull Context context, String wechatId, String wxAccount) {
        super(context);
        this.appContext = context;
        this.wechatId= wechatId;
        this.wxAccount = wxAccount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView btnCancel = findViewById(R.id.btnCancel);
        TextView copy_add_tv = findViewById(R.id.copy_add_tv);
        TextView wc_to_add_wx = findViewById(R.id.wc_to_add_wx);
        TextView wx_tv = findViewById(R.id.wx_tv);
        wc_to_add_wx.setText("请添加wx,联系"+this.wechatId);
        // A null or empty wxAccount shows the fallback text instead.
        if (!TextUtils.isEmpty(this.wxAccount)){
            wx_tv.setText(this.wxAccount);
        }else{
            wx_tv.setText("WX:未填写");
        }
        copy_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制到剪贴板
                ClipboardHelper clipboardHelper = new ClipboardHelper(appContext);
                // Copies what wx_tv displays, so when wxAccount is empty the fallback text itself
                // is copied.
                clipboardHelper.copyText(wx_tv.getText().toString());
                ToastUtils.showShort("已复制到剪贴板～");

            }
        });
        btnCancel.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_wechat_custom;
    }
}
