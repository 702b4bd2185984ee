package com.weldadex.network.func;

/**
 * The server's reply envelope: {"code": 0, "msg": "...", "data": ...}. code 0 is success; data
 * holds the payload of the call (absent or null for calls that return nothing).
 */
public class LogisStatusVo<T> {

    public static final int SUCCESS = 0;
    /** The login token is missing or no longer valid: the user must log in again. */
    public static final int TOKEN_INVALID = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
