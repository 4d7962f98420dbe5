package androidx.lifecycle.viewmodel

/**
 * [CreationExtras] implementation used to store arbitrary extra information.
 */
class MutableCreationExtras
    /**
     * Create [MutableCreationExtras] with an optional [initialExtras]
     */
    @JvmOverloads
    public constructor(
        initialExtras: CreationExtras = Empty
    ) : CreationExtras() {

    init {
        // Starts with every entry of initialExtras copied into this map.
        map.putAll(initialExtras.map)
    }
}
