package com.quabelio.qckj.task

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the current [TaskState] of the task wheel; screens collect [stateFlow].
 */
object TaskStateManager {
    private val state = MutableStateFlow<TaskState>(TaskState.Idle)

    val stateFlow: StateFlow<TaskState> = state.asStateFlow()

    /**
     * True while the task wheel tab is the screen that reacts to task states. The short video
     * screen clears it, so its boost video does not count as a task run.
     */
    @JvmStatic
    var rewardShowing: Boolean = false

    @JvmStatic
    fun updateState(newState: TaskState) {
        state.value = newState
    }
}
