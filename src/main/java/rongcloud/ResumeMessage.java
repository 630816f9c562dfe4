/*
 * Carries a resume summary as chat message content, moving it between three forms: UTF-8 JSON
 * bytes, an Android Parcel, and plain getters and setters. The byte constructor reads what encode
 * writes, matching keys by name. The Parcel constructor reads what writeToParcel writes, matching
 * by position. Both paths carry the same eleven fields: four ints and seven strings.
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

/**
 * The value string is the message type name attached to this content, and flag is passed to the
 * library as is.
 */
@MessageTag(value = "app:sendResumeInfo", flag = 3)
public class ResumeMessage extends MessageContent{
	/**
	 * Until set, the ints resumeId, resumeType, sex and age hold 0 and the seven String fields
	 * hold null.
	 */
	private int resumeId;
	private int resumeType;
	private String headUrl;
	private String resumeName;
	private int sex;
	private int age;
	private String addressWill;
	private String workWill;
	private String education;
	private String experience;
	private String benefitPrice;

	/**
	 * Rebuilds the fields from bytes made by encode. A missing key becomes 0 for an int and "" for
	 * a string, since optInt and optString fall back to those. Input that is not valid JSON is
	 * logged and no setter runs, so every string stays null rather than "". Example:
	 * {"resumeId":7} gives resumeId 7, age 0 and resumeName "".
	 */
	public ResumeMessage(byte[] data) {
		String jsonStr = null;
		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			setResumeId(jsonObject.optInt("resumeId"));
			setResumeType(jsonObject.optInt("resumeType"));
			setResumeName(jsonObject.optString("resumeName"));
			setHeadUrl(jsonObject.optString("headUrl"));
			setSex(jsonObject.optInt("sex"));
			setAge(jsonObject.optInt("age"));
			setAddressWill(jsonObject.optString("addressWill"));
			setWorkWill(jsonObject.optString("workWill"));
			setEducation(jsonObject.optString("education"));
			setExperience(jsonObject.optString("experience"));
			setBenefitPrice(jsonObject.optString("benefitPrice"));
		} catch (JSONException e) {
			RLog.e("JSONException", e.getMessage(), e);
		}
	}

    /**
     * Reads in the exact order writeToParcel writes: two ints, two strings, two ints, then five
     * strings. Reordering either side shifts every later value into the wrong field.
     */
    public ResumeMessage(Parcel in) {

    	setResumeId(ParcelUtils.readIntFromParcel(in));
    	setResumeType(ParcelUtils.readIntFromParcel(in));
    	setResumeName(ParcelUtils.readFromParcel(in));
    	setHeadUrl(ParcelUtils.readFromParcel(in));
    	setSex(ParcelUtils.readIntFromParcel(in));
    	setAge(ParcelUtils.readIntFromParcel(in));
    	setAddressWill(ParcelUtils.readFromParcel(in));
    	setWorkWill(ParcelUtils.readFromParcel(in));
    	setEducation(ParcelUtils.readFromParcel(in));
    	setExperience(ParcelUtils.readFromParcel(in));
    	setBenefitPrice(ParcelUtils.readFromParcel(in));

    }

	/**
	 * Builds a JSON object keyed by field name and returns it as UTF-8 bytes. JSONObject.put drops
	 * a key whose value is null, so a null headUrl is sent as an absent key and decodes to "".
	 */
	@Override
	public byte[] encode() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("resumeId", resumeId);
			jsonObj.put("resumeType", resumeType);
			jsonObj.put("headUrl", headUrl);
			jsonObj.put("resumeName", resumeName);
			jsonObj.put("sex", sex);
			jsonObj.put("age", age);
			jsonObj.put("addressWill", addressWill);
			jsonObj.put("workWill", workWill);
			jsonObj.put("education", education);
			jsonObj.put("experience", experience);
			jsonObj.put("benefitPrice", benefitPrice);
		} catch (JSONException e) {
			Log.e("JSONException", e.getMessage());
		}
		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only when UTF-8 encoding throws, so the caller gets no body.
		return null;
	}

	public int getResumeId() {
		return resumeId;
	}

	public void setResumeId(int resumeId) {
		this.resumeId = resumeId;
	}

	public int getResumeType() {
		return resumeType;
	}

	public void setResumeType(int resumeType) {
		this.resumeType = resumeType;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getResumeName() {
		return resumeName;
	}

	public void setResumeName(String resumeName) {
		this.resumeName = resumeName;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getAddressWill() {
		return addressWill;
	}

	public void setAddressWill(String addressWill) {
		this.addressWill = addressWill;
	}

	public String getWorkWill() {
		return workWill;
	}

	public void setWorkWill(String workWill) {
		this.workWill = workWill;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public String getBenefitPrice() {
		return benefitPrice;
	}

	public void setBenefitPrice(String benefitPrice) {
		this.benefitPrice = benefitPrice;
	}

	/**
	 * Parcelable needs a static field named CREATOR, and it rebuilds each instance through the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<ResumeMessage> CREATOR = new Parcelable.Creator<ResumeMessage>() {
		public ResumeMessage createFromParcel(Parcel source) {
			return new ResumeMessage(source);
		}

		public ResumeMessage[] newArray(int size) {
			return new ResumeMessage[size];
		}
	};

	/**
	 * 0 means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes resumeName before headUrl, while encode puts headUrl first. Only this order must
	 * match the Parcel constructor, because JSON keys are matched by name. The flags argument is
	 * not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeToParcel(dest, resumeId);
		ParcelUtils.writeToParcel(dest, resumeType);
		ParcelUtils.writeToParcel(dest, resumeName);
        ParcelUtils.writeToParcel(dest, headUrl);
        ParcelUtils.writeToParcel(dest, sex);
        ParcelUtils.writeToParcel(dest, age);
        ParcelUtils.writeToParcel(dest, addressWill);
        ParcelUtils.writeToParcel(dest, workWill);
        ParcelUtils.writeToParcel(dest, education);
        ParcelUtils.writeToParcel(dest, experience);
        ParcelUtils.writeToParcel(dest, benefitPrice);
	}

}
