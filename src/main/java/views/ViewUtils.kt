package views

import android.graphics.Color
import android.widget.Button
import androidx.core.content.ContextCompat
import com.lannotor.mymeds.R

/** The app's button look: white text, not in capitals, on the primary green. */
object ViewUtils {
    @JvmStatic
    fun applyButtonStyle(button: Button) {
        button.isAllCaps = false
        button.setTextColor(Color.WHITE)
        button.setBackgroundColor(ContextCompat.getColor(button.context, R.color.primary_green))
    }
}
