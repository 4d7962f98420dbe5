/*
 * Callback contract that receives a view's window insets and returns the resulting insets.
 */
package app.ui.compat;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface OnApplyInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat);
}
