/*
 * Carries an interview-application notice as RongCloud message content: four int ids and eight
 * text fields travel either as UTF-8 JSON bytes or through an Android Parcel. encode() and the
 * byte[] constructor are the two halves of the JSON path and must agree on key names.
 * writeToParcel and the Parcel constructor, reached through CREATOR, are the two halves of the
 * Parcel path and must agree on field order. The getters and setters hold no logic, so any field
 * can be read or changed between decoding and encoding.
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

/**
 * The tag string lets the RongCloud library map incoming messages of this type to this class, and
 * the flags ask it to persist the message and count it toward unread totals.
 */
@MessageTag(value = "app:interviewApply", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ApplyNoticeMessage extends MessageContent
{

    /**
     * Numeric fields become 0 when a key is absent from incoming JSON, since the byte[]
     * constructor reads them with optInt.
     */
    private int workId;           //职位id
    private int workType;         //工作类型
    private int resumeId;         //简历id
    private int interviewId;      //面试id

    /**
     * Text fields become an empty string when their key is absent from incoming JSON, because
     * optString supplies one, but stay null when parsing fails.
     */
    private String workName;      //职位名称
    private String workPrice;     //工作薪资
    private String workAddress;   //工作地址
    private String content;       //通知事项


    private String workEducation; //学历要求
    private String workExper;     //工作经验
    private String settleType;    //结算方式
    private String endDate;       //截止日期


    /**
     * Rebuilds the message from bytes produced by encode(); each key is read independently, so a
     * payload missing some keys still yields a message with defaults for those fields.
     */
    public ApplyNoticeMessage(byte[] data)
    {
        String jsonStr = null;
        try
        {
            jsonStr = new String(data, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {

        }

        try
        {
            // Only this parse can throw JSONException here; when it does, the catch below logs it
            // and every field keeps its Java default (0 or null).
            JSONObject jsonObj = new JSONObject(jsonStr);

            setWorkId(jsonObj.optInt("workId"));
            setWorkType(jsonObj.optInt("workType"));
            setResumeId(jsonObj.optInt("resumeId"));
            setInterviewId(jsonObj.optInt("interviewId"));
            setWorkName(jsonObj.optString("workName"));
            setWorkPrice(jsonObj.optString("workPrice"));
            setWorkAddress(jsonObj.optString("workAddress"));
            setContent(jsonObj.optString("content"));

            setWorkEducation(jsonObj.optString("workEducation"));
            setWorkExper(jsonObj.optString("workExper"));
            setSettleType(jsonObj.optString("settleType"));
            setEndDate(jsonObj.optString("endDate"));
        }
        catch (JSONException e)
        {
            RLog.e("JSONException", e.getMessage(), e);
        }
    }

    @Override
    public byte[] encode()
    {
        // Builds a JSON object keyed by the same names the byte[] constructor reads, so encoding
        // then decoding returns equal values, except that null text fields come back as empty
        // strings.
        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("workId", workId);
            jsonObj.put("workType", workType);
            jsonObj.put("resumeId", resumeId);
            jsonObj.put("interviewId", interviewId);
            // Putting a null String removes the key instead of storing it, so a null workName is
            // omitted and decodes back as an empty string.
            jsonObj.put("workName", workName);
            jsonObj.put("workPrice", workPrice);
            jsonObj.put("workAddress", workAddress);
            jsonObj.put("content", content);

            jsonObj.put("workEducation", workEducation);
            jsonObj.put("workExper", workExper);
            jsonObj.put("settleType", settleType);
            jsonObj.put("endDate", endDate);

        }
        catch (JSONException e)
        {
            Log.e("JSONException", e.getMessage());
        }

        try
        {
            // The returned bytes are what the library sends; null is returned only if the UTF-8
            // charset is unavailable.
            return jsonObj.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 从Parcel读取的构造函数
     *
     */
    public ApplyNoticeMessage(Parcel in)
    {

        //这里可继续增加你消息的属性
        setWorkId(ParcelUtils.readIntFromParcel(in));
        // Reads here and above must follow the exact order of writeToParcel: four ints, then eight
        // strings; swapping two reads would silently place one field's value into another.
        setWorkType( ParcelUtils.readIntFromParcel(in));
        setResumeId( ParcelUtils.readIntFromParcel(in));
        setInterviewId( ParcelUtils.readIntFromParcel(in));

        setWorkName(ParcelUtils.readFromParcel(in));
        setWorkPrice( ParcelUtils.readFromParcel(in));
        setWorkAddress( ParcelUtils.readFromParcel(in));
        setContent( ParcelUtils.readFromParcel(in));

        setWorkEducation(ParcelUtils.readFromParcel(in));
        setWorkExper(ParcelUtils.readFromParcel(in));
        setSettleType(ParcelUtils.readFromParcel(in));
        setEndDate(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel, delegating to the Parcel
     * constructor, and to allocate typed arrays.
     */
    public static final Creator<ApplyNoticeMessage> CREATOR = new Creator<ApplyNoticeMessage>()
    {

        @Override
        public ApplyNoticeMessage createFromParcel(Parcel source)
        {
            return new ApplyNoticeMessage(source);
        }

        @Override
        public ApplyNoticeMessage[] newArray(int size)
        {
            return new ApplyNoticeMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents()
    {
        // Zero signals that the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeToParcel(dest, workId);         //该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, workType);       //每增加一个都需要将它写入到
        ParcelUtils.writeToParcel(dest, resumeId);       //到Parcel的序列化和反序列化
        ParcelUtils.writeToParcel(dest, interviewId);

        // Strings are written after the ints and in the same order the Parcel constructor reads
        // them; adding a field means adding it to both methods at the same position.
        ParcelUtils.writeToParcel(dest, workName);
        ParcelUtils.writeToParcel(dest, workPrice);
        ParcelUtils.writeToParcel(dest, workAddress);
        ParcelUtils.writeToParcel(dest, content);

        ParcelUtils.writeToParcel(dest, workEducation);
        ParcelUtils.writeToParcel(dest, workExper);
        ParcelUtils.writeToParcel(dest, settleType);
        ParcelUtils.writeToParcel(dest, endDate);

    }

    /**
     * 获取职位id
     * @return
     */
    public int getWorkId()
    {
        return workId;
    }

    /**
     * 设置职位id
     * @param workId
     */
    public void setWorkId(int workId)
    {
        this.workId = workId;
    }

    /**
     * 获取工作类型
     * @return
     */
    public int getWorkType()
    {
        return workType;
    }

    /**
     * 设置工作类型
     * @param workType
     */
    public void setWorkType(int workType)
    {
        this.workType = workType;
    }

    /**
     * 获取简历id
     * @return
     */
    public int getResumeId()
    {
        return resumeId;
    }

    /**
     * 设置简历id
     * @param resumeId
     */
    public void setResumeId(int resumeId)
    {
        this.resumeId = resumeId;
    }

    /**
     * 获取面试id
     * @return
     */
    public int getInterviewId()
    {
        return interviewId;
    }

    /**
     * 设置面试id
     * @param interviewId
     */
    public void setInterviewId(int interviewId)
    {
        this.interviewId = interviewId;
    }

    /**
     * 获取工作名称
     * @return
     */
    public String getWorkName()
    {
        return workName;
    }

    /**
     * 设置工作名称
     * @param workName
     */
    public void setWorkName(String workName)
    {
        this.workName = workName;
    }

    /**
     * 获取工作价格
     * @return
     */
    public String getWorkPrice()
    {
        return workPrice;
    }

    /**
     * 设置工作价格
     * @param workPrice
     */
    public void setWorkPrice(String workPrice)
    {
        this.workPrice = workPrice;
    }

    /**
     * 获取工作地址
     * @return
     */
    public String getWorkAddress()
    {
        return workAddress;
    }

    /**
     * 设置工作地址
     * @param workAddress
     */
    public void setWorkAddress(String workAddress)
    {
        this.workAddress = workAddress;
    }

    /**
     * 获取面试通知事项
     * @return
     */
    public String getContent()
    {
        return content;
    }

    /**
     * 设置面试通知事项
     * @param content
     */
    public void setContent(String content)
    {
        this.content = content;
    }

    /**
     * 获取学历要求
     * @return
     */
    public String getWorkEducation()
    {
        return workEducation;
    }

    /**
     * 设置学历要求
     * @param workEducation
     */
    public void setWorkEducation(String workEducation)
    {
        this.workEducation = workEducation;
    }

    /**
     * 获取工作经验
     * @return
     */
    public String getWorkExper()
    {
        return workExper;
    }

    /**
     * 设置工作经验
     * @param workExper
     */
    public void setWorkExper(String workExper)
    {
        this.workExper = workExper;
    }

    /**
     * 获取结算方式
     * @return
     */
    public String getSettleType()
    {
        return settleType;
    }

    /**
     * 设置结算方式
     * @param settleType
     */
    public void setSettleType(String settleType)
    {
        this.settleType = settleType;
    }

    /**
     * 获取截止日期
     * @return
     */
    public String getEndDate()
    {
        // The date is held as free text; nothing in this class parses or checks its format.
        return endDate;
    }

    /**
     * 设置截止日期
     * @param endDate
     */
    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }


}
