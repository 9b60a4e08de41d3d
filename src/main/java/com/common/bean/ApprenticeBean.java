/*
 * Models a paged list response as a three-level tree: the outer object carries code, msg and a
 * DataDTO, DataDTO holds a count and a list of ListDTO rows, and each row links to one UserDTO.
 * Every field is public and every accessor only reads or writes its field, so callers may use
 * either path and nothing is checked or copied. The list reference is stored as given, so a caller
 * that changes the returned list changes this bean too. Primitive int fields read 0 when never
 * set, while String, Object and List fields read null.
 */
package com.common.bean;

import java.util.List;

public class ApprenticeBean {

    /**
     * Primitive int, so it reads 0 when never assigned, and a missing code cannot be told apart
     * from a real 0.
     */
    public int code;
    /**
     * Null until set, so callers that reach data.list must check both links before iterating.
     */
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
     * Nothing ties count to list.size(): with count 25 and a list of 10 rows, both getters simply
     * return what was stored.
     */
    public static class DataDTO {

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
         * One row; user_id and parent_id are stored apart from user.id, so nothing keeps them
         * consistent, and all six int fields default to 0.
         */
        public static class ListDTO {

            public UserDTO user;
            public int user_id;
            public int parent_id;
            public int levels;
            /**
             * price and price_new are plain ints with no unit or range check; negative values pass
             * through, and callers' arithmetic on them is not guarded against overflow.
             */
            public int price;
            public int price_new;

            public UserDTO getUser() {
                return user;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public int getLevels() {
                return levels;
            }

            public int getPrice() {
                return price;
            }

            public int getPrice_new() {
                return price_new;
            }

            public void setUser(UserDTO user) {
                this.user = user;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public void setLevels(int levels) {
                this.levels = levels;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPrice_new(int price_new) {
                this.price_new = price_new;
            }

            public static class UserDTO {

                public int id;
                public String username;
                public int head_file_id;
                public String mobile;
                public String nickname;
                public String wechat;
                /**
                 * wechat_id and picture are typed Object, so their runtime class depends on
                 * whatever filled them; check with instanceof before casting.
                 */
                public Object wechat_id;
                public int team_level;
                /**
                 * add_time is kept as raw text, not parsed into a date, so sorting or comparing by
                 * time needs parsing by the caller.
                 */
                public String add_time;
                public String user_code;
                public Object picture;
                public int cert_id;

                public int getId() {
                    return id;
                }

                public int getHead_file_id() {
                    return head_file_id;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getWechat() {
                    return wechat;
                }

                public Object getWechat_id() {
                    return wechat_id;
                }

                public int getTeam_level() {
                    return team_level;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public String getUser_code() {
                    return user_code;
                }

                public Object getPicture() {
                    return picture;
                }

                public int getCert_id() {
                    return cert_id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setHead_file_id(int head_file_id) {
                    this.head_file_id = head_file_id;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setWechat(String wechat) {
                    this.wechat = wechat;
                }

                public void setWechat_id(Object wechat_id) {
                    this.wechat_id = wechat_id;
                }

                public void setTeam_level(int team_level) {
                    this.team_level = team_level;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }

                public void setUser_code(String user_code) {
                    this.user_code = user_code;
                }

                public void setPicture(Object picture) {
                    this.picture = picture;
                }

                public void setCert_id(int cert_id) {
                    this.cert_id = cert_id;
                }

                /**
                 * These two accessors sit after the others but behave the same, reading and
                 * writing the public username field directly.
                 */
                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
