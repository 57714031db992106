package cn.m4399.recharge.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.m4399.recharge.utils.common.FtnnRes;

/**
 * Outcome of a pay attempt: the order id, a numeric code and a message. It is Parcelable so it can
 * travel in fragment arguments. Code 9000 alone counts as success; the tests use 6001 for an
 * unpaid order.
 */
public class PayResult implements Parcelable {
    private String id;
    private int code;
    private String msg;

    public PayResult(String id, int code, String msg) {
        this.id = id;
        this.code = code;
        this.msg = msg;
    }

    public static String messageOf(Context context, int code) {
        // Resolves the string resource named "m4399_rec_result_" plus the code, for example
        // m4399_rec_result_6001. An unknown name gives id 0, and getString then throws
        // Resources.NotFoundException.
        return FtnnRes.RStringStr(context, "m4399_rec_result_" + code);
    }

    public boolean isSuccess() {
        return code == 9000;
    }

    public String getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, code, msg must match the read order in createFromParcel.
        dest.writeString(id);
        dest.writeInt(code);
        dest.writeString(msg);
    }

    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the fields are read back in the order
            // they were written.
            return new PayResult(in.readString(), in.readInt(), in.readString());
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };
}
