/*
 * Abstract binding that holds the feedback screen's two text inputs, its submit button and its
 * back image, each assigned once in the constructor.
 */
package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final EditText contactEdit;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView backImage;


    /**
     * Arguments map by position: contentEdit and contactEdit keep their names, loadingView becomes
     * submitButton, and loading becomes backImage.
     */
    public ActivityFeedBackBinding(Object localFieldCount, View bindingComponent, int root, EditText contentEdit, EditText contactEdit, Button loadingView, ImageView loading) {
        super(localFieldCount, bindingComponent, root);
        this.contentEdit = contentEdit;
        this.contactEdit = contactEdit;
        this.submitButton = loadingView;
        this.backImage = loading;
    }


}
