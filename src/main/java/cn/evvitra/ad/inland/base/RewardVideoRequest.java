package cn.evvitra.ad.inland.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reward video request: the slot, the user to reward and the reward, sent as JSON.
 */
public class RewardVideoRequest {
    private final String slotId;
    private final String userId;
    private final String rewardName;
    private final int rewardAmount;

    public RewardVideoRequest(String slotId, String userId, String rewardName, int rewardAmount) {
        this.slotId = slotId;
        this.userId = userId;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public String getRequestData() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("slotId", slotId);
        json.put("userId", userId);
        json.put("rewardName", rewardName);
        json.put("rewardAmount", rewardAmount);
        return json.toString();
    }
}
