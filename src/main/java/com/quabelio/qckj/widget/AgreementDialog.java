/*
 * Builds a non-cancelable consent dialog whose text embeds two clickable policy links and whose
 * buttons report agree or decline through OnAgreeListener. Callers construct it, call build() to
 * inflate the layout and create the Dialog, set a listener, then call show(). show and dismiss do
 * nothing until build has run. Either button dismisses the dialog before calling the listener, and
 * a button click with no listener set throws a NullPointerException.
 */
package com.quabelio.qckj.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.pelvano.clsz.R;

import com.common.ext.HttpPoster;
import com.common.utils.DeviceUtils;

public class AgreementDialog {

    public Context context;
    public Dialog dialog;
    public LinearLayout contentLayout;
    public TextView contentView,cancelView,okView;
    public Display display;

    public OnAgreeListener listener;

    public AgreementDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The default display is kept only to size the content width in build.
        display = windowManager.getDefaultDisplay();
    }

    public AgreementDialog build() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_agreement, null);

        contentLayout= view.findViewById(R.id.ll_content);

        contentView = view.findViewById(R.id.tv_content);

        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(v -> onCancelClick(v));

        okView = view.findViewById(R.id.tv_ok);
        okView.setOnClickListener(v -> onOkClick(v));

        setAgreementText(contentView);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Not cancelable, so Back and outside taps do not close it; only the two buttons do.
        dialog.setCancelable(false);

        // Content width is 75% of the display width; for example, a 1080 px wide display gives
        // (int)(1080 * 0.75) = 810 px, with the height wrapping the content.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    private void onOkClick(View v) {
        dismiss();
        listener.onResult(true);
    }

    private void onCancelClick(View v) {
        dismiss();
        listener.onResult(false);
    }

    public void dismiss()
    {
        if(dialog!=null) {
            dialog.dismiss();
        }
    }

    public void show()
    {
        if(dialog!=null){
            dialog.show();
        }
    }

    public void setOnAgreeListener(OnAgreeListener l)
    {
        listener = l;
    }


    public void setAgreementText(TextView contentTextView){
        SpannableStringBuilder policy = new SpannableStringBuilder();

        SpannableString userAgreeText = new SpannableString("《用户协议》");
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the color and link from spreading onto text appended
        // right after, such as the "和" that follows.
        userAgreeText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), 0, userAgreeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Link type 2 marks the user agreement and 3 the privacy policy; the span passes this
        // number to HttpPoster.postPolicy when tapped.
        userAgreeText.setSpan(new PolicyLinkSpan(2), 0, userAgreeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policy.append(userAgreeText);
        policy.append("和");

        SpannableString privacyText = new SpannableString("《隐私政策》");
        privacyText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), 0, privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setSpan(new PolicyLinkSpan(3), 0, privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policy.append(privacyText);

        SpannableStringBuilder result = new SpannableStringBuilder();
        String appName = DeviceUtils.getAppName();
        result.append("欢迎使用"+appName+"App，请您务必审慎阅读、充分理解");
        result.append(policy);
        result.append("各条款，为了能更好的为您提供我们的服务，我们可能会向您申请相关权限如：\n" +
                "存储权限：以缓存图片等；\n" +
                "设备信息：仅用于内容分享及消息推送功能的正常使用；\n" +
                "位置权限：仅用于向您提供一些个性化服务；\n\n" +
                "您可在“设置”中查看、变更、删除个人信息并管理您的授权。你可以阅读“用户协议”和“隐私政策”了解其它信息及详细内容。如您同意，请点击“我同意”按钮并开始接受我们的服务。");

        contentTextView.setText(result);
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers;
        // without it the links would not respond.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * An inner, non-static class, so onClick can use the outer dialog's context.
     */
    public class PolicyLinkSpan extends ClickableSpan {
        public int linkType;

        public PolicyLinkSpan(int type) {
            linkType = type;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws the link in the paint's link color with no underline, replacing
            // ClickableSpan's default underlined style.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            HttpPoster.INSTANCE.postPolicy(context, linkType);
        }


    }

    public interface OnAgreeListener {
        void onResult(boolean result);
    }
}
