/*
 * Renders a View into an ARGB_8888 bitmap and then either saves it or hands it to WxShareHelper
 * for sharing. Saving writes a PNG file in external storage and also a JPEG gallery entry. The
 * instance entry points first lay the view out at its measured size, then post the capture to a
 * Handler so it runs on a later pass of the current thread's message loop. The static helpers do
 * the drawing and writing and can be called directly, while the instance methods are reached
 * through getInstance.
 */
package com.quabelio.qckj.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.common.ext.ToastExt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ScreenshotHelper {

    public static volatile ScreenshotHelper INSTANCE;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance. The second check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static ScreenshotHelper getInstance(){
        if(INSTANCE == null){
            synchronized (ScreenshotHelper.class) {
                if(INSTANCE ==null) {
                    INSTANCE=new ScreenshotHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 将指定View转Bitmap
     * @param view
     * @return
     */
    public static Bitmap captureView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        // Width and height come from the current layout, so the view must already be laid out;
        // Bitmap.createBitmap rejects a zero width or height.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Drawable drawable = view.getBackground(); // 用写在 xml 里的背景颜色
        if(drawable!=null) {
            drawable.draw(c);
        }else{// 自己指定背景颜色
            c.drawColor(android.graphics.Color.WHITE);
        }
        // Puts the view at the origin with its own size so it draws at the bitmap's top-left
        // corner.
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    /**
     * 保存到相册
     * @param context
     * @param bmp
     * @param picName
     */
    public static void saveToGallery(Context context, Bitmap bmp, String picName) {

        // An empty ContentValues row is inserted, so the gallery entry gets only default metadata.
        Uri contentUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());

        OutputStream imageOut = null;
        try {
            imageOut = context.getContentResolver().openOutputStream(contentUri, "rw");

            if (bmp.compress(Bitmap.CompressFormat.JPEG , 90 , imageOut)) {
                ToastExt.show("保存成功", true);
                imageOut.close();
            } else {
                ToastExt.show("保存失败", true);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            ToastExt.show("保存失败", true);
        } finally {
            if (imageOut != null) {
                try {
                    imageOut.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    /**
     * 将指定View转Bitmap(开启cache属性)
     * @param view
     * @return
     */
    public static Bitmap captureViewWithCache(View view,String name) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(android.graphics.Color.WHITE);

        Bitmap pic = captureView(view);
        view.destroyDrawingCache();

        return pic;
    }

    public static void saveViewToFile(Activity activity, View view, String name){
        Bitmap view_bm = captureView(view);
        try{
            // Without mounted external storage the throw skips writing the file, but the catch
            // only logs it, so the gallery save below still runs.
            if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                throw new Exception("创建文件失败!");
            }

            File baseDir= Environment.getExternalStorageDirectory();
            Log.e("ssh",baseDir.toString());

            File file=new File(baseDir,name+".png");
            FileOutputStream out=new FileOutputStream(file);
            // PNG is lossless, so the quality of 90 has no effect on this file.
            view_bm.compress(Bitmap.CompressFormat.PNG,90,out);
            out.flush();
            out.close();

        }catch(Exception e){
            e.printStackTrace();
        }
        view.destroyDrawingCache();

        saveToGallery(activity,view_bm,name);
    }

    public  void shareToWeChat(Activity activity,View view,int scene){
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutView(view, dm.widthPixels, dm.heightPixels);

        Runnable r = new Runnable() {
            @Override
            public void run() {
                Bitmap view_bm = captureViewWithCache(view,"feteING_view2image");
                WxShareHelper.shareImage(activity,"YOUR_WECHAT_APP_ID",view_bm,scene);
            }
        };
        // new Handler() binds to the calling thread's Looper, so these methods must be called from
        // a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.post(r);
    }

    public  void saveViewImage(Activity activity,View view){
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutView(view, dm.widthPixels, dm.heightPixels);

        Runnable r = new Runnable() {
            @Override
            public void run() {
                saveViewToFile(activity, view, "feteING_view2image");
            }
        };
        Handler handler = new Handler();
        handler.post(r);
    }

    public static void layoutView(View v, int width, int height) {
        // Uses the measured size, so the view must have been measured beforehand; an unmeasured
        // view ends up 0 by 0 and captureView then fails.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
}
