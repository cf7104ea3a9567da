package com.melrivia.youti.entry;

/**
 * Envelope of every server reply. obj stays a String: fastjson keeps a nested object or array as its
 * JSON text, which the callers parse again.
 */
public class RetBase {
    private String code;
    private String msg;
    private String obj;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
