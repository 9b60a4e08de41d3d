/*
 * Holds a code/msg/data response whose JSON keys are pinned with Gson's @SerializedName, so Java
 * field names can change without changing the wire format. DataDTO maps snake_case keys such as
 * team_count onto camelCase fields. Boxed Integer fields stay null when Gson finds no key, so
 * unboxing getCode() or getTeamCount() into an int throws NullPointerException in that case.
 */
package com.common.bean;

import com.google.gson.annotations.SerializedName;

public class EquityBean {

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
         * Most values here are Strings, even counts such as need_count, so callers must parse them
         * before comparing numerically; only teamCount is a numeric type.
         */
        @SerializedName("invite_reward_times")
        public String inviteRewardTimes;
        @SerializedName("need_count")
        public String needCount;
        @SerializedName("next_level")
        public String nextLevel;
        @SerializedName("rate")
        public String rate;
        @SerializedName("team")
        public String team;
        /**
         * The one numeric field in DataDTO; it is null, not 0, when the key is missing.
         */
        @SerializedName("team_count")
        public Integer teamCount;
        @SerializedName("team_level")
        public String teamLevel;

        public String getInviteRewardTimes() {
            return inviteRewardTimes;
        }

        public String getNeedCount() {
            return needCount;
        }

        public String getNextLevel() {
            return nextLevel;
        }

        public String getRate() {
            return rate;
        }

        public String getTeam() {
            return team;
        }

        public Integer getTeamCount() {
            return teamCount;
        }

        public String getTeamLevel() {
            return teamLevel;
        }

        public void setInviteRewardTimes(String inviteRewardTimes) {
            this.inviteRewardTimes = inviteRewardTimes;
        }

        public void setNeedCount(String needCount) {
            this.needCount = needCount;
        }

        public void setNextLevel(String nextLevel) {
            this.nextLevel = nextLevel;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public void setTeamCount(Integer teamCount) {
            this.teamCount = teamCount;
        }

        public void setTeamLevel(String teamLevel) {
            this.teamLevel = teamLevel;
        }
    }
}
