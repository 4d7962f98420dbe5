package config

/** Texts that the host may set for the biometric enrollment prompt; unset, the prompt uses its resources. */
object PromptTexts {
    @JvmField var enrollDescription: String? = null
    @JvmField var descriptionHeader: String? = null
}
