/*
 * Immutable value holding one question's id, group id, text and an answer.
 */
package org.kp.mdk.kpconsumerauth.model

data class SecretQuestionsAnswerBody(
    val questionId: String,
    val groupId: String,
    val text: String,
    val answer: String
)
