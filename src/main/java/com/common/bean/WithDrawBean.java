/*
 * Models a response with code, msg and data, where data holds a count, a numeric total and a list
 * of ListDTO records. Each record is a flat row of ids, status flags, text-typed amounts and time
 * strings. No field carries @SerializedName, so each field name, snake_case included, is the JSON
 * key a name-based mapper such as Gson reads. All three levels implement Serializable, so a whole
 * instance, list included, can go through Java serialization.
 */
package com.common.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class WithDrawBean implements Serializable {

    /**
     * Primitive int, unlike the boxed code in the other beans. A missing code or JSON null leaves
     * 0, so a reply of 0 cannot be told apart from an absent one.
     */
    public int code;
    public DataDTO data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Must stay Serializable: writing a WithDrawBean also writes its data field, and a
     * non-Serializable DataDTO would make writeObject throw NotSerializableException.
     */
    public static class DataDTO implements Serializable {

        public int count;
        /**
         * A binary double, so a JSON 10.1 reads as the nearest double and sums can drift; for
         * example, 0.1 + 0.2 gives 0.30000000000000004. Format it before showing it.
         */
        public double total;
        /**
         * Null, not empty, when the list key is absent. For Java serialization the concrete list
         * must itself be Serializable; Gson fills a List field with an ArrayList, which is.
         */
        public List<ListDTO> list;

        public int getCount() {
            return count;
        }

        public double getTotal() {
            return total;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * One row of the list. Its int fields stay 0 when a key is absent or null, so 0 also means
         * missing, while its String fields stay null in that case.
         */
        public static class ListDTO implements Serializable {

            public int id;
            public int app_id;
            public int uuid;
            public int company_id;
            public int auth_type;
            public int win_type;
            public String code;
            public String node_price;
            /**
             * amount, charge_amount, charge_rate and node_price are text, and a JSON number is
             * kept as its literal, so 100.00 stays "100.00" and the caller parses it.
             */
            public String amount;
            public String charge_amount;
            public String charge_rate;
            public String remark;
            public int withdraw_type;
            public int status;
            public int is_open;
            public int is_node;
            public int is_floor;
            public String audit_remark;
            public int audit_status;
            public String audit_datetime;
            public int lv;
            public int coins;
            /**
             * The key is exactly widthdraw_config_id, as this field is spelled. Since the name is
             * the key, changing the spelling here stops the value from being read.
             */
            public int widthdraw_config_id;
            public String appid;
            public String openid;
            public String change_time;
            public String type;
            public String change_desc;
            public String create_at;
            public String date;
            public String trade_no;
            public String trade_time;

            /**
             * Accessors keep the fields' snake_case, such as getApp_id rather than getAppId, and
             * return stored values with no defaulting or parsing.
             */
            public int getId() {
                return id;
            }

            public int getApp_id() {
                return app_id;
            }

            public int getUuid() {
                return uuid;
            }

            public int getCompany_id() {
                return company_id;
            }

            public int getAuth_type() {
                return auth_type;
            }


            public int getWin_type() {
                return win_type;
            }

            public String getCode() {
                return code;
            }

            public String getNode_price() {
                return node_price;
            }

            public String getAmount() {
                return amount;
            }

            public String getCharge_amount() {
                return charge_amount;
            }

            public String getCharge_rate() {
                return charge_rate;
            }


            public String getRemark() {
                return remark;
            }

            public int getWithdraw_type() {
                return withdraw_type;
            }

            public int getStatus() {
                return status;
            }


            public int getIs_open() {
                return is_open;
            }

            public int getIs_node() {
                return is_node;
            }

            public int getIs_floor() {
                return is_floor;
            }

            public String getAudit_remark() {
                return audit_remark;
            }


            public int getAudit_status() {
                return audit_status;
            }

            public String getAudit_datetime() {
                return audit_datetime;
            }

            public int getLv() {
                return lv;
            }

            public int getCoins() {
                return coins;
            }


            public int getWidthdraw_config_id() {
                return widthdraw_config_id;
            }

            public String getAppid() {
                return appid;
            }

            public String getOpenid() {
                return openid;
            }

            public String getChange_time() {
                return change_time;
            }

            public String getType() {
                return type;
            }

            public String getChange_desc() {
                return change_desc;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getDate() {
                return date;
            }

            /**
             * Setters only assign. A field-reflection parser like Gson does not call them, but the
             * values set here are what either kind of serialization writes out.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setApp_id(int app_id) {
                this.app_id = app_id;
            }

            public void setUuid(int uuid) {
                this.uuid = uuid;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
            }

            public void setAuth_type(int auth_type) {
                this.auth_type = auth_type;
            }

            public void setWin_type(int win_type) {
                this.win_type = win_type;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setNode_price(String node_price) {
                this.node_price = node_price;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCharge_amount(String charge_amount) {
                this.charge_amount = charge_amount;
            }

            public void setCharge_rate(String charge_rate) {
                this.charge_rate = charge_rate;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setWithdraw_type(int withdraw_type) {
                this.withdraw_type = withdraw_type;
            }

            public void setStatus(int status) {
                this.status = status;
            }



            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            public void setIs_node(int is_node) {
                this.is_node = is_node;
            }

            public void setIs_floor(int is_floor) {
                this.is_floor = is_floor;
            }

            public void setAudit_remark(String audit_remark) {
                this.audit_remark = audit_remark;
            }


            public void setAudit_status(int audit_status) {
                this.audit_status = audit_status;
            }

            public void setAudit_datetime(String audit_datetime) {
                this.audit_datetime = audit_datetime;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            public void setCoins(int coins) {
                this.coins = coins;
            }


            public void setWidthdraw_config_id(int widthdraw_config_id) {
                this.widthdraw_config_id = widthdraw_config_id;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public void setChange_time(String change_time) {
                this.change_time = change_time;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setChange_desc(String change_desc) {
                this.change_desc = change_desc;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public String getTrade_time() {
                return trade_time;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public void setTrade_time(String trade_time) {
                this.trade_time = trade_time;
            }
        }
    }
}
