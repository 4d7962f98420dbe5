/*
 * Builds BusinessError exceptions that pair a business error code with a localized title and
 * description read from Android string resources. Callers go through getBusinessErrorWith, passing
 * either a raw code string, which is converted with BusinessErrorCode.getEnum, or the enum itself.
 * The enum overload picks texts per code and hands ACCOUNT_LOCKED and INVALID_ACTIVATION_STATUS to
 * private helpers that read a second code, the disabled reason or the activation status. Those
 * helpers return null when their second code is null, the only path by which a null result comes
 * back.
 */
package org.kp.mdk.kpconsumerauth.model.error

import android.content.Context
import org.kp.mdk.kpconsumerauth.R

/**
 * Title and description live in the Error base; codes such as PEM and CAFH leave both null, so
 * callers must handle missing text.
 */
class BusinessError(errCode: BusinessErrorCode, title: String? = null, errorDescription: String? = null): Error(title, errorDescription) {
    /**
     * Holds the constructor's code as a var, so it can be reassigned after the texts were chosen;
     * the texts do not update with it.
     */
    var errorCode = errCode

/**
 * Factory methods; Context is needed only to resolve the string resources for the chosen title and
 * description.
 */
companion object {
    /**
     * Chooses texts from an activation status string, used when the top-level code is
     * INVALID_ACTIVATION_STATUS.
     */
    private fun getActivationStatusError(context: Context, activationStatus: String?): BusinessError? {
        // A null status skips the block and reaches the return null below, so the caller gets no
        // error object.
        activationStatus?.let {
            // The same string-to-enum conversion the public string overload uses; what it yields
            // for an unrecognised string decides which branch runs.
            val errorCode = BusinessErrorCode.getEnum(it)
            // All ten branches, fallback included, share the problems-signing-in title and differ
            // only in the description.
            return when (errorCode) {
                BusinessErrorCode.PENDMAILOOB -> {
                    BusinessError(errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_pending_mail)
                    )
                }
                BusinessErrorCode.PENDOTP -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_pend_otp_msg)
                    )
                }
                BusinessErrorCode.EPICMISMATCH -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_epic_mismatch)
                    )
                }
                BusinessErrorCode.MAILPROB -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_mail_problem)
                    )
                }
                BusinessErrorCode.MYCHARTACCTEXISTS -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_chart)
                    )
                }
                BusinessErrorCode.PENDADDR -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_address)
                    )
                }
                BusinessErrorCode.PENDADDRCHG -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_address_change)
                    )
                }
                BusinessErrorCode.PENDKBA -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_pending_kba)
                    )
                }
                BusinessErrorCode.PENDMETHOD -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_pending_method)
                    )
                }
                else -> {
                    // Any other status, including codes that belong to other paths such as KPL,
                    // gets the generic activation-address text.
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_address_default)
                    )
                }
            }
        }
        // Reached only when activationStatus was null.
        return null
    }

    /**
     * Chooses texts from a disabled reason code, used when the top-level code is ACCOUNT_LOCKED.
     */
    private fun getDisabledReasonCodeError(context: Context, disabledReasonCode: String?): BusinessError? {
        // The let block runs only for a non-null code; the return inside it leaves the method,
        // skipping the null at the end.
        disabledReasonCode?.let {
            val errorCode = BusinessErrorCode.getEnum(it)
            // Handles five reason codes explicitly; every other non-null value falls into the
            // password/out-of-band locked text.
            return when(errorCode) {
                BusinessErrorCode.KPL -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_account_locked_kpl)
                    )
                }
                BusinessErrorCode.DATAPROB -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_account_locked_data_problem)
                    )
                }
                BusinessErrorCode.INACTMRN -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_account_locked_inactmrn)
                    )
                }
                // SQ reaches here as a reason code; at top level SQ falls to the public method's
                // fallback, which shows the same text.
                BusinessErrorCode.SQ -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_account_locked_sq)
                    )
                }
                // UR is the only reason code here with its own title, the
                // online-account-unavailable one, instead of the problems-signing-in title.
                BusinessErrorCode.UR -> {
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_online_account_unavailable),
                        context.getString(R.string.kpca_error_account_locked_ur)
                    )
                }
                else -> {
                    // Same description that INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED gets in the
                    // public method.
                    BusinessError(
                        errorCode,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_account_locked_pw_oob)
                    )
                }
            }
        }
        // Reached only when disabledReasonCode was null, so an ACCOUNT_LOCKED code without a
        // reason yields null.
        return null
    }
    /**
     * String entry point: converts errorMessage with BusinessErrorCode.getEnum and defers all text
     * selection to the enum overload; the two extra strings are consulted only for ACCOUNT_LOCKED
     * and INVALID_ACTIVATION_STATUS.
     */
    fun getBusinessErrorWith(
        context: Context,
        errorMessage: String,
        activationStatus: String?,
        disabledReasonCode: String?
    ): BusinessError? {
        return getBusinessErrorWith(
            context,
            BusinessErrorCode.getEnum(errorMessage),
            activationStatus,
            disabledReasonCode
        )
    }
    /**
     * Main selection: one branch per known code, each building a BusinessError with resource
     * texts; ACCOUNT_LOCKED and INVALID_ACTIVATION_STATUS instead delegate to the helpers above,
     * which may return null.
     */
    fun getBusinessErrorWith(
        context: Context,
        code: BusinessErrorCode,
        activationStatus: String?,
        disabledReasonCode: String?
    ): BusinessError? {
        return when (code) {
            // Example: ACCOUNT_LOCKED with a disabledReasonCode that maps to KPL yields the KPL
            // locked text; with a null reason the result is null.
            BusinessErrorCode.ACCOUNT_LOCKED -> {
                getDisabledReasonCodeError(context, disabledReasonCode)
            }
            // WA, WAMSG and BOTH each use their own title rather than the shared
            // problems-signing-in title.
            BusinessErrorCode.WA -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_invalid_region_title),
                    context.getString(R.string.kpca_error_invalid_region_description)
                )
            }
            BusinessErrorCode.WAMSG -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_invalid_region_password_title),
                    context.getString(R.string.kpca_error_invalid_region_password_description)
                )
            }
            BusinessErrorCode.BOTH -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_invalid_information_title),
                    context.getString(R.string.kpca_error_invalid_information_description)
                )
            }
            // activationStatus is ignored by every other branch.
            BusinessErrorCode.INVALID_ACTIVATION_STATUS -> {
                getActivationStatusError(context, activationStatus)
            }
            // UNM and MEMBERSHIP_TERMINATED share the features-unavailable title.
            BusinessErrorCode.UNM -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_features_unavailable_title),
                    context.getString(R.string.kpca_error_nonmember_authentication_failed_text)
                )
            }
            // Passes the constant rather than code; inside this branch both are DECEASED, so the
            // result is the same.
            BusinessErrorCode.DECEASED -> {
                BusinessError(
                    BusinessErrorCode.DECEASED,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_deceased)
                )
            }
            // PEM and CAFH carry only the code: title and errorDescription stay null.
            BusinessErrorCode.PEM -> {
                BusinessError(code)
            }
            BusinessErrorCode.CAFH -> {
                BusinessError(code)
            }
            BusinessErrorCode.MEMBERSHIP_TERMINATED -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_features_unavailable_title),
                    context.getString(R.string.kpca_error_membership_terminated)
                )
            }
            BusinessErrorCode.PASSWORD_EXPIRED -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_passsword_expired)
                )
            }
            // Reuses the locked password/out-of-band description that the disabled-reason fallback
            // produces.
            BusinessErrorCode.INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_pw_oob)
                )
            }
            BusinessErrorCode.POTENTIAL_FRAUD -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_potential_fraud)
                )
            }
            BusinessErrorCode.MRN_SWAP -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_mrn_swap)
                )
            }
            // Shares the problems-signing-in title with the OOB_EXPIRED variant but has its own
            // description.
            BusinessErrorCode.INVALID_MEMBERSHIP_STATUS -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_membership_status)
                )
            }
            // From here through PENDOTP the branches repeat the activation-status helper's texts,
            // so a code like PENDKBA gives the same error whether it arrives directly or as an
            // activation status.
            BusinessErrorCode.EPICMISMATCH -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_epic_mismatch)
                )
            }
            BusinessErrorCode.MAILPROB -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_mail_problem)
                )
            }
            BusinessErrorCode.MYCHARTACCTEXISTS -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_chart)
                )
            }
            BusinessErrorCode.PENDADDR -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_address)
                )
            }
            BusinessErrorCode.PENDADDRCHG -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_address_change)
                )
            }
            BusinessErrorCode.PENDKBA -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_pending_kba)
                )
            }
            BusinessErrorCode.PENDMETHOD -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_pending_method)
                )
            }
            BusinessErrorCode.PENDMAILOOB -> {
                BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_pending_mail)
                )
            }
            BusinessErrorCode.PENDOTP -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_pend_otp_msg)
                )
            }
            // KPL, UR, INACTMRN and DATAPROB repeat the disabled-reason helper's texts, with UR
            // keeping its distinct title.
            BusinessErrorCode.KPL -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_kpl)
                )
            }
            BusinessErrorCode.UR -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_online_account_unavailable),
                    context.getString(R.string.kpca_error_account_locked_ur)
                )
            }
            BusinessErrorCode.INACTMRN -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_inactmrn)
                )
            }
            BusinessErrorCode.DATAPROB -> {
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_data_problem)
                )
            }
            else -> {
                // Fallback for all remaining codes, SQ among them, which therefore matches the
                // helper's SQ text; code is stored as received.
                BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_sq)
                )
            }
        }
    }
}
}
