/*
 * Shows the transparent frame layout in a window whose contents FLAG_SECURE keeps out of
 * screenshots and non-secure displays, and ignores presses of the back button.
 */
package app.ui.permission

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import com.lannotor.mymeds.R

class TransparentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        intent
        setContentView(R.layout.actlib_activity_transparent_frame)
    }

    // Back navigation is disabled.
    override fun onBackPressed() {
    }
}
