/*
 * Builds a confirm dialog whose OK button empties the cache folder and then shows the folder's
 * recomputed size in the given text view; 取消 only closes it.
 */
package com.galdatec.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galdatec.MyData;
import com.renvatia.mylibrary.utils.DeviceUtil;

import java.io.File;

public class AlertDialogUtil {

    /** Asks before emptying the cache folder (MyData.getCacheFile), then shows its new size in sizeTv. */
    public static AlertDialog setClearDialog(Activity activity, final TextView sizeTv) {
        return new AlertDialog.Builder(activity).setTitle("清除缓存").setMessage("确定要清除缓存吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(MyData.getCacheFile());
                        sizeTv.setText("当前缓存" + DeviceUtil.getFormatSize(DeviceUtil.getFolderSize(MyData.getCacheFile())));
                    }
                })
                .setNegativeButton("取消", null).create();
    }

    /**
     * Empties each child before deleting it, since a directory with contents cannot be deleted;
     * the folder passed in is kept. listFiles gives null for a plain file, which ends the
     * recursion.
     */
    private static void delete(File folder) {
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            delete(file);
            file.delete();
        }
    }
}
