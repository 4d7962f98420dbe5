package app.databinding

import android.app.Application
import android.graphics.Typeface
import android.os.Looper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.lannotor.mymeds.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TypefaceTextBoundBindingTest {

    /** DataBindingUtil finds the overdue header's binding through the mapper, its tags fill it,, and its variables reach the text view on the next rebind. */
    @Test
    fun overdueHeaderShowsItsBoundText() {
        val binding = DataBindingUtil.inflate<TypefaceTextBoundBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.overdue_tapering_med_header, null, false
        )
        val root = binding.root
        binding.setVariable(36, "Overdue doses")
        binding.setTypeface(Typeface.DEFAULT_BOLD)
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(binding, DataBindingUtil.getBinding<TypefaceTextBoundBinding>(root))
        assertSame(root, binding.mText2.parent)
        assertEquals("Overdue doses", binding.mText2.text.toString())
        assertSame(Typeface.DEFAULT_BOLD, binding.mText2.typeface)
    }
}
