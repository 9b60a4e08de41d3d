package ads

import com.common.App
import com.quabelio.qckj.task.RewardJwAdHelper
import com.quabelio.qckj.task.TaskState
import com.quabelio.qckj.task.TaskStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/** The task wheel's rewarded video runs through RewardJwAdHelper to the reward and the close. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RewardTaskTest {
    @Test
    fun rewardedVideoReachesRewardEarnedAndClose() {
        AdTestSupport.startAds()
        val (activity, _) = AdTestSupport.activityWithContainer()
        val states = mutableListOf<TaskState>()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { TaskStateManager.stateFlow.collect { states.add(it) } }

        RewardJwAdHelper.startRewardAd(activity)
        AdTestSupport.idle(Duration.ofSeconds(3))
        job.cancel()

        assertEquals(
            listOf(TaskState.Idle, TaskState.Shown, TaskState.RewardEarned, TaskState.RewardClose(true)),
            states
        )
    }
}
