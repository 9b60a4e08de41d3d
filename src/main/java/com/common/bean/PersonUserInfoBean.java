/*
 * Holds one user record inside a code-and-message envelope. DataBean stores identity, contact,
 * team, coin, balance and account fields exactly as set, and every accessor is a direct field read
 * or write. Nothing is computed, validated or linked between fields, so related values such as the
 * several coin and balance fields may disagree; only the code that fills the bean controls them.
 * Unset ints read as 0 and unset references as null, and getData returns null until setData is
 * called.
 */
package com.common.bean;

public class PersonUserInfoBean {

    /**
     * A plain int status with no separate presence flag, so a caller cannot tell a missing code
     * from a 0.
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
     * Static, so it can be built on its own. Every field is private and reachable only through its
     * get/set pair, whose names mirror the underscore spelling of the fields.
     */
    public static class DataBean {

        /**
         * Ids such as id, company_id, head_file_id, cert_id, tjr_id and app_id are ints. A value
         * beyond Integer.MAX_VALUE cannot be held, and 0 is also what an unset id reads as.
         */
        private int id;
        private int company_id;
        private String user_code;
        private String username;
        private String mobile;
        private String nickname;
        private int status;
        /**
         * add_time is text, not a date type, so comparing or formatting it is left to the caller.
         */
        private String add_time;
        private String team_code;
        private int team_level;
        private String avatars;
        /**
         * These coin counters are ints, while allcoins, node_coins and node_price just below are
         * Strings. Code that sums them must parse the text fields first, and nothing here keeps
         * allcoins equal to any sum of the int counters.
         */
        private int bag_coins;
        private int unclaimed_bag_coins;
        private int unclaimed_coins;
        private int promotion_coins;
        private int coins;
        private String allcoins;
        private String node_coins;
        private String node_price;
        /**
         * Typed Object, as are last_frozen_app_id, qq, qrcode and valid_time, so any value set is
         * returned as is. Callers must check for null and the runtime type before casting.
         */
        private Object last_frozen_time;
        private Object last_frozen_app_id;
        private String remark;
        private String oaid;
        private String regist_ip;
        /**
         * wechat_id, wechat, openid, unionid and app_openid are separate Strings, and no relation
         * between them is enforced.
         */
        private String wechat_id;
        private Object qq;
        private String wechat;
        private Object qrcode;
        private String openid;
        private String unionid;
        private Object valid_time;
        private int head_file_id;
        private int cert_id;
        /**
         * is_white and white_num are ints stored independently, and no rule here ties one to the
         * other.
         */
        private int is_white;
        /**
         * balance, activity_balance, activity_zhit and n_balance are text. A stored "0.00" and a
         * stored "0" are therefore different strings, so compare them numerically after parsing.
         */
        private String balance;
        private String activity_balance;
        private String activity_zhit;
        private String app_openid;
        private int tjr_id;
        private int game_type;
        private int white_num;
        private int app_id;
        private String n_balance;
        private String promotion_time;

