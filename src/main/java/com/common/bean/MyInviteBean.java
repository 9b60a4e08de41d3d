/*
 * Maps a code/msg/data response with Gson, each JSON key pinned by @SerializedName, so renaming a
 * Java field leaves the wire key unchanged. DataDTO reads camelCase keys such as todayAdd
 * directly. Every numeric field is boxed, so a missing key leaves null, and auto-unboxing, e.g.
 * int n = getFans(), then throws NullPointerException.
 */
package com.common.bean;

import com.google.gson.annotations.SerializedName;

public class MyInviteBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("data")
    public DataDTO data;
    @SerializedName("msg")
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
        /**
         * balance is text while coins is a Double, so combining them needs balance parsed first;
         * Double also rounds in binary, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        @SerializedName("balance")
        public String balance;
        @SerializedName("coins")
        public Double coins;
        @SerializedName("fans")
        public Integer fans;
        /**
         * total, todayAdd and yesterdayAdd are independent counts; nothing checks that total grows
         * by todayAdd or that any of them is non-negative.
         */
        @SerializedName("total")
        public Integer total;
        @SerializedName("todayAdd")
        public Integer todayAdd;
        @SerializedName("yesterdayAdd")
        public Integer yesterdayAdd;
        /**
         * todayEarn, yesterdayEarn and totalEarn are Integers, so a fractional value in the JSON
         * makes Gson parsing fail rather than being rounded.
         */
        @SerializedName("todayEarn")
        public Integer todayEarn;
        @SerializedName("yesterdayEarn")
        public Integer yesterdayEarn;
        @SerializedName("totalEarn")
        public Integer totalEarn;

        public String getBalance() {
            return balance;
        }

        public Double getCoins() {
            return coins;
        }

        public Integer getFans() {
            return fans;
        }

        public Integer getTotal() {
            return total;
        }

        public Integer getTodayAdd() {
            return todayAdd;
        }

        public Integer getYesterdayAdd() {
            return yesterdayAdd;
        }

        public Integer getTodayEarn() {
            return todayEarn;
        }

        public Integer getYesterdayEarn() {
            return yesterdayEarn;
        }

        public Integer getTotalEarn() {
            return totalEarn;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCoins(Double coins) {
            this.coins = coins;
        }

        public void setFans(Integer fans) {
            this.fans = fans;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setTodayAdd(Integer todayAdd) {
            this.todayAdd = todayAdd;
        }

        public void setYesterdayAdd(Integer yesterdayAdd) {
            this.yesterdayAdd = yesterdayAdd;
        }

        public void setTodayEarn(Integer todayEarn) {
            this.todayEarn = todayEarn;
        }

        public void setYesterdayEarn(Integer yesterdayEarn) {
            this.yesterdayEarn = yesterdayEarn;
        }

        public void setTotalEarn(Integer totalEarn) {
            this.totalEarn = totalEarn;
        }
    }
}
