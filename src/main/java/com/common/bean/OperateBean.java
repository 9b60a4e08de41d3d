/*
 * Holds a status code, a message and a DataDTO whose list carries ListDTO entries with names,
 * links, pictures, content, ordering and flag values. Each class implements Serializable, so a
 * whole OperateBean, with its list and entries, can go through Java object serialization as one
 * graph. Fields are public and also have getters and setters. Both routes read and write the same
 * storage, and no accessor checks or transforms anything.
 */
package com.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime computes one from
 * each class's structure. Adding, removing or retyping a field changes that value and stops
 * earlier serialized forms from being read back.
 */
public class OperateBean implements Serializable {

    public int code;
    public String msg;
    public DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * This class must stay Serializable. When data is non-null, serializing the outer bean also
     * writes this object, and a non-serializable class here would make that write throw
     * NotSerializableException.
     */
    public static class DataDTO implements Serializable {
        public int count;
        /**
         * The element type is Serializable, but whether the list itself can be serialized depends
         * on the List implementation that is stored.
         */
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

        public static class ListDTO implements Serializable {
            public int id;
            public String name;
            public String url;
            public String picture;
            public String title;
            public int cate_id;
            public int company_id;
            /**
             * sort, type, browse, is_show and is_top are plain ints. A missing value reads as 0,
             * and nothing here limits their range.
             */
            public int sort;
            public int type;
            public int browse;
            public int is_show;
            public int is_top;
            public String content;
            public int picture_id;
            /**
             * add_time and edit_time stay as text, and no date parsing or ordering happens in this
             * class.
             */
            public String add_time;
            public String edit_time;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getPicture() {
                return picture;
            }

            public String getTitle() {
                return title;
            }

            public int getCate_id() {
                return cate_id;
            }

            public int getCompany_id() {
                return company_id;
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

            public int getIs_top() {
                return is_top;
            }

            public String getContent() {
                return content;
            }

            public int getPicture_id() {
                return picture_id;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getEdit_time() {
                return edit_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCate_id(int cate_id) {
                this.cate_id = cate_id;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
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

            public void setIs_top(int is_top) {
                this.is_top = is_top;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setPicture_id(int picture_id) {
                this.picture_id = picture_id;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setEdit_time(String edit_time) {
                this.edit_time = edit_time;
            }
        }
    }
}
