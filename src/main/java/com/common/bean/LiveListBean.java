/*
 * Carries a code/msg response whose data is a count plus a list of ListDTO items, each with text
 * fields (title, content, url, picture), timestamps kept as strings, and int flags and ordering
 * values. The outer, data and item classes all implement Serializable, so the whole response can
 * go through Java serialization as one tree. Fields are public and the accessors are direct reads
 * and writes, so neither path validates or copies anything.
 */
package com.common.bean;

import java.io.Serializable;
import java.util.List;

public class LiveListBean implements Serializable {

    /**
     * int code reads 0 if never set, so a missing code and an explicit 0 look the same.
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

    public static class DataDTO implements Serializable {

        /**
         * count is stored apart from list; nothing derives it from list.size(), so code must not
         * assume the two match.
         */
        public int count;
        public List<ListDTO> list;

        public int getCount() {
            return count;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * None of the three classes declares a serialVersionUID, so the runtime computes one from
         * each class's fields, and changing this field set breaks reading items serialized before
         * the change.
         */
        public static class ListDTO implements Serializable {

            public String content;
            /**
             * url is stored without validation; an empty or malformed value passes through
             * unchanged.
             */
            public String url;
            public String title;
            public int status;
            /**
             * start_time, end_time, add_time and edit_time are raw text, so a check such as
             * whether now falls between start_time and end_time needs parsing first, since string
             * order matches time order only for fixed-width formats.
             */
            public String start_time;
            public String end_time;
            /**
             * sort, type, status, is_show and is_top are plain ints whose allowed values are not
             * enforced here; any int is accepted, including a 0 left by a missing value.
             */
            public int sort;
            public int type;
            public int browse;
            public int is_show;
            /**
             * picture holds text while picture_id holds a separate int, and nothing keeps the two
             * in step.
             */
            public String picture;
            public int id;
            public int picture_id;
            public String add_time;
            public int cate_id;
            public int is_top;
            public String edit_time;
            public int company_id;

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public int getStatus() {
                return status;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getSort() {
                return sort;
            }

            public int getType() {
                return type;
            }

            public int getBrowse() {
                return browse;
            }

            public int getIs_show() {
                return is_show;
            }

            public String getPicture() {
                return picture;
            }

            public int getId() {
                return id;
            }

            public int getPicture_id() {
                return picture_id;
            }

            public String getAdd_time() {
                return add_time;
            }

            public int getCate_id() {
                return cate_id;
            }

            public int getIs_top() {
                return is_top;
            }

            public String getEdit_time() {
                return edit_time;
            }

            public int getCompany_id() {
                return company_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setBrowse(int browse) {
                this.browse = browse;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPicture_id(int picture_id) {
                this.picture_id = picture_id;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setCate_id(int cate_id) {
                this.cate_id = cate_id;
            }

            public void setIs_top(int is_top) {
                this.is_top = is_top;
            }

            public void setEdit_time(String edit_time) {
                this.edit_time = edit_time;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
            }
        }
    }
}
