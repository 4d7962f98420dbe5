package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

import json.q_2

import org.kp.mdk.kpconsumerauth.util.LocaleUtils

/**
 * @exclude
 */
class SecretQuestion : Serializable {
    var questionId: String? = null
    var groupId: String? = null
    var questionText: String? = null
    var answerText: String? = null

    /**
     * answerText is never set here, so it stays null after parsing.
     */
    fun parseJSON(question: q_2) {
        this.questionId = question.i(JsonMap.QUESTION_ID).g()
        this.groupId = question.i(JsonMap.GROUP_ID).g()
        with(LocaleUtils) {
            // Only "en" and "es" set questionText; any other app language leaves it unchanged,
            // which is null on a fresh instance.
            when {
                appLanguage == "en" -> this@SecretQuestion.questionText =
                    question.i(JsonMap.QUESTION_TEXT).g()
                appLanguage == "es" -> this@SecretQuestion.questionText =
                    question.i(JsonMap.QUESTION_TEXT_SPANISH).g()
            }
        }
    }

    interface JsonMap {
        companion object {
            val QUESTION_ID = "questionId"
            val GROUP_ID = "groupId"
            val QUESTION_TEXT = "text"
            val ANSWER_TEXT = "answer"
            val QUESTION_TEXT_SPANISH = "textSp"
            val SECRET_QUESTIONS = "secretQuestions"
        }
    }
}
