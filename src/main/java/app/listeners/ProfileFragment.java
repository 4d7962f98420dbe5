package app.listeners;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The member's profile; its sign-out dialog signs out mUserId from mActivity.
 */
public class ProfileFragment extends Fragment {
    public Activity mActivity;
    public String mUserId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
        mUserId = getArguments() != null ? getArguments().getString("userId") : null;
    }
}
