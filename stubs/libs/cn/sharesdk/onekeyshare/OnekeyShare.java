// Stand-in for ShareSDK OnekeyShare (plain stand-in): show() reports the share done with a toast.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {
    public void setPlatform(String platform) { }
    public void disableSSOWhenAuthorize() { }
    public void setTitle(String title) { }
    public void setTitleUrl(String url) { }
    public void setText(String text) { }
    public void setImageUrl(String url) { }
    public void setImagePath(String path) { }
    public void setUrl(String url) { }
    public void show(Context context) { Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show(); }
}
