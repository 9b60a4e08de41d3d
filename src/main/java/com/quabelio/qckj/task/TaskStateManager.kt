package com.quabelio.qckj.task

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current task state for the screens that follow it.
 */
object TaskStateManager {
    val instance: TaskStateManager get() = this

    private val state = MutableStateFlow<TaskState>(TaskState.Idle)
    val stateFlow: StateFlow<TaskState> = state

    /**
     * True while the task screen is in front and wants the states.
     */
    @JvmStatic
    var rewardShowing: Boolean = false

    @JvmStatic
    fun updateState(newState: TaskState) {
        state.value = newState
    }
}
