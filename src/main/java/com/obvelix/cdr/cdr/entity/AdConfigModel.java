/*
 * Holds a numeric code, a message and a string-to-string map in obj. The constants name the code
 * values 0, 1 and 200 for comparison with getCode().
 */
package com.obvelix.cdr.cdr.entity;

import java.util.Map;

public class AdConfigModel {

    public static final int ERRORCODE = 0;

    public static final int USEREXISTCODE = 1;

    public static final int SUCCESSCODE = 200;

    private Map<String, String> obj;

    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
