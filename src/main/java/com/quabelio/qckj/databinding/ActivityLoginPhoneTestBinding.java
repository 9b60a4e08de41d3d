package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginPhoneTestBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final EditText codeEt;
    @NonNull
    public final EditText phoneEt;

    public ActivityLoginPhoneTestBinding(Object bindingComponent, View root, int localFieldCount,
            TextView btnLogin,
            EditText codeEt,
            EditText phoneEt) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.codeEt = codeEt;
        this.phoneEt = phoneEt;
    }
}
