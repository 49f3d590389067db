/*
 * Inflates the face-identify result binding under the app theme and checks that its fields are the
 * very views found in the inflated tree, including the root of the included title layout, and that
 * the confirm button is a plain Button.
 */
package com.tencent.vesports.databinding

import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.app.Application
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    @get:Rule val fresh = FreshApp()


    /**
     * Built anew on each access; the theme is set on the application first, so themed attributes
     * in the layout resolve during inflation.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(RuntimeEnvironment.getApplication().apply {
            setTheme(com.tencent.vesports.R.style.AppTheme)
        })

    @Test
    fun bindingInflatesItsLayoutAndFindsViewsByNumericId() {
        val binding = ActivityFaceIdentifyResultBinding.inflate(inflater)

        // The result texts are looked up by the numbers the binding writes, not by R.id.
        assertSame(binding.tvResult, binding.root.findViewById(2131297149))
        assertSame(binding.tvResultTip, binding.root.findViewById(2131297150))
        assertSame(binding.ivResultIcon, binding.root.findViewById(2131296659))
        assertSame(binding.titleInclude.root, binding.root.findViewById(com.tencent.vesports.R.id.title_include))
        // Compares the exact class, so a subclass of Button would fail.
        assertEquals(android.widget.Button::class.java, binding.btnConfirm.javaClass)
    }
}
