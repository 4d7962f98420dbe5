/*
 * Passes a Boolean from invokeProfileAPI to observers of isProfileAPIRequired; setValue must run
 * on the main thread, and the value is null until first set.
 */
package org.kp.tpmg.ttg.views.payment.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SharedViewModel extends ViewModel {
    private final MutableLiveData<Boolean> selected = new MutableLiveData<Boolean>();

    public void invokeProfileAPI(Boolean item) {
        selected.setValue(item);
    }

    public LiveData<Boolean> isProfileAPIRequired() {
        return selected;
    }
}
