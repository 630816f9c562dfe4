/*
 * Carries a single phone string as custom message content tagged app:sendCustomerPhone, and moves
 * it between two forms. One form is a UTF-8 JSON object with a "phone" key: encode builds it and
 * the byte-array constructor reads it back. The other is an Android Parcel: writeToParcel writes
 * it and the Parcel constructor reads it back through CREATOR. Both read paths store the value
 * through setPhone.
 */
package rongcloud;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:sendCustomerPhone", flag = 3)
public class NoVipMessage extends MessageContent {
    /*
        用户非vip时，返回给我的信息
     */
    public static final Creator<NoVipMessage> CREATOR = new Creator<NoVipMessage>() {
        @Override
        public NoVipMessage createFromParcel(Parcel source) {
            return new NoVipMessage(source);
        }
        @Override
        public NoVipMessage[] newArray(int size) {
            return new NoVipMessage[size];
        }
    };
    private String phone;
    /**
     * Reads the one string in the same position that writeToParcel wrote it, so any new field must
     * be read here in the same order it is written.
     */
    public NoVipMessage(Parcel in) {
        //这里可继续增加你消息的属性
        setPhone(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes what encode produced, so for the JSON {"phone":"123"} phone becomes "123". If the
     * key is absent, optString yields an empty string. If the JSON does not parse, the error is
     * logged and phone stays null.
     */
    public NoVipMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch(UnsupportedEncodingException e) {}
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            //这里可以增加自己消息的处理逻辑
            setPhone(jsonObj.optString("phone"));
        } catch(JSONException e) {
            RLog.e("JSONException", e.getMessage(), e);
        }
    }

    public int describeContents() {
        return 0;
    }

    //将消息属性封装成 json 串，再转成 byte 数组
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            //这里可以增加用户自定义消息内容的属性内容
            jsonObj.put("phone", phone);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the platform rejects the UTF-8 charset name.
        return null;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Must write exactly what the Parcel constructor reads, in the same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        //这里可继续增加你消息的属性
        ParcelUtils.writeToParcel(dest, phone);
    }
}
