/*
 * Parses, during construction, a JSON object whose keys are the set numbers "1", "2" and so on
 * into SecretQuestionSets. Each set gets its key as seqNo.
 */
package org.kp.mdk.kpconsumerauth.model

import com.google.gson.JsonParser

/**
 * @exclude
 */
class SecretQuestionsListResult(json: String) {
    private var mQuestions: MutableList<SecretQuestionSet>? = ArrayList()

    init {
        parseJSON(json)
    }

    fun getQuestions(): MutableList<SecretQuestionSet>? = mQuestions

    fun parseJSON(json: String) {
        val questions = JsonParser.parseString(json)
        val questionsResponseMap = questions.asJsonObject
        mQuestions = ArrayList()
        for (i in 1..MAX_ENTRIES) {
            val questionSet =
                questionsResponseMap.get(i.toString()) ?: return
            val secretQuestionSetInstance = SecretQuestionSet()
            secretQuestionSetInstance.seqNo = i
            secretQuestionSetInstance.parseJSON(questionSet.asJsonArray)
            mQuestions?.add(secretQuestionSetInstance)
        }
    }

    companion object {
        private val TAG = SecretQuestionsListResult::class.java.name
        private val MAX_ENTRIES = 10
    }
}
