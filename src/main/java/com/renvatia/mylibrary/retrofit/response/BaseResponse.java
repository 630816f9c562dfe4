package com.renvatia.mylibrary.retrofit.response;

/**
 * The server's envelope, read by Gson: statusCode (1 = success), statusMsg and returnData.
 */
public class BaseResponse<T> {
    private int statusCode;
    private String statusMsg;
    private T returnData;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public T getReturnData() {
        return returnData;
    }
}
