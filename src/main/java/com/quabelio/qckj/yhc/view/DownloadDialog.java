package com.quabelio.qckj.yhc.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.quabelio.qckj.yhc.bean.YhcAd;
import com.google.gson.Gson;

import java.io.File;

import app.callback.DownloadCallback;
import app.support.AdActionHandler;
import app.support.AdNetwork;
import app.support.FileDownloader;
import app.support.FileUtils;
import app.support.LogUtil;
import app.support.PrefsUtil;
import app.views.DialogAppDownloadBinding;

public final class DownloadDialog extends Dialog {
    public final Context context;
    public final DialogAppDownloadBinding binding;
    public YhcAd ad;
    public final BroadcastReceiver installReceiver;

    public DownloadDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        binding = DialogAppDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(((int) (AdNetwork.getScreenWidth(context) * 0.8)), ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case Intent.ACTION_PACKAGE_ADDED:
                        case Intent.ACTION_PACKAGE_REPLACED: {
                            if (intent.getData() != null) {
                                String packageName = intent.getData().getEncodedSchemeSpecificPart();
                                LogUtil.logError("installReceiver>>" + packageName);
                                if (packageName.equals(PrefsUtil.getStringOrDefault(context, "downloadPackageName", ""))) {
                                    LogUtil.logError("刚才下载的应用安装完成");
                                    if (ad != null) {
                                        AdActionHandler.reportEvent(getContext(), 4, ad);
                                    }
                                    PrefsUtil.putString(context, "downloadPackageName", "");
                                    dismiss();
                                }
                            }
                            break;
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addDataScheme("package");
        context.registerReceiver(installReceiver, intentFilter);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void startDownload(YhcAd ad, View view) {
        AdActionHandler.reportEvent(getContext(), 1, ad);
        Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
        binding.tvConfirm.setEnabled(false);


        String cacheDir = FileUtils.getDownloadDir(getContext());
        final String fileName = FileUtils.md5(ad.seatbid.get(0).download_url) + ".apk";
        File file = new File(cacheDir, fileName);
        if (file.exists() && file.length() > 0) {
            LogUtil.logError("文件已存在,删除结果>>" + file.delete());
        }
        FileDownloader.Holder.INSTANCE.download(ad.seatbid.get(0).download_url, file, new DownloadCallback(this, file, ad));
    }

    public void setAd(YhcAd ad) {
        this.ad = ad;
        if (ad.seatbid.get(0).app != null) {
            LogUtil.logError("app>>" + (new Gson().toJson(ad.seatbid.get(0).app)));
            binding.ivLogo.setImagePath(ad.seatbid.get(0).app.app_icon);
            binding.tvName.setText(ad.seatbid.get(0).app.app_name);
            if (ad.seatbid.get(0).app.app_size > 1) {
                binding.tvDes.setText((ad.seatbid.get(0).app.app_size / 1000f) + "M");
            }
        }
        binding.tvCancel.setOnClickListener(this::onCloseClick);
        binding.tvConfirm.setOnClickListener(v -> startDownload(ad, v));
    }

    @Override
    public void onStop() {
        super.onStop();
        context.unregisterReceiver(installReceiver);
    }
}
