/*
 * Base FrameLayout for answer views. It holds optional callbacks for the answer result, the reward
 * dialog, loading the next question and reporting, and has empty reset and prepare hooks that
 * subclasses can override.
 */
package com.quabelio.qckj.guessmusic.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.common.bean.TopicsBean

open class BaseAnswerViewGroup(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    //控制答案结果
    open var toastCallback: ((Boolean) -> Unit)? = null

    //领取奖励弹窗
    open var showRewardCallback: (() -> Unit)? = null

    //加载下一题
    open var loadNextCallback: (() -> Unit)? = null

    //统计上报
    open var reportSubAnswerCallback: ((TopicsBean.TopicBean, String) -> Unit)? = null

    open fun reset() {}
    open fun prepare() {}
}
