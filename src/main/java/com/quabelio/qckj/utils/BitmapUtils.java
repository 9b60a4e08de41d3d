package com.quabelio.qckj.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils
{
    /**
     * 将bitmap质量压缩至指定大小
     */
    public static byte[] compressToSize(Bitmap bitmap, int needSize)
    {
        //存放压缩后的图
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        //首先将Bitmap放到Byte数组输出流中,读取高质量bitmap数据
        bitmap.compress(Bitmap.CompressFormat.PNG, options, baos);
        //判断bitmap大小是否大于needSize KB,是则重新压缩,否则直接转为byte数组
        //大于需要缩减到的大小时需循环进行压缩 直到小于该值或质量降到10为止
        while (baos.toByteArray().length / 1024 > needSize)
        {
            //清空存放新的图片
            baos.reset();
            //这里压缩options%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            // Qualities tried are 100, 90 and so on down to 20. The loop stops after 20, so the
            // result may still be larger than needSize.
            if (options == 10)
            {
                break;
            }
        }
        return baos.toByteArray();
    }

    /**
     * 按长宽调整图片大小,不会影响图片的长宽比
     */
    public static Bitmap scaleToFit(Bitmap origin,int newWidth,int newHeight){
        //Get width and height
        int width= origin.getWidth();
        int height= origin.getHeight();
        //Get scaling factor relative to the width/height respectively
        double scaleWidth=((double) newWidth)/width;
        double scaleHeight=((double) newHeight)/height;
        //Use the smaller scaling factor for both dimensions
        if(scaleWidth > scaleHeight){
            //height limits the size, so scale the width with it
            newWidth = (int)(scaleHeight*width);
        }else{
            //width limits the size, so scale the height with it
            newHeight = (int)(scaleWidth*height);
        }
        return Bitmap.createScaledBitmap(origin, newWidth, newHeight, true);
    }

}
