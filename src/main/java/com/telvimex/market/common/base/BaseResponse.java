/*
 * Gson-mapped response envelope: the JSON keys data, ret, msg and error fill these fields, and
 * error is parsed into the nested Error, which holds a code and a message.
 */
package com.telvimex.market.common.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    @SerializedName("data")
    private T data;

    @SerializedName("ret")
    private int ret;
    @SerializedName("msg")
    private String message;
    @SerializedName("error")
    private Error error;


    /**
     * Sets every field except data, which stays null unless Gson fills it while parsing.
     */
    public BaseResponse(int ret, String message, Error error) {
        this.ret = ret;
        this.message = message;
        this.error = error;
    }

    /**
     * Error detail object nested under the error key.
     */
    public static class Error {
        @SerializedName("code")
        private int code;
        @SerializedName("msg")
        private String msg = "";

        public Error(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    public Error getError() {
        return error;
    }

    public int getRet() {
        return ret;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

}
