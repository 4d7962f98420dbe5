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

    /** The overdue header's tags fill the binding, and its variables reach the text view on the next rebind. */
    @Test
    fun overdueHeaderShowsItsBoundText() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.overdue_tapering_med_header, null)
        // Built as DataBinderMapperImpl builds it for this layout's root tag.
        val binding = TypefaceTextBoundBinding(null, root)
        binding.setVariable(36, "Overdue doses")
        binding.setTypeface(Typeface.DEFAULT_BOLD)
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(binding, DataBindingUtil.getBinding<TypefaceTextBoundBinding>(root))
        assertSame(root, binding.mText2.parent)
        assertEquals("Overdue doses", binding.mText2.text.toString())
        assertSame(Typeface.DEFAULT_BOLD, binding.mText2.typeface)
    }
}
