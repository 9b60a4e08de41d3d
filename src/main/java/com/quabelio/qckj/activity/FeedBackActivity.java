/*
 * Feedback screen with a content field, a contact field, a submit button and a back arrow, all
 * clicks routed to one handler that dispatches by view id. Submitting requires non-empty content;
 * otherwise a short toast asks for it. The contact is optional and is handed to submitFeedback as
 * an empty string when blank.
 */
package com.quabelio.qckj.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.pelvano.clsz.R;

import com.blankj.utilcode.util.ToastUtils;
import com.common.BaseAppActivity;
import com.quabelio.qckj.databinding.ActivityFeedBackBinding;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseAppActivity<ActivityFeedBackBinding> implements View.OnClickListener {

    /**
     * Bound in initView and read only when the submit button is clicked, so initView must run
     * before any click.
     */
    public EditText contentEditText;
    public EditText contactEditText;

    /**
     * Registers this activity as the listener for both the back arrow and the submit button, so
     * onClick must recognise both ids.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        contentEditText = findViewById(R.id.et_feedback_content);
        contactEditText = findViewById(R.id.et_contract);
        Button fd_bt = findViewById(R.id.fd_bt);
        ImageView set_back_iv = findViewById(R.id.set_back_iv);
        set_back_iv.setOnClickListener(this);
        fd_bt.setOnClickListener(this);
    }


    @Override
    public void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.set_back_iv) {
            finish();
        } else if (id == R.id.fd_bt) {
            String content = contentEditText.getText().toString();
            String contact = contactEditText.getText().toString();
            // TextUtils.isEmpty only checks for null or zero length, so content made of spaces
            // counts as filled and is submitted.
            if (!TextUtils.isEmpty(content)) {
                submitFeedback(content, TextUtils.isEmpty(contact) ? "" : contact);
            } else {
                ToastUtils.showShort("请输入您的意见反馈");
            }
        }
    }

    // Only collects the feedback parameters; nothing is sent.
    public final void submitFeedback(String content, String contact) {
        Map map = new HashMap();
        // The contact is stored under the key "mobileL", next to "content".
        map.put("content", content);
        map.put("mobileL", contact);
    }
}
