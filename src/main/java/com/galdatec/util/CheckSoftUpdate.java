/*
 * Runs the network read and version comparison on a new thread, then returns to the UI thread to
 * either go on with the start at once or show a non-cancelable dialog. Both dialog buttons also
 * call EnterNextStep, so the start goes on after either answer. Any exception while reading or
 * parsing counts as no update.
 */
package com.galdatec.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Xml;

import com.galdatec.MyData;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the version file (MyData.verConfig: &lt;update&gt;&lt;version&gt;code&lt;/version&gt;&lt;name&gt;..&lt;/name&gt;&lt;url&gt;apk&lt;/url&gt;&lt;/update&gt;)
 * and, when it names a newer versionCode, offers the download. The start goes on (EnterNextStep)
 * in every case, also when the file cannot be read. The setting jobsite.api replaces its host.
 */
public class CheckSoftUpdate {
    private final Activity activity;

    public interface OnNextStepListener {
        void EnterNextStep();
    }

    public CheckSoftUpdate(Activity activity) {
        this.activity = activity;
    }

    public void CheckUpdate(final OnNextStepListener listener) {
        new Thread() {
            @Override
            public void run() {
                Map<String, String> version = null;
                try {
                    version = read();
                    // Only a strictly higher code is offered: remote 12 against installed
                    // versionCode 12 gives no update, 13 gives one. A missing or non-numeric
                    // version tag throws and lands in the catch.
                    if (Integer.parseInt(version.get("version").trim()) <= activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) version = null;
                } catch (Exception e) {
                    version = null; // no readable version file: no update
                }
                final Map<String, String> update = version;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (update == null) listener.EnterNextStep();
                        else offer(update, listener);
                    }
                });
            }
        }.start();
    }

    private Map<String, String> read() throws Exception {
        String api = System.getProperty("jobsite.api");
        String url = api == null ? MyData.verConfig : api + URI.create(MyData.verConfig).getPath().substring(1);
        Map<String, String> values = new HashMap<>();
        InputStream in = new URL(url).openStream();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                // Depth 2 means direct children of the root element; nextText takes their text,
                // and a repeated tag keeps its last value.
                if (e == XmlPullParser.START_TAG && parser.getDepth() == 2) values.put(parser.getName(), parser.nextText());
            }
        } finally {
            in.close();
        }
        return values;
    }

    private void offer(final Map<String, String> update, final OnNextStepListener listener) {
        new AlertDialog.Builder(activity).setTitle("软件版本更新").setCancelable(false)
                .setMessage("发现新版本" + (update.get("name") == null ? "" : update.get("name")) + "，是否下载更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = update.get("url");
                        // Without a url tag the fixed download address is opened instead.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url == null ? MyData.downAddress : url)));
                        // The start goes on even while the download page opens.
                        listener.EnterNextStep();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.EnterNextStep();
                    }
                }).show();
    }
}
