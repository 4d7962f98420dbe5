/*
 * Groups the secret questions of one numbered set, built from a JsonArray of question objects.
 * Equality and ordering use sequenceNo alone.
 */
package org.kp.mdk.kpconsumerauth.model

import com.google.gson.JsonArray

/**
 * @exclude
 */
class SecretQuestionSet : Comparable<SecretQuestionSet> {
    var sequenceNo: Int = 0
        private set
    /**
     * Starts at -1; nothing here changes it or bounds it to the list size.
     */
    var selectedIndex = -1

    var seqNo: Int
        get() = this.sequenceNo
        set(sequenceNo) {
            this.sequenceNo = sequenceNo
        }

    private var mQuestions: MutableList<SecretQuestion>? = ArrayList()

    val questionSet: MutableList<SecretQuestion>?
        get() = mQuestions

    override fun equals(other: Any?): Boolean =
        other != null && other is SecretQuestionSet && sequenceNo == other.sequenceNo

    /**
     * Every instance returns the same hash code. Sets that are equal by sequenceNo hash alike, but
     * hash-based collections fall back to scanning.
     */
    override fun hashCode(): Int = SecretQuestionSet::class.java.hashCode()

    fun parseJSON(questions: JsonArray) {
        // Any earlier list is replaced, so a second parseJSON call keeps only the second array's
        // questions.
        this.mQuestions = ArrayList()
        val questionJSONArray = questions.asList()
        for (i in questionJSONArray.indices) {
            val questionJSON = questionJSONArray[i]
            val mSecretQuestion = SecretQuestion()
            mSecretQuestion.parseJSON(questionJSON.asJsonObject)
            this.mQuestions?.add(mSecretQuestion)
        }
    }

    override fun compareTo(other: SecretQuestionSet): Int {
        return when {
            this.sequenceNo == other.sequenceNo -> 0
            this.sequenceNo > other.sequenceNo -> 1
            else -> -1
        }
    }
}
