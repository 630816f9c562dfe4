/*
 * Carries a recommended resume (an int id plus six text fields) as custom message content tagged
 * app:recommend. Like the other message class, it has two round trips: encode and the byte-array
 * constructor exchange a UTF-8 JSON object, and writeToParcel and the Parcel constructor exchange
 * a Parcel through CREATOR. The JSON path matches fields by key name. The Parcel path matches them
 * purely by position, so its write and read sequences must stay in step.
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

@MessageTag(value = "app:recommend", flag = 3)
public class RecommendResumeMessage extends MessageContent {
    /*
        推荐简历的内容
     */
    public static final Creator<RecommendResumeMessage> CREATOR = new Creator<RecommendResumeMessage>() {
        @Override
        public RecommendResumeMessage createFromParcel(Parcel source) {
            return new RecommendResumeMessage(source);
        }
        @Override
        public RecommendResumeMessage[] newArray(int size) {
            return new RecommendResumeMessage[size];
        }
    };
    /*
        这里是推荐简历的基本内容
     */
    private int resumeId;//简历id
    private String workName;//简历职位名称
    private String price;//预期薪酬
    private String address;//工作地点
    private String exper;//工作经验
    private String education;//学历要求
    private String content;//简历内容

    /**
     * Reads the int first and then the six strings in exactly writeToParcel's order. Reordering
     * either side shifts every later value into the wrong field without any error.
     */
    public RecommendResumeMessage(Parcel in) {
        //这里可继续增加你消息的属性
        setResumeId(ParcelUtils.readIntFromParcel(in));
        setWorkName(ParcelUtils.readFromParcel(in));
        setPrice(ParcelUtils.readFromParcel(in));
        setAddress(ParcelUtils.readFromParcel(in));
        setExper(ParcelUtils.readFromParcel(in));
        setEducation(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes encode's output. For {"resumeId":5,"workName":"x"}, resumeId becomes 5, workName
     * becomes "x", and the five missing strings become empty strings via optString. A missing or
     * non-numeric resumeId gives 0 via optInt. If parsing fails, the error is logged and no setter
     * runs, leaving 0 and nulls.
     */
    public RecommendResumeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch(UnsupportedEncodingException e) {}
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            //这里可以增加自己消息的处理逻辑
            setResumeId(jsonObj.optInt("resumeId"));
            setWorkName(jsonObj.optString("workName"));
            setPrice(jsonObj.optString("price"));
            setAddress(jsonObj.optString("address"));
            setExper(jsonObj.optString("exper"));
            setEducation(jsonObj.optString("education"));
            setContent(jsonObj.optString("content"));
        } catch(JSONException e) {
            RLog.e("JSONException", e.getMessage(), e);
        }
    }

    public int describeContents() {
        return 0;
    }

    //将消息属性封装成 json 串，再转成 byte 数组
    public byte[] encode() {
        // The key names here must match the ones the byte-array constructor looks up, or those
        // values decode as defaults.
        JSONObject jsonObj = new JSONObject();
        try {
            //这里可以增加用户自定义消息内容的属性内容
            jsonObj.put("resumeId", resumeId);
            jsonObj.put("workName", workName);
            jsonObj.put("price", price);
            jsonObj.put("address", address);
            jsonObj.put("exper", exper);
            jsonObj.put("education", education);
            jsonObj.put("content", content);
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

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getEducation() {
        return education;
    }

    public String getExper() {
        return exper;
    }

    public String getPrice() {
        return price;
    }

    public int getResumeId() {
        return resumeId;
    }

    public String getWorkName() {
        return workName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setExper(String exper) {
        this.exper = exper;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    /**
     * Writes the id first and then the strings in the order the Parcel constructor reads them
     * back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        //这里可继续增加你消息的属性
        ParcelUtils.writeToParcel(dest, resumeId);
        ParcelUtils.writeToParcel(dest, workName);
        ParcelUtils.writeToParcel(dest, price);
        ParcelUtils.writeToParcel(dest, address);
        ParcelUtils.writeToParcel(dest, exper);
        ParcelUtils.writeToParcel(dest, education);
        ParcelUtils.writeToParcel(dest, content);
    }
}
