/*
 * Runs a one-time, three-page Spotlight tutorial over the current activity. showIfNeeded checks
 * and sets a shared-preference flag, then posts a task that adds this fragment on top of
 * android.R.id.content. The fragment's own view is an empty FrameLayout, and onViewCreated builds
 * the tutorial. It inflates three overlay layouts, wraps each in a Spotlight target and starts the
 * sequence. Button listeners post a GuideStepEvent on the LiveEventBus so other screens can react,
 * then advance or finish the spotlight.
 */
package com.tencent.vesports.business.main.guide

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.takusemba.spotlight.Spotlight
import com.tencent.tga.liveplugin.base.utils.SPUtils
import com.takusemba.spotlight.Target
import com.tencent.vesports.R
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.utils.DeviceUtils

class NewUserGuidePageFragment : VesBaseFragment() {

    companion object {
        private const val SP_KEY_GUIDE_SHOWN = "sp_new_user_guide_shown"

        /**
         * Shows the guide once: the first call marks it shown and adds the fragment after the
         * activity's content is laid out.
         */
        fun showIfNeeded(activity: AppCompatActivity) {
            if (SPUtils.getBool(activity, SP_KEY_GUIDE_SHOWN)) return
            // The flag is written before the fragment is added, so a failed add still counts as
            // shown and the guide is not offered again.
            SPUtils.saveBool(activity, SP_KEY_GUIDE_SHOWN, true)
            val content = activity.findViewById<View>(android.R.id.content)
            content.post(ShowGuideTask(content, activity))
        }

        class ShowGuideTask(val view: View, private val activity: AppCompatActivity) : Runnable {

            override fun run() {
                try {
                    activity.supportFragmentManager.beginTransaction().apply {
                        // The fragment is added over the activity's existing content;
                        // commitAllowingStateLoss lets the add go through even after the
                        // activity's state has been saved.
                        add(android.R.id.content, NewUserGuidePageFragment())
                    }.commitAllowingStateLoss()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * One instance serves the skip links on pages one and two and the button on page three, so
     * finishing the last page is also reported as EVENT_SKIP.
     */
    class SkipGuideListener(private val spotlight: Spotlight) : View.OnClickListener {
        override fun onClick(v: View?) {
            spotlight.finish()
            LiveEventBus.get(GuideStepEvent::class.java).post(GuideStepEvent(GuideStepEvent.EVENT_SKIP))
        }
    }

    /**
     * Attached to page one's button: it reports step 2 and then moves to page two.
     */
    class NextStep2Listener(private val spotlight: Spotlight) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The event is posted before spotlight.next() is called, so subscribers receive it first.
            LiveEventBus.get(GuideStepEvent::class.java).post(GuideStepEvent(GuideStepEvent.NEXT_STEP2))
            spotlight.next()
        }
    }

    /**
     * Attached to page two's button: it reports step 3 and then moves to page three.
     */
    class NextStep3Listener(private val spotlight: Spotlight) : View.OnClickListener {
        override fun onClick(v: View?) {
            LiveEventBus.get(GuideStepEvent::class.java).post(GuideStepEvent(GuideStepEvent.NEST_STEP3))
            spotlight.next()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An empty container; the overlays are handed to Spotlight rather than added to this view.
        return FrameLayout(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val targets = ArrayList<Target>()
        //第一步
        val context = requireContext()
        val fl_guide1 = FrameLayout(context)
        // inflate with a root attaches the layout and returns that root, so each overlay view is
        // the FrameLayout that wraps its page.
        val tutorialOverlayView1 = layoutInflater.inflate(R.layout.layout_guide_page1, fl_guide1)
        // Clickable so touches on the overlay are consumed rather than passed to the views
        // underneath.
        tutorialOverlayView1.isClickable = true
        targets.add(Target.Builder().setOverlay(tutorialOverlayView1).build())

        //第二步
        val fl_guide2 = FrameLayout(requireActivity())
        val tutorialOverlayView2 = layoutInflater.inflate(R.layout.layout_guide_page2, fl_guide2)
        tutorialOverlayView2.isClickable = true
        targets.add(Target.Builder().setOverlay(tutorialOverlayView2).build())

        //第三步
        val fl_guide3 = FrameLayout(requireContext())
        val tutorialOverlayView3 = layoutInflater.inflate(R.layout.layout_guide_page3, fl_guide3)
        tutorialOverlayView3.isClickable = true
        val ivAnchor1 = tutorialOverlayView3.findViewById<View>(R.id.iv_anchor1)
        //判断是否使用导航栏
        val paddingBottom: Int = if (DeviceUtils.hasNavigationBar(context)) {
            val resources: Resources = context.resources
            // getIdentifier returns 0 when the platform has no such resource, which is why only
            // values above 0 are looked up.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        } else {
            0
        }
        ivAnchor1.setPadding(0, 0, 0, paddingBottom)
        targets.add(Target.Builder().setOverlay(tutorialOverlayView3).build())
        // Targets play in the order they were added to the list; a DecelerateInterpolator factor
        // of 2 slows transitions more sharply than the default of 1.
        val spotlight = Spotlight.Builder(requireActivity())
            .setTargets(targets)
            .setAnimation(DecelerateInterpolator(2F))
            .build()

        spotlight.start()
        val skipGuideListener = SkipGuideListener(spotlight)
        // Each page's buttons are looked up inside its own overlay, since all three layouts reuse
        // the same ids.
        tutorialOverlayView1.findViewById<View>(R.id.btn_i_know).setOnClickListener(NextStep2Listener(spotlight))
        tutorialOverlayView2.findViewById<View>(R.id.btn_i_know).setOnClickListener(NextStep3Listener(spotlight))
        tutorialOverlayView1.findViewById<View>(R.id.tv_skip).setOnClickListener(skipGuideListener)
        tutorialOverlayView2.findViewById<View>(R.id.tv_skip).setOnClickListener(skipGuideListener)
        tutorialOverlayView3.findViewById<View>(R.id.btn_i_know).setOnClickListener(skipGuideListener)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
