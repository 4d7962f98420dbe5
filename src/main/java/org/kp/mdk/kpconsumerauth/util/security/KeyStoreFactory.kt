/*
 * Creates KeyStore instances of a named type, which callers must load before use.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.security.KeyStore
import java.security.KeyStoreException

class KeyStoreFactory {
    @Throws(KeyStoreException::class)
    fun getKeyStore(type: String): KeyStore {
        return KeyStore.getInstance(type)!!
    }
}
