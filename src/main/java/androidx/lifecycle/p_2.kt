package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Implementers must supply the factory. The creation extras are CreationExtras.Empty unless
 * overridden.
 */
public interface p_2 {

    /**
     * The [ViewModelProvider.Factory] to be used by default.
     */
    public val defaultViewModelProviderFactory: ViewModelProvider.Factory

    /**
     * The [CreationExtras] to be used by default.
     */
    public val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
}
