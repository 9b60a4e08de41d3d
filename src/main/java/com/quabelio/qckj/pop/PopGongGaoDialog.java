/*
 * Shows the string in content inside a popup built from dialog_announcement, with an image button
 * that dismisses it.
 */
package com.quabelio.qckj.pop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.pelvano.clsz.R;

/**
 * 公告弹窗、
 */
public class PopGongGaoDialog extends BaseAndAdPop {


    /**
     * Must be set before onInitContent runs, since it is read only there to fill the text view.
     */
    public String content;

    protected PopGongGaoDialog( ) {
        super( null, false, false );
    }


    /**
     * Nothing extra happens on show; all view setup is done in onInitContent.
     */
    @Override
    public void onShow() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_announcement;
    }

    @Override
    public void onInitContent(@NonNull ViewGroup vContent) {
        // Both views are looked up by R.id ids inside dialog_announcement.
        TextView tvContent = findViewById(R.id.tvContent);
        ImageView btnCancel = findViewById(R.id.btnCancel);
        tvContent.setText(content);
        // Tapping cancel dismisses the dialog through onCancelClick.
        btnCancel.setOnClickListener(this::onCancelClick);
    }




    private void onCancelClick(View view) {
        dismiss();
    }
}
