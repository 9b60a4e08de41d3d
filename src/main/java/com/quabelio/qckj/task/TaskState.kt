package com.quabelio.qckj.task

/**
 * Steps of one task run on the task wheel: start pop, rewarded video, reward and close.
 */
sealed class TaskState {
    /** No task is running; the interstitial timer may show ads. */
    object Idle : TaskState()

    /** The server is being asked whether the task may run. */
    object Checking : TaskState()

    /** The check is over. */
    object Done : TaskState()

    /** A task was started at [time] (ms): the start pop shows its countdown. */
    data class StartTask(val time: Long) : TaskState()

    /** The rewarded video is being loaded. */
    object Loading : TaskState()

    /** The rewarded video is on screen. */
    object Shown : TaskState()

    /** The video granted its reward. */
    object RewardEarned : TaskState()

    /** The video closed; [hasReward] tells whether it granted its reward. */
    data class RewardClose(val hasReward: Boolean) : TaskState()

    /** The task is done and the next one waits. */
    object Paused : TaskState()

    override fun toString(): String = javaClass.simpleName
}
