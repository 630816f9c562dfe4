/*
 * Carries a job posting summary as message content in two matching encodings. encode and the byte
 * constructor exchange UTF-8 JSON keyed by field name. writeToParcel and the Parcel constructor
 * exchange the same values by position. There are ten fields, two ints followed by eight strings.
 * Price and end date stay plain strings, so no number or date parsing happens here.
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

@MessageTag(value = "app:sendJobInfo", flag = 3)
public class WorkMessage extends MessageContent{
	
	/**
	 * workId and workType start at 0, and the eight String fields start as null until a
	 * constructor or setter fills them.
	 */
	private int workId;
	private int workType;
	private String workName;
	private String workPrice;
	private String companyName;
	private String workAddress;
	private String workEducation;
	private String workExper;
	private String settleType;
	private String endDate;
	

	/**
	 * Parses bytes from encode. A missing workId or workType becomes 0 through optInt, and any
	 * missing string key becomes "" through optString. Input that is not valid JSON is logged
	 * before any setter runs, so all strings stay null. Example: {"workName":"Cook"} gives
	 * workName "Cook", workId 0 and endDate "".
	 */
	public WorkMessage(byte[] data) {
		String jsonStr = null;
		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			setWorkId(jsonObject.optInt("workId"));
			setWorkType(jsonObject.optInt("workType"));
			setWorkName(jsonObject.optString("workName"));
			setWorkPrice(jsonObject.optString("workPrice"));
			setCompanyName(jsonObject.optString("companyName"));
			setWorkAddress(jsonObject.optString("workAddress"));
			setWorkEducation(jsonObject.optString("workEducation"));
			setWorkExper(jsonObject.optString("workExper"));
			setSettleType(jsonObject.optString("settleType"));
			setEndDate(jsonObject.optString("endDate"));
		} catch (JSONException e) {
			RLog.e("JSONException", e.getMessage(), e);
		}
	}

    /**
     * Reads two ints, then eight strings, in the same order writeToParcel writes them. Adding a
     * field means appending it at the same position on both sides.
     */
    public WorkMessage(Parcel in) {

    	setWorkId(ParcelUtils.readIntFromParcel(in));
    	setWorkType(ParcelUtils.readIntFromParcel(in));
    	setWorkName(ParcelUtils.readFromParcel(in));
    	setWorkPrice(ParcelUtils.readFromParcel(in));
    	setCompanyName(ParcelUtils.readFromParcel(in));
    	setWorkAddress(ParcelUtils.readFromParcel(in));
    	setWorkEducation(ParcelUtils.readFromParcel(in));
    	setWorkExper(ParcelUtils.readFromParcel(in));
    	setSettleType(ParcelUtils.readFromParcel(in));
    	setEndDate(ParcelUtils.readFromParcel(in));

    }

	/**
	 * Puts the ten fields in the same order as the parcel, though JSON readers match by key. Any
	 * null string, such as an unset endDate, is dropped by put and comes back as "" after
	 * decoding.
	 */
	@Override
	public byte[] encode() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("workId", workId);
			jsonObj.put("workType", workType);
			jsonObj.put("workName", workName);
			jsonObj.put("workPrice", workPrice);
			jsonObj.put("companyName", companyName);
			jsonObj.put("workAddress", workAddress);
			jsonObj.put("workEducation", workEducation);
			jsonObj.put("workExper", workExper);
			jsonObj.put("settleType", settleType);
			jsonObj.put("endDate", endDate);
		} catch (JSONException e) {
			Log.e("JSONException", e.getMessage());
		}

		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only if UTF-8 encoding throws, leaving the caller without a body.
		return null;
	}

	public int getWorkId() {
		return workId;
	}

	public void setWorkId(int workId) {
		this.workId = workId;
	}

	public int getWorkType() {
		return workType;
	}

	public void setWorkType(int workType) {
		this.workType = workType;
	}

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public String getWorkPrice() {
		return workPrice;
	}

	public void setWorkPrice(String workPrice) {
		this.workPrice = workPrice;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getWorkAddress() {
		return workAddress;
	}

	public void setWorkAddress(String workAddress) {
		this.workAddress = workAddress;
	}

	public String getWorkEducation() {
		return workEducation;
	}

	public void setWorkEducation(String workEducation) {
		this.workEducation = workEducation;
	}

	public String getWorkExper() {
		return workExper;
	}

	public void setWorkExper(String workExper) {
		this.workExper = workExper;
	}

	public String getSettleType() {
		return settleType;
	}

	public void setSettleType(String settleType) {
		this.settleType = settleType;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}



	/**
	 * Parcelable looks for this static CREATOR, which delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<WorkMessage> CREATOR = new Parcelable.Creator<WorkMessage>() {
		public WorkMessage createFromParcel(Parcel source) {
			return new WorkMessage(source);
		}

		public WorkMessage[] newArray(int size) {
			return new WorkMessage[size];
		}
	};

	/**
	 * 0 means no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here fixes the read order in the Parcel constructor, and flags is ignored.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		ParcelUtils.writeToParcel(dest, workId);
		ParcelUtils.writeToParcel(dest, workType);
		ParcelUtils.writeToParcel(dest, workName);
        ParcelUtils.writeToParcel(dest, workPrice);
        ParcelUtils.writeToParcel(dest, companyName);
        ParcelUtils.writeToParcel(dest, workAddress);
        ParcelUtils.writeToParcel(dest, workEducation);
        ParcelUtils.writeToParcel(dest, workExper);
        ParcelUtils.writeToParcel(dest, settleType);
        ParcelUtils.writeToParcel(dest, endDate);
	}

}
