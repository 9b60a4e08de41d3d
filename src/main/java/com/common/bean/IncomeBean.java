/*
 * Wraps a code/msg response whose data carries a count, a total and a list of ListDTO entries,
 * each holding before_change, amount and after_change values with type, time and remark text. The
 * outer class and both nested classes implement Serializable, so the whole tree can be written
 * with Java serialization. Every object reached from a serialized one must also be serializable,
 * including the List implementation held in data.list and whatever fills apprentice_id. Accessors
 * only read and write the public fields.
 */
package com.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming a field makes older serialized copies fail to read with InvalidClassException.
 */
public class IncomeBean implements Serializable {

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

    public static class DataDTO implements Serializable {

        public int count;
        /**
         * total is text, not a number, so summing or comparing it needs parsing, and nothing
         * checks it against the list entries or count.
         */
        public String total;
        public List<ListDTO> list;

        public int getCount() {
            return count;
        }

        public String getTotal() {
            return total;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * before_change, amount and after_change are all Strings with no check that before plus
         * amount equals after; "10.00", "2.50", "12.50" would be stored as given, and so would
         * values that do not add up.
         */
        public static class ListDTO implements Serializable {

            public int id;
            public int uuid;
            /**
             * Typed Object, so whatever value fills it is kept as is; that value must also be
             * serializable at runtime or writing the row throws NotSerializableException.
             */
            public Object apprentice_id;
            public int company_id;
            public int app_id;
            public int track_port;
            public String before_change;
            public String amount;
            public String after_change;
            public String log_type;
            public String create_at;
            public String remark;

            public int getId() {
                return id;
            }

            public int getUuid() {
                return uuid;
            }

            public Object getApprentice_id() {
                return apprentice_id;
            }

            public int getCompany_id() {
                return company_id;
            }

            public int getApp_id() {
                return app_id;
            }

            public int getTrack_port() {
                return track_port;
            }

            public String getBefore_change() {
                return before_change;
            }

            public String getAmount() {
                return amount;
            }

            public String getAfter_change() {
                return after_change;
            }

            public String getLog_type() {
                return log_type;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getRemark() {
                return remark;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUuid(int uuid) {
                this.uuid = uuid;
            }

            public void setApprentice_id(Object apprentice_id) {
                this.apprentice_id = apprentice_id;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
            }

            public void setApp_id(int app_id) {
                this.app_id = app_id;
            }

            public void setTrack_port(int track_port) {
                this.track_port = track_port;
            }

            public void setBefore_change(String before_change) {
                this.before_change = before_change;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setAfter_change(String after_change) {
                this.after_change = after_change;
            }

            public void setLog_type(String log_type) {
                this.log_type = log_type;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
