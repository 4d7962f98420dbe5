package org.kp.mdk.kpconsumerauth.model.error

/**
 * Constant names are matched against incoming strings ignoring case, so renaming a constant
 * changes which strings are recognised.
 */
enum class BusinessErrorCode {
    ACCOUNT_LOCKED,
    INVALID_MEMBERSHIP_STATUS,
    UNM,
    INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED,
    POTENTIAL_FRAUD,
    EPICMISMATCH,
    MRN_SWAP,
    INVALID_ACTIVATION_STATUS,
    DECEASED,
    MEMBERSHIP_TERMINATED,
    PASSWORD_EXPIRED,
    ACCESS_DENIED,
    PENDADDR,
    PENDADDRCHG,
    PENDMAILOOB,
    MAILPROB,
    PENDMETHOD,
    PENDKBA,
    MYCHARTACCTEXISTS,
    PENDOTP,
    KPL,
    UR,
    DATAPROB,
    INACTMRN,
    SQ,
    UNKNOWN,
    WA,
    BOTH,
    WAMSG,
    CAFH,
    PEM;


    companion object {
        fun enumContains(list: List<String>?): Boolean {
            list?.let {
                return BusinessErrorCode.values().map { it }.intersect(it).isNotEmpty()
            }
            return false
        }

        /**
         * Never throws, because first() runs only after enumContains has found a match. Examples:
         * "pendaddr" gives PENDADDR, "OOB" or "pw" give ACCOUNT_LOCKED, and anything else gives
         * UNKNOWN.
         */
        fun getEnum(disabledReasonCode: kotlin.String): BusinessErrorCode {
            return when {
               enumContains(disabledReasonCode) -> {
                    // the name check ignores case, so look the constant up the same way
                    BusinessErrorCode.values().first { it.name.equals(disabledReasonCode, true) }
                }
               disabledReasonCode.equals("oob", true) || disabledReasonCode.equals("pw", true) -> {
                    BusinessErrorCode.ACCOUNT_LOCKED
               }
               else -> {
                    BusinessErrorCode.UNKNOWN
               }
            }
        }

        /**
         * A null value matches nothing and returns false.
         */
        fun enumContains(value: String?): Boolean {
            for (e in values()) if (e.name.equals(value, true)) return true
            return false
        }
    }

}
