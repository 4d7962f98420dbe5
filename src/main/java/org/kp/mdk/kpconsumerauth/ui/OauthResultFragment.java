/*
 * Completes an OAuth login once the result activity is created: it unbinds the session service,
 * clears the login-in-progress flag, hands the activity's intent to OauthResultViewModel, then
 * finishes both the fragment host activity and its own activity. A missing initialization
 * surfacing as UninitializedPropertyAccessException still closes the activity and is rethrown as
 * MDKDeveloperRequest.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.UninitializedPropertyAccessException;

import org.kp.mdk.kpconsumerauth.R;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper;
import org.kp.mdk.kpconsumerauth.util.MDKDeveloperRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment added to the result activity to process the result of the oauth
 * authentication and finish the hosting activities.
 */

public final class OauthResultFragment extends Fragment {

    /**
     * Created in onActivityCreated, so it is null until then.
     */
    private OauthResultViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.kpca_fragment_oauth_result, container, false);
    }

    public static final Companion Companion = new Companion();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(OauthResultViewModel.class);

        Context context = getContext();
        // Without a context, the progress bar and unbind are skipped, yet the login flag below is
        // still cleared.
        if (context != null) {
            // The spinner shows only while the fragment is visible.
            if (this.isVisible()) {
                ProgressHandler.INSTANCE.showProgressBar(context);
            }
            SessionController sessionController = SessionController.INSTANCE;
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
            sessionController.unbindService$KPConsumerAuthLib_prodRelease(applicationContext);
        }
        SessionController.INSTANCE.setLoginCallInProgress$KPConsumerAuthLib_prodRelease(false);
        try {
            // The intent is null when no activity is attached.
            viewModel.processAuthorization(getContext(), getActivity() != null? getActivity().getIntent():null);
            // Uses the component built from the context SessionController holds rather than this
            // fragment's context.
            DaggerWrapper.INSTANCE.getComponent(SessionController.INSTANCE.getMContext$KPConsumerAuthLib_prodRelease())
                    .getFragmentHelper()
                    .finishFragmentHostActivity$KPConsumerAuthLib_prodRelease();
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        } catch (UninitializedPropertyAccessException exception) {
            // Finishes the activity before throwing, so the screen does not stay open on failure.
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }

           throw new MDKDeveloperRequest();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public OauthResultFragment newInstance(){
            return new OauthResultFragment();
        }
    }
}
