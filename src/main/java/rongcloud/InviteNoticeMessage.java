/*
 * Carries an interview-invitation notice as RongCloud message content: three int ids and five text
 * fields, serialized either as UTF-8 JSON bytes or through an Android Parcel. encode() writes the
 * keys that the byte[] constructor reads back. writeToParcel writes fields in the order that the
 * Parcel constructor, reached through CREATOR, reads them. Plain getters and setters let callers
 * fill or read fields between those steps.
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
 * The tag string lets the library map incoming messages of this type to this class; the flags
 * persist the message and count it as unread.
 */
@MessageTag(value = "app:interviewInvite", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class InviteNoticeMessage extends MessageContent
{

    private int workId;          //职位id
    private int noticeId;        //通知id
    private int workType;        //工作类型

    private String companyName;  //公司名称
    private String workName;     //工作职位名称
    private String workPrice;    //工作职位报酬
    private String inviteDate;   //邀请面试时间

    private String content;     //通知事项备注


    /**
     * Decodes bytes made by encode(); keys missing from the JSON give 0 for ints and an empty
     * string for text, since optInt and optString supply those defaults.
     */
    public InviteNoticeMessage(byte[] data)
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
            // If this parse throws, the catch below only logs, leaving ints at 0 and strings at
            // null.
            JSONObject jsonObj = new JSONObject(jsonStr);

            setWorkId(jsonObj.optInt("workId"));
            setNoticeId(jsonObj.optInt("noticeId"));
            setWorkType(jsonObj.optInt("workType"));

            setCompanyName(jsonObj.optString("companyName"));
            setWorkName(jsonObj.optString("workName"));
            setWorkPrice(jsonObj.optString("workPrice"));
            setInviteDate(jsonObj.optString("inviteDate"));
            setContent(jsonObj.optString("content"));
        }
        catch (JSONException e)
        {
            RLog.e("JSONException", e.getMessage(), e);
        }
    }

    @Override
    public byte[] encode()
    {
        // Uses the same key names as the byte[] constructor so a message survives an encode and
        // decode round trip.
        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("workId", workId);
            jsonObj.put("noticeId", noticeId);
            jsonObj.put("workType", workType);

            // A null String value removes the key instead of storing it, so for example a null
            // companyName is absent from the JSON and decodes as an empty string.
            jsonObj.put("companyName", companyName);
            jsonObj.put("workName", workName);
            jsonObj.put("workPrice", workPrice);
            jsonObj.put("inviteDate", inviteDate);
            jsonObj.put("content", content);
        }
        catch (JSONException e)
        {
            Log.e("JSONException", e.getMessage());
        }

        try
        {
            return jsonObj.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // Reached only when the UTF-8 charset is unsupported, so callers get null instead of
        // bytes.
        return null;

    }

    /**
     * 从Parcel读取的构造函数
     *
     */
    public InviteNoticeMessage(Parcel in)
    {

        //这里可继续增加你消息的属性
        setWorkId(ParcelUtils.readIntFromParcel(in));
        // Reads follow writeToParcel exactly: workId, noticeId, workType, then five strings;
        // reordering either side shifts values into the wrong fields.
        setNoticeId(ParcelUtils.readIntFromParcel(in));
        setWorkType( ParcelUtils.readIntFromParcel(in));

        setCompanyName(ParcelUtils.readFromParcel(in));
        setWorkName( ParcelUtils.readFromParcel(in));
        setWorkPrice( ParcelUtils.readFromParcel(in));
        setInviteDate( ParcelUtils.readFromParcel(in));
        setContent( ParcelUtils.readFromParcel(in));
    }

    /**
     * Used by Android to recreate messages from a Parcel through the Parcel constructor and to
     * allocate arrays of this type.
     */
    public static final Creator<InviteNoticeMessage> CREATOR = new Creator<InviteNoticeMessage>()
    {

        @Override
        public InviteNoticeMessage createFromParcel(Parcel source)
        {
            return new InviteNoticeMessage(source);
        }

        @Override
        public InviteNoticeMessage[] newArray(int size)
        {
            return new InviteNoticeMessage[size];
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
        // Zero means the parcelled data contains no file descriptors.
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
        ParcelUtils.writeToParcel(dest, noticeId);       //每增加一个都需要将它写入到
        ParcelUtils.writeToParcel(dest, workType);       //到Parcel的序列化和反序列化

        // The five strings follow the three ints; a new field must be written here and read in the
        // Parcel constructor at the same position.
        ParcelUtils.writeToParcel(dest, companyName);
        ParcelUtils.writeToParcel(dest, workName);
        ParcelUtils.writeToParcel(dest, workPrice);
        ParcelUtils.writeToParcel(dest, inviteDate);
        ParcelUtils.writeToParcel(dest, content);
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
     * 获取通知id
     * @return
     */
    public int getNoticeId()
    {
        return noticeId;
    }

    /**
     * 设置通知id
     * @param noticeId
     */
    public void setNoticeId(int noticeId)
    {
        this.noticeId = noticeId;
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
     * 获取公司名称
     * @return
     */
    public String getCompanyName()
    {
        return companyName;
    }

    /**
     * 设置公司名称
     * @param companyName
     */
    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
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
     * 获取邀请面试时间
     * @return
     */
    public String getInviteDate()
    {
        return inviteDate;
    }

    /**
     * 设置邀请面试时间
     * @param inviteDate
     */
    public void setInviteDate(String inviteDate)
    {
        // Stored as given; nothing in this class parses the invitation time or checks its format.
        this.inviteDate = inviteDate;
    }

    /**
     * 获取通知备注
     * @return
     */
    public String getContent()
    {
        return content;
    }

    /**
     * 设置通知备注
     * @param content
     */
    public void setContent(String content)
    {
        this.content = content;
    }

}
