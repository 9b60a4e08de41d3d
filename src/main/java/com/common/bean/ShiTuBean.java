/*
 * Gson maps the code, msg and data keys onto this envelope, and each data entry onto a DataDTO
 * that holds two text values.
 */
package com.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShiTuBean {


    /**
     * The type is Integer rather than int, so an absent code stays null. Unboxing it into an int
     * without a null check throws NullPointerException.
     */
    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO {

        /**
         * The field is literally named getReview, so its accessor becomes getGetReview.
         */
        @SerializedName("getReview")
        public String getReview;
        @SerializedName("price")
        public String price;

        public String getGetReview() {
            return getReview;
        }

        public String getPrice() {
            return price;
        }

        public void setGetReview(String getReview) {
            this.getReview = getReview;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

}
