// Stand-in for RongCloud IMLib MessageContent (working replacement): a message body that encodes itself to bytes.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeByteArray(encode()); }
}
