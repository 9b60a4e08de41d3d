/*
 * Runnable that performs one poll of the given RewardVideoRequest when run, e.g. on an executor.
 */
package app.identity;

final class PollTask implements Runnable {

    public final RewardVideoRequest rvr;

    public PollTask(final RewardVideoRequest cf) {
        rvr = cf;
    }

    @Override
    public void run() {
       rvr.poll();
    }
}
