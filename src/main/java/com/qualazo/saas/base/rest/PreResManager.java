/*
 * Mirrors a list of remote resource URLs into a folder per ad source under the app cache
 * directory, naming each file by the MD5 of its URL. handleDownload compares the folder with the
 * list, deletes files no longer listed and hands each missing URL to handleDown. handleDown
 * fetches it asynchronously through BbtHttp and streams the body to disk. getDirInAllFilePath
 * lists the file names currently in one source's folder.
 */
package com.qualazo.saas.base.rest;

import android.content.Context;
import android.text.TextUtils;

import com.qualazo.saas.config.utils.DeviceUtil;
import com.qualazo.saas.config.utils.FileHelper;
import com.qualazo.saas.config.utils.LogcatUtil;
import com.qualazo.saas.config.utils.MD5Utils;
import com.qualazo.saas.config.utils.net.BbtHttp;
import com.qualazo.saas.config.utils.net.IJsonDataTrans;
import com.qualazo.saas.config.utils.net.bean.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PreResManager {
    //缓存目录
    private static final String SDK_CACHE_DIR = "saas_cache";

    public static final String RAIN_CACHE = "RainRed";

    /**
     * 获取缓存目录下对应广告源文件夹中的所有文件名
     */
    public static List<String> getDirInAllFilePath(Context context, String adv_id) {
        // A blank id returns an empty list instead of resolving to the shared saas_cache root; a
        // missing folder or a plain file at that path also gives an empty list.
        if (TextUtils.isEmpty(adv_id)) {
            return new ArrayList<>();
        }
        File file;
        File root = context.getCacheDir();
        String srcFile = SDK_CACHE_DIR + File.separator + adv_id;
        file = new File(root, srcFile);
        if (file.exists() && file.isDirectory()) {
            return FileHelper.getFileNamesInDirectory(file);
        }
        return new ArrayList<>();
    }

    private static void handleDown(final String dirName, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        BbtHttp.getFile(url, new IJsonDataTrans<InputStream>() {
            @Override
            public void onSuccess(Response<InputStream> result) {
                // dirName is the absolute folder path and the file name is the URL hash, so a
                // repeated download of one URL replaces the same file.
                String fileName = dirName + File.separator + MD5Utils.getMD5(url);
                File file = new File(fileName);
                if (file.exists()) {
                    if(file.isDirectory()){
                        //如果是文件夹，则清空此文件夹下所有文件
                        FileHelper.deleteAllFilesInDirectory(file);
                    }else{
                        file.delete();
                    }
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try (OutputStream os = new FileOutputStream(file)) {
                    int byteRead;
                    byte[] buffer = new byte[1024];
                    try (InputStream is = result.getData()){
                        while((byteRead = is.read(buffer))!=-1){
                            os.write(buffer, 0, byteRead);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removing a partly written file keeps it out of the folder, so the next
                    // handleDownload finds its hash missing and fetches it again.
                    file.delete();
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                //下载失败只记录日志
                LogcatUtil.d(String.format(Locale.CHINA,"PreResManager, onFailure, code:%d, msg:%s, url:%s", code, errMsg, url));
            }
        });
    }

    /**
     * 处理广告预加载
     */
    public static void handleDownload(String advId, final List<String> urlList) {
        Context context = DeviceUtil.getContext();
        if (context == null) {
            return;
        }

        File file;
        String root = context.getCacheDir().getPath();
        String srcFile = SDK_CACHE_DIR + File.separator + advId;
        file = new File(context.getCacheDir(), srcFile);

        // With no URLs the folder's files are removed but the folder itself is kept.
        if (urlList == null || urlList.isEmpty()) {
            //地址列表为空，则清空此依赖的cache文件夹下所有文件
            if(file.exists() && file.isDirectory()){
                FileHelper.deleteAllFilesInDirectory(file);
            }
            return;
        }

        // Maps hash to URL, so duplicate URLs collapse into one entry and are fetched once. The
        // scan below removes every hash that already has a cached file, e.g. list [a, b] with
        // cached files MD5(a) and x deletes x and downloads only b.
        Map<String, String> prevMap = new HashMap<>();
        String filename;
        for(String url: urlList){
            filename = MD5Utils.getMD5(url);
            prevMap.put(filename, url);
        }

        if (file.exists()) {
            if(file.isDirectory()){
                File[] files = file.listFiles();
                if(files != null && files.length > 0){
                    for (File cachedFile : files) {
                        String fileName = cachedFile.getName();
                        if(!prevMap.containsKey(fileName)){
                            try{
                                cachedFile.delete();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            prevMap.remove(fileName);
                        }
                    }
                }
            }else{
                // A plain file sitting at the folder path is removed so that mkdirs below can
                // create the folder there.
                try{
                    file.delete();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // When every listed hash is already cached, the folder is left as is and no request is
        // made.
        if(prevMap.isEmpty()){//如果线上的文件与目录下的相同，就不重新下载
            return;
        }

        if(!file.exists()){
            try{
                file.mkdirs();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // If the folder still cannot be created nothing is downloaded; a later call with the same
        // list goes through the comparison again.
        if (!file.exists()) {
            return;
        }
        for(String url : prevMap.values()){
            // root plus srcFile names the same location as file, passed as a string because
            // handleDown rebuilds each target path from it.
            handleDown(root + File.separator + srcFile, url);
        }
    }
}
