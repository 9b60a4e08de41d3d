/*
 * Holds a three-level result: a status code and message, then a DataBean with two counters and a
 * list of ListBean records, and inside each record an optional CompanyBean. Every class here only
 * stores values through plain getters and setters. None of them checks, defaults or derives
 * anything, so whatever fills the bean decides what a caller reads later. Unset int fields read as
 * 0 and unset references read as null, so a caller walking down through data, list and company
 * must test each level for null before going deeper.
 */
package com.common.bean;

import java.util.List;

public class MyProfitXinJiangliBean {

    /**
     * This is a plain int, so an absent code and an explicit 0 both read as 0.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so instances are built without an enclosing MyProfitXinJiangliBean. count
     * and total are stored apart from list, and nothing here keeps either of them in step with
     * list.size().
     */
    public static class DataBean {

        private int count;
        private int total;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean. It is null until setList is called.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            /**
             * amount, after_change and before_change are kept as text, so a value like "12.50"
             * comes back exactly as stored. Any arithmetic needs the caller to parse it first.
             */
            private String amount;
            private int uuid;
            private String after_change;
            private String before_change;
            private String remark;
            private String create_at;
            private int log_type;
            private int company_id;
            /**
             * Typed Object, so whatever value is set passes through unchanged, and a caller must
             * check its runtime type before casting.
             */
            private Object child;
            private int child_uuid;
            private int track_port;
            /**
             * company_id and company are set independently. Nothing here requires company.getId()
             * to equal company_id, or requires company to be non-null when company_id is nonzero.
             */
            private CompanyBean company;

            public int getId() {
                return id;
            }

            public String getAmount() {
                return amount;
            }

            public int getUuid() {
                return uuid;
            }

            public String getAfter_change() {
                return after_change;
            }

            public String getBefore_change() {
                return before_change;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreate_at() {
                return create_at;
            }

            public int getLog_type() {
                return log_type;
            }

            public int getCompany_id() {
                return company_id;
            }

            public Object getChild() {
                return child;
            }

            public int getChild_uuid() {
                return child_uuid;
            }

            public int getTrack_port() {
                return track_port;
            }

            public CompanyBean getCompany() {
                return company;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setUuid(int uuid) {
                this.uuid = uuid;
            }

            public void setAfter_change(String after_change) {
                this.after_change = after_change;
            }

            public void setBefore_change(String before_change) {
                this.before_change = before_change;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setLog_type(int log_type) {
                this.log_type = log_type;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
            }

            public void setChild(Object child) {
                this.child = child;
            }

            public void setChild_uuid(int child_uuid) {
                this.child_uuid = child_uuid;
            }

            public void setTrack_port(int track_port) {
                this.track_port = track_port;
            }

            public void setCompany(CompanyBean company) {
                this.company = company;
            }

            /**
             * Holds only an id and a name. Like the other levels it may be absent, in which case
             * getCompany returns null.
             */
            public static class CompanyBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
