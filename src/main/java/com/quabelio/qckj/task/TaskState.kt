package com.quabelio.qckj.task

/**
 * The steps of a wheel task: Idle -> StartTask -> Loading (rewarded video requested) -> Shown -> RewardEarned ->
 * RewardClose(hasReward); Checking/Done frame the server check, Paused stops a running task.
 */
sealed class TaskState {
    object Idle : TaskState()
    object Checking : TaskState()
    object Done : TaskState()
    data class StartTask(val time: Long) : TaskState()
    object Loading : TaskState() {
        val instance: Loading get() = this
    }
    object Shown : TaskState()
    object RewardEarned : TaskState()
    data class RewardClose(val hasReward: Boolean) : TaskState()
    object Paused : TaskState()

    override fun toString(): String = javaClass.simpleName
}
