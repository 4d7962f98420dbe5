/*
 * Holds one secret question read from a Gson JsonObject: its id, its group id and a text picked by
 * the app language. parseJSON never fills answerText, so that field is left for callers.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

import com.google.gson.JsonObject

import org.kp.mdk.kpconsumerauth.util.LocaleUtils

/**
 * @exclude
 */
class SecretQuestion : Serializable {
    var questionId: String? = null
    var groupId: String? = null
    var questionText: String? = null
    var answerText: String? = null

    fun parseJSON(question: JsonObject) {
        // For an absent key, get returns null and the following .asString fails, so parsing needs
        // questionId, groupId and the matching text key to be present.
        this.questionId = question.get(JsonMap.QUESTION_ID).asString
        this.groupId = question.get(JsonMap.GROUP_ID).asString
        with(LocaleUtils) {
            // For a language other than en or es, questionText keeps its previous value, which is
            // null on a fresh instance.
            when {
                getAppLanguage() == "en" -> this@SecretQuestion.questionText =
                    question.get(JsonMap.QUESTION_TEXT).asString
                getAppLanguage() == "es" -> this@SecretQuestion.questionText =
                    question.get(JsonMap.QUESTION_TEXT_SPANISH).asString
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
