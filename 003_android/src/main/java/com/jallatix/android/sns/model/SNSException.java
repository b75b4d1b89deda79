/*
 * Exception for the SNS layer. Besides its message, it carries an HTTP status code, a numeric
 * error code and error texts. Constructors either wrap a message and cause, or pull error_code,
 * error and request from a JSON error body. Fields a constructor does not fill keep their
 * defaults: -1 for the codes, "" for errorMsg and null for request and error.
 */
package com.jallatix.android.sns.model;

import com.jallatix.android.sns.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SNSException extends Exception {


    private static final long serialVersionUID = 1L;


    /**
     * 状态码
     */
    private int statusCode = -1;


    /**
     * 错误码
     */
    private int errorCode = -1;


    /**
     * 错误提示
     */
    private String errorMsg = "";


    /**
     * 出错的请求
     */
    private String request;


    /**
     * 错误信息
     */
    private String error;


    public SNSException(String msg) {
        super(msg);
    }


    public SNSException(Exception cause) {
        super(cause);
    }


    /**
     * Parses msg itself as JSON. errorCode is set before errorMsg, so if error_code parses but
     * "error" is absent, errorCode is kept and errorMsg stays "". A JSONException is printed and
     * swallowed rather than thrown.
     */
    public SNSException(String msg, int statusCode) {
        super(msg);
        this.statusCode = statusCode;
        JSONObject json = JSONUtils.asJSONObject(msg);
        try {
            this.errorCode = json.getInt("error_code");
            this.errorMsg = json.getString("error");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads through JSONUtils helpers instead of throwing getters. Unlike the constructor above,
     * it fills error and request and leaves errorMsg at "".
     */
    public SNSException(String msg, JSONObject json, int statusCode) {
        super(msg);
        this.statusCode = statusCode;
        this.errorCode = JSONUtils.getInt("error_code", json);
        this.error = JSONUtils.getString("error", json);
        this.request = JSONUtils.getString("request", json);
    }


    public SNSException(String msg, Exception cause) {
        super(msg, cause);

    }


    public SNSException(String msg, Exception cause, int statusCode) {
        super(msg, cause);
        this.statusCode = statusCode;

    }


    public int getStatusCode() {
        return this.statusCode;
    }


    /**
     * 获取错误码
     */
    public int getErrorCode() {
        return this.errorCode;
    }


    public String getRequest() {
        return this.request;
    }


    public String getError() {
        return this.error;
    }


    /**
     * 获取错误提示消息
     */
    public String getErrorMsg() {
        return this.errorMsg;
    }


    /**
     * 设置错误提示消息
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}
