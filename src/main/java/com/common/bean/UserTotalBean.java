/*
 * Holds a response with code, msg and a data object carrying two counts, today and yesterday. With
 * no @SerializedName, a name-based mapper such as Gson reads keys spelled exactly as the fields.
 * All fields are boxed Integer, so a missing count is null rather than 0.
 */
package com.common.bean;

public class UserTotalBean {

    public Integer code;
    public DataDTO data;
    public String msg;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataDTO {

        public Integer today;
        public Integer yesterday;

        public Integer getToday() {
            return today;
        }

        public Integer getYesterday() {
            return yesterday;
        }

        public void setToday(Integer today) {
            this.today = today;
        }

        public void setYesterday(Integer yesterday) {
            this.yesterday = yesterday;
        }
    }
}
