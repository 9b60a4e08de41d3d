package com.quabelio.qckj.yhc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.quabelio.qckj.yhc.R;

import app.support.ImageLoadTask;
import app.support.LogUtil;

public class MyImageView extends AppCompatImageView {

    public String imagePath;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    setScaleType(ScaleType.FIT_CENTER);
                    Bitmap bitmap = (Bitmap) msg.obj;
                    setImageBitmap(bitmap);
                    break;
                case 2:
                    setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
                    break;

            }
        }
    };

    public MyImageView(Context context) {
        super(context);
    }

    public void setImagePath(String path) {
        this.imagePath = path;

        LogUtil.logError("图片路径>>" + imagePath);
        new ImageLoadTask(this).start();
    }


    public MyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getURLPath() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : imagePath.split("\\/")) {
            stringBuilder.append(s);
        }
        return stringBuilder.toString();
    }
}
