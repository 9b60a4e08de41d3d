/*
 * Gson maps a JSON object into a list of question entries and a top-level integer white_answer
 * value. Each entry holds four answer texts plus level, ordering, status and type fields, all
 * mutable.
 */
package com.common.bean

import com.google.gson.annotations.SerializedName

/**
 * The list is nullable, so callers must handle a missing or null list.
 */
data class TopicsBean(
    @SerializedName("list")
    var list: List<TopicBean>?,
    @SerializedName("white_answer")
    var whiteAnswer: Int = 0,
) {
    /**
     * Here whiteAnswer is a string, unlike the integer of the same JSON name on the outer class.
     */
    data class TopicBean(
        @SerializedName("answer_a")
        var answerA: String?,
        @SerializedName("answer_b")
        var answerB: String?,
        @SerializedName("answer_c")
        var answerC: String?,
        @SerializedName("answer_d")
        var answerD: String?,
        @SerializedName("create_at")
        var createAt: String?,
        @SerializedName("current_level")
        var currentLevel: String?,
        @SerializedName("id")
        var id: String?,
        @SerializedName("is_white")
        var isWhite: Int = 0,
        @SerializedName("next_level")
        var nextLevel: String?,
        @SerializedName("question_id")
        var questionId: String?,
        @SerializedName("sort")
        var sort: Int?,
        @SerializedName("status")
        var status: Int?,
        @SerializedName("topic_content")
        var topicContent: String?,
        @SerializedName("topic_level")
        var topicLevel: String?,
        @SerializedName("topic_times")
        var topicTimes: Int?,
        @SerializedName("type")
        var type: Int?,
        @SerializedName("white_answer")
        var whiteAnswer: String?,
    )
}
