package app.identity;

/** A request that PollTask asks again each time it runs. */
public interface RewardVideoRequest {
    void poll();
}
