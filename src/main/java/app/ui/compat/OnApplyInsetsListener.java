package app.ui.compat;

import android.view.View;

public interface OnApplyInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat);
}
