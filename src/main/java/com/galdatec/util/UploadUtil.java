/*
 * Each upload goes through one lazily built UploadManager under a random UUID key. The completion
 * handler turns the response into either the public image address or an error text for the calling
 * view, and progress is forwarded as it arrives. The two public methods differ only in the view
 * they report to and in carrying the slot number back.
 */
package com.galdatec.util;

import com.galdatec.MyData;
import com.galdatec.entity.system.UploadImageEntity;
import com.galdatec.view.UploadImageView;
import com.galdatec.view.UploadQiniuView;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.net.URI;
import java.util.UUID;

/**
 * Uploads images to Qiniu with the login's MyData.QINIU_TOKEN; the image's address is
 * MyData.IMAGEURL + its key. The setting jobsite.api points the upload at another host.
 */
public class UploadUtil {
    /**
     * Shared by all uploads and created on first use, so the jobsite.api setting is read only then
     * and later changes to it have no effect.
     */
    private static UploadManager uploadManager;

    /**
     * Synchronized so two first uploads at once build one manager.
     */
    private static synchronized UploadManager manager() {
        if (uploadManager == null) {
            Configuration.Builder builder = new Configuration.Builder();
            String api = System.getProperty("jobsite.api");
            if (api != null) {
                URI uri = URI.create(api);
                // The host and port of the setting become the only upload host, and HTTPS is used
                // only when its scheme is https.
                builder.zone(new FixedZone(new String[]{uri.getAuthority()})).useHttps("https".equals(uri.getScheme()));
            }
            uploadManager = new UploadManager(builder.build());
        }
        return uploadManager;
    }

    private static void upload(String path, UpCompletionHandler done, UpProgressHandler progress) {
        // Only a progress handler is set in the options; the random key keeps two uploads of the
        // same file from landing under one name.
        manager().put(path, UUID.randomUUID().toString(), MyData.QINIU_TOKEN, done, new UploadOptions(null, null, false, progress, null));
    }

    private static String error(ResponseInfo info) {
        return info.error == null ? "图片上传失败" : "图片上传失败:" + info.error;
    }

    public static void qiniuUploadImage(String path, final UploadQiniuView view) {
        upload(path, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) view.successUploadQiniu(MyData.IMAGEURL + key);
                else view.failUploadQiniu(error(info));
            }
        }, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                view.progressUploadQiniu(percent);
            }
        });
    }

    /** Like qiniuUploadImage; flag (the slot of the image) comes back with its address. */
    public static void qiniuUploadImages(final int flag, String path, final UploadImageView view) {
        upload(path, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) view.successUpload(new UploadImageEntity(flag, MyData.IMAGEURL + key));
                else view.failUplpoad(error(info));
            }
        }, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                view.progressUploadQiniu(percent);
            }
        });
    }
}
