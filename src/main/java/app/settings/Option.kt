package app.settings

/**
 * Holds a settings option's enabled flag and nullable name as plain Java fields.
 */
class Option {

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var name: String? = null
}
