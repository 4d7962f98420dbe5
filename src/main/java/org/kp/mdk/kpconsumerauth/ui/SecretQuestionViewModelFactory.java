package org.kp.mdk.kpconsumerauth.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.kp.mdk.kpconsumerauth.util.Executor;

/*
 * Factory for creating Secret Question View Model
 */

public final class SecretQuestionViewModelFactory implements ViewModelProvider.Factory {
    private final Application mApplication;
    private final Executor mParam;

    public SecretQuestionViewModelFactory(Application application, Executor param) {
        mApplication = application;
        mParam = param;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This always builds a SecretQuestionViewModel whatever modelClass is requested, and the
        // cast to T is unchecked. The view model takes its executor from DaggerWrapper itself.
        return (T) new SecretQuestionViewModel(mApplication);
    }
}
