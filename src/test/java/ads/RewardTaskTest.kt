package ads

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.TestBackend
import cn.pelvano.clsz.R
import com.common.utils.user.UserControl
import com.quabelio.qckj.MainActivity
import com.quabelio.qckj.fragment.TaskManagerFragment
import com.quabelio.qckj.login.LoginActivity
import com.quabelio.qckj.login.LoginPhoneActivity
import com.quabelio.qckj.pop.PopFinishTask
import com.quabelio.qckj.pop.PopStartTask
import com.quabelio.qckj.task.PopTaskIncrease
import com.quabelio.qckj.task.PopTaskRewardFail
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.quabelio.qckj.task.TaskState
import com.quabelio.qckj.task.TaskStateManager
import java.time.Duration

/**
 * The task wheel after a phone sign-in: a task row opens PopStartTask, its button plays the rewarded video, and
 * the server's answer to api/wheel/turntable_new decides the popup that follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class RewardTaskTest {
    private val host = AppHost(false)
    private lateinit var user: BackendServer.User

    /** Starts the app (agreement, splash ads start the ad SDK), signs in by phone and returns the wheel tab. */
    private fun wheel(): TaskManagerFragment {
        // the task state lives in a process-wide object: each test starts from a new process's Idle
        TaskStateManager.updateState(TaskState.Idle)
        user = TestBackend.server.userByMobile("13800000001")
        user.tasksDoneToday = 0
        UserControl.saveToken("")
        host.start()
        // the agreement is asked on the first start of the process only
        runUntil { agreement() != null || host.front() is LoginActivity }
        agreement()?.performClick()
        runUntil { host.front() is LoginActivity }
        (host.front() as LoginActivity).binding.e.performLongClick()
        runUntil { host.front() is LoginPhoneActivity }
        val login = host.front() as LoginPhoneActivity
        login.binding.phoneEt.setText("13800000001")
        login.binding.codeEt.setText("123456")
        login.binding.btnLogin.performClick()
        runUntil { host.front() is MainActivity }
        val main = host.front() as MainActivity
        val wheel = main.supportFragmentManager.fragments.first { it is TaskManagerFragment } as TaskManagerFragment
        runUntil { wheel.binding.rvTasks.childCount > 0 }
        return wheel
    }

    /** Taps the current task row, waits out PopStartTask's countdown and taps its start button. */
    private fun playTask(wheel: TaskManagerFragment) {
        wheel.binding.rvTasks.getChildAt(wheel.currentPosition).findViewById<View>(R.id.btn_start).performClick()
        runUntil { shown<PopStartTask>()?.findViewById<View>(R.id.btnStart)?.visibility == View.VISIBLE }
        shown<PopStartTask>()!!.findViewById<View>(R.id.btnStart).performClick()
    }

    private fun agreement(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.tv_ok)

    /** The popup of the type among the showing dialogs (the main screen's announcement may show over it). */
    private inline fun <reified T : View> shown(): T? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .asReversed().firstNotNullOfOrNull { dialog -> dialog.window?.decorView?.let { find(it, T::class.java) } }

    private fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            host.run(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun videoTaskRaisesCoinsAndShowsReward() {
        val wheel = wheel()
        val coins = user.coins
        playTask(wheel)
        runUntil { shown<PopTaskIncrease>() != null }
        assertTrue(user.coins > coins)
        assertEquals(1, user.taskStatus.count { it == 1 })
        assertEquals("剩余 ${user.taskStatus.count { it == 0 }} 个任务",
            shown<PopTaskIncrease>()!!.findViewById<TextView>(R.id.tvCount).text.toString())
    }

    @Test
    fun lowWeightAnswerShowsRewardFail() {
        val wheel = wheel()
        user.tasksDoneToday = BackendServer.TASKS_PER_DAY
        val coins = user.coins
        playTask(wheel)
        runUntil { shown<PopTaskRewardFail>() != null }
        assertEquals("权重过低，请先去提升奖励", shown<PopTaskRewardFail>()!!.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(coins, user.coins)
    }

    @Test
    fun finishedRoundShowsFinishTask() {
        val wheel = wheel()
        user.taskStatus.replaceAll { 1 }
        wheel.binding.tvStart.performClick()
        runUntil { shown<PopFinishTask>() != null }
    }
}
