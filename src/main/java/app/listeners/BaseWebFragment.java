package app.listeners;

import android.widget.Button;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments that show web content; the button is enabled once the page allows it.
 */
public class BaseWebFragment extends Fragment {
    public Object viewModel;
    public Button button;
}
