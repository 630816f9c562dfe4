/*
 * Carries a short system hint, made of an int id, a text and an int type, as message content. The
 * byte constructor reverses encode through UTF-8 JSON. The Parcel constructor reverses
 * writeToParcel, reading int, string, int in the order written.
 */
package rongcloud;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:hintmessage", flag = 3)
public class SystemHintMessage extends MessageContent{
	
	private int hintId;
	private String content;
	private int type;
	

	/**
	 * A missing hintId or type reads as 0 and a missing content as "". Input that is not valid
	 * JSON is only logged, which leaves content null and both ints 0.
	 */
	public SystemHintMessage(byte[] data) {
		String jsonStr = null;
		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			setHintId(jsonObject.optInt("hintId"));
			setContent(jsonObject.optString("content"));
			setType(jsonObject.optInt("type"));
		} catch (JSONException e) {
			RLog.e("JSONException", e.getMessage(), e);
		}
	}

    /**
     * Any change to the write order in writeToParcel must be mirrored here, or content and type
     * read the wrong slots.
     */
    public SystemHintMessage(Parcel in) {

    	setHintId(ParcelUtils.readIntFromParcel(in));
    	setContent(ParcelUtils.readFromParcel(in));
    	setType(ParcelUtils.readIntFromParcel(in));

    }

	/**
	 * Builds a three-key JSON object and returns it as UTF-8 bytes. A null content is removed by
	 * put rather than stored, so it decodes as "".
	 */
	@Override
	public byte[] encode() {
		JSONObject jsonObj = new JSONObject();
		// Encodes this message's own fields
		try {
			// Decoding a hint and encoding it again keeps its hintId, content
			// and type.
			jsonObj.put("hintId", hintId);
			jsonObj.put("content", content);
			jsonObj.put("type", type);
		} catch (JSONException e) {
			Log.e("JSONException", e.getMessage());
		}

		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only when UTF-8 encoding throws.
		return null;
	}

	public int getHintId() {
		return hintId;
	}

	public void setHintId(int hintId) {
		this.hintId = hintId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Rebuilds hints from a parcel through the Parcel constructor, as Parcelable requires.
	 */
	public static final Parcelable.Creator<SystemHintMessage> CREATOR = new Parcelable.Creator<SystemHintMessage>() {
		public SystemHintMessage createFromParcel(Parcel source) {
			return new SystemHintMessage(source);
		}

		public SystemHintMessage[] newArray(int size) {
			return new SystemHintMessage[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes int, string, int, and ignores flags.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeToParcel(dest, hintId);
		ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, type);
	}

}
