/*
 * Declares an empty ViewModel that keeps no state and adds no behaviour.
 */
package org.kp.mdk.kpconsumerauth.ui

import androidx.lifecycle.ViewModel

class UnknownInterruptViewModel : ViewModel()
