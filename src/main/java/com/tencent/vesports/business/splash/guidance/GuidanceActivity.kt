/*
 * Shows a full-screen four-page introduction carousel, then closes, opening the login screen when
 * launched from the splash flow. onCreate hides the system bars, inflates one banner page per
 * entry of four parallel lists and hands the pages to the BannerLayout. A page listener swaps the
 * indicator for the start button on the last page. Both buttons end in onClick, which reads the
 * flag onCreate sets from the "isSplash" extra.
 */
package com.tencent.vesports.business.splash.guidance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.gyf.barlibrary.ImmersionBar
import com.tencent.vesports.R
import com.tencent.vesports.base.view.BannerLayout
import com.tencent.vesports.base.view.VesBaseCompatActivity
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.utils.DeviceUtils

@Suppress("DEPRECATION")
class GuidanceActivity : VesBaseCompatActivity(), View.OnClickListener {

    /**
     * Overwritten from the launch intent in onCreate; it decides whether onClick opens
     * LoginActivity before finishing.
     */
    private var fromSplash = true
    /**
     * These four lists are read by the same index and the page count comes from backgrounds, so
     * the other three need at least as many entries or the loop throws IndexOutOfBoundsException.
     */
    private val backgrounds by lazy {
        arrayListOf(R.drawable.guide_bg_1, R.drawable.guide_bg_2, R.drawable.guide_bg_3, R.drawable.guide_bg_4)
    }
    private val images by lazy {
        arrayListOf(R.drawable.guide_img_1, R.drawable.guide_img_2, R.drawable.guide_img_3, R.drawable.guide_img_4)
    }
    private val titles by lazy { arrayListOf("我要办赛", "我要参赛", "我要观赛", "我要组队") }
    private val hints by lazy { arrayListOf("一键秒开，官方授权", "随时随地，海量赛事", "亲友比赛，直播同步", "召集同伴，一同征战") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init()
        // 设置没有状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        //开启状态栏的绘制
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //设置透明导航栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        // These flags hide both bars and lay content out beneath them; IMMERSIVE_STICKY makes a
        // swipe show the bars only briefly.
        val decorView: View = window.decorView
        val option =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = option
        setContentView(R.layout.activity_guidance)
        findViewById<TextView>(R.id.btn_jump).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_start).setOnClickListener(this)

        val views = arrayListOf<View>()
        for (i in 0 until backgrounds.size) {
            val background = backgrounds[i]
            val image = images[i]
            val title = titles[i]
            val hint = hints[i]

            val view = LayoutInflater.from(this).inflate(R.layout.item_guidance_banner, null)
            view.setBackgroundResource(background)
            val imageView = view.findViewById<ImageView>(R.id.img)
            // After layout, the listener caps the image at screen width on the first pre-draw
            // pass.
            imageView.viewTreeObserver.addOnPreDrawListener(ImageFitPreDrawListener(this, imageView))
            imageView.setImageResource(image)
            view.findViewById<TextView>(R.id.title).text = title
            view.findViewById<TextView>(R.id.hint).text = hint
            views.add(view)
        }

        findViewById<BannerLayout>(R.id.banner).setViewsForGuide(views)
        findViewById<BannerLayout>(R.id.banner).pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // With four pages the last index is 3, where the indicator hides and the start button
            // shows; other pages reverse this, so swiping back restores the indicator.
            override fun onPageSelected(position: Int) {
                if (position == backgrounds.size - 1) {
                    findViewById<BannerLayout>(R.id.banner).setIndicatorContainerVisible(View.GONE)
                    findViewById<TextView>(R.id.btn_start).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.btn_start).visibility = View.GONE
                    findViewById<BannerLayout>(R.id.banner).setIndicatorContainerVisible(View.VISIBLE)
                }
            }

        })

        // A missing extra defaults to true, so a plain launch behaves like the splash flow.
        fromSplash = intent.getBooleanExtra("isSplash", true)
    }

    /**
     * Handles both btn_jump and btn_start, but reports only the start button; either one then
     * opens LoginActivity when fromSplash is true and closes this screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_start -> {
                ReportManager.reportClick(this, "begin-ecworld", "开启我的电竞世界")
            }
        }
        if (fromSplash) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        finish()
    }

    private class ImageFitPreDrawListener(private val activity: Activity, private val imageView: ImageView) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val screenWidth = DeviceUtils.getScreenWidth(activity)
            if (imageView.measuredWidth > screenWidth) {
                val params = imageView.layoutParams
                imageView.layoutParams = params.apply {
                    width = screenWidth
                    // Multiplying before dividing keeps integer precision: a 1200x800 image on a
                    // 1080-wide screen becomes 1080 wide and 1080*800/1200 = 720 high.
                    height = screenWidth * imageView.measuredHeight / imageView.measuredWidth
                }
            }

            // Removing itself makes the check run once per image, and returning true lets the
            // current draw go ahead.
            imageView.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }
}