        public int getId() {
            return id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public String getUser_code() {
            return user_code;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public int getStatus() {
            return status;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getTeam_code() {
            return team_code;
        }

        public int getTeam_level() {
            return team_level;
        }

        public String getAvatars() {
            return avatars;
        }

        /**
         * Returns the int counter directly. Nothing clamps it, so a negative value set earlier
         * comes back negative.
         */
        public int getBag_coins() {
            return bag_coins;
        }

        public int getUnclaimed_bag_coins() {
            return unclaimed_bag_coins;
        }

        public int getUnclaimed_coins() {
            return unclaimed_coins;
        }

        public int getPromotion_coins() {
            return promotion_coins;
        }

        public int getCoins() {
            return coins;
        }

        public String getAllcoins() {
            return allcoins;
        }

        public String getNode_coins() {
            return node_coins;
        }

        public String getNode_price() {
            return node_price;
        }

        /**
         * Returns the raw Object that was set, with no conversion to a time type.
         */
        public Object getLast_frozen_time() {
            return last_frozen_time;
        }

        public Object getLast_frozen_app_id() {
            return last_frozen_app_id;
        }

        public String getRemark() {
            return remark;
        }

        public String getOaid() {
            return oaid;
        }

        /**
         * regist_ip is kept as an unparsed String, so no address format is checked.
         */
        public String getRegist_ip() {
            return regist_ip;
        }

        public String getWechat_id() {
            return wechat_id;
        }

        public Object getQq() {
            return qq;
        }

        public String getWechat() {
            return wechat;
        }

        public Object getQrcode() {
            return qrcode;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }

        /**
         * The same Object pass-through as the other untyped fields; it is null until set.
         */
        public Object getValid_time() {
            return valid_time;
        }

        public int getHead_file_id() {
            return head_file_id;
        }

        public int getCert_id() {
            return cert_id;
        }

        /**
         * Returns the stored int unchanged. Any meaning given to particular values lives outside
         * this class.
         */
        public int getIs_white() {
            return is_white;
        }

        public String getBalance() {
            return balance;
        }

        public String getActivity_balance() {
            return activity_balance;
        }

        public String getActivity_zhit() {
            return activity_zhit;
        }

        public String getApp_openid() {
            return app_openid;
        }

        public int getTjr_id() {
            return tjr_id;
        }

        public int getGame_type() {
            return game_type;
        }

        public int getWhite_num() {
            return white_num;
        }

        public int getApp_id() {
            return app_id;
        }

        /**
         * Returns n_balance exactly as stored, with no rounding or formatting applied.
         */
        public String getN_balance() {
            return n_balance;
        }

        public String getPromotion_time() {
            return promotion_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setTeam_code(String team_code) {
            this.team_code = team_code;
        }

        public void setTeam_level(int team_level) {
            this.team_level = team_level;
        }

        public void setAvatars(String avatars) {
            this.avatars = avatars;
        }

        public void setBag_coins(int bag_coins) {
            this.bag_coins = bag_coins;
        }

        public void setUnclaimed_bag_coins(int unclaimed_bag_coins) {
            this.unclaimed_bag_coins = unclaimed_bag_coins;
        }

        public void setUnclaimed_coins(int unclaimed_coins) {
            this.unclaimed_coins = unclaimed_coins;
        }

        public void setPromotion_coins(int promotion_coins) {
            this.promotion_coins = promotion_coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public void setAllcoins(String allcoins) {
            this.allcoins = allcoins;
        }

        public void setNode_coins(String node_coins) {
            this.node_coins = node_coins;
        }

        public void setNode_price(String node_price) {
            this.node_price = node_price;
        }

        /**
         * Accepts any Object, including null, and stores it without checking it.
         */
        public void setLast_frozen_time(Object last_frozen_time) {
            this.last_frozen_time = last_frozen_time;
        }

        public void setLast_frozen_app_id(Object last_frozen_app_id) {
            this.last_frozen_app_id = last_frozen_app_id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public void setRegist_ip(String regist_ip) {
            this.regist_ip = regist_ip;
        }

        public void setWechat_id(String wechat_id) {
            this.wechat_id = wechat_id;
        }

        public void setQq(Object qq) {
            this.qq = qq;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setQrcode(Object qrcode) {
            this.qrcode = qrcode;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public void setValid_time(Object valid_time) {
            this.valid_time = valid_time;
        }

        public void setHead_file_id(int head_file_id) {
            this.head_file_id = head_file_id;
        }

        public void setCert_id(int cert_id) {
            this.cert_id = cert_id;
        }

        public void setIs_white(int is_white) {
            this.is_white = is_white;
        }

        /**
         * Stores the text as given. An empty string and null are both accepted and stay distinct.
         */
        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setActivity_balance(String activity_balance) {
            this.activity_balance = activity_balance;
        }

        public void setActivity_zhit(String activity_zhit) {
            this.activity_zhit = activity_zhit;
        }

        public void setApp_openid(String app_openid) {
            this.app_openid = app_openid;
        }

        public void setTjr_id(int tjr_id) {
            this.tjr_id = tjr_id;
        }

        public void setGame_type(int game_type) {
            this.game_type = game_type;
        }

        public void setWhite_num(int white_num) {
            this.white_num = white_num;
        }

        public void setApp_id(int app_id) {
            this.app_id = app_id;
        }

        public void setN_balance(String n_balance) {
            this.n_balance = n_balance;
        }

        /**
         * Like add_time, promotion_time is stored as plain text.
         */
        public void setPromotion_time(String promotion_time) {
            this.promotion_time = promotion_time;
        }
    }
}
