/*
 * Names the interrupts that can be skipped and maps each one, one to one by name, onto
 * InterruptType.
 */
package org.kp.mdk.kpconsumerauth.interrupt

enum class SkippedInterrupt {
    EMAIL_MISMATCH,
    STAY_IN_TOUCH,
    TNC_NOT_ACCEPTED,
    TNC_MUST_ACCEPT_NEW_VERSION,
    TNC_365,
    BREACH_NOTICE,
    SECRET_QUESTIONS;

    companion object {
        /**
         * The when is exhaustive, so a new constant will not compile until it is given a mapping.
         */
        private fun convertToInterruptType(interrupt: SkippedInterrupt): InterruptType =
            when (interrupt) {
                EMAIL_MISMATCH -> InterruptType.EMAIL_MISMATCH
                STAY_IN_TOUCH -> InterruptType.STAY_IN_TOUCH
                TNC_NOT_ACCEPTED -> InterruptType.TNC_NOT_ACCEPTED
                TNC_MUST_ACCEPT_NEW_VERSION -> InterruptType.TNC_MUST_ACCEPT_NEW_VERSION
                TNC_365 -> InterruptType.TNC_365
                BREACH_NOTICE -> InterruptType.BREACH_NOTICE
                SECRET_QUESTIONS -> InterruptType.SECRET_QUESTIONS
            }

        /**
         * Keeps input order and duplicates, and an empty list gives an empty list; for example,
         * [TNC_365, TNC_365] gives two TNC_365 entries.
         */
        internal fun convertToInterruptTypeList(skippedList: List<SkippedInterrupt>): List<InterruptType> {
            val interruptTypeList = mutableListOf<InterruptType>()
            skippedList.forEach {
                interruptTypeList.add(convertToInterruptType(it))
            }
            return interruptTypeList
        }
    }
}
