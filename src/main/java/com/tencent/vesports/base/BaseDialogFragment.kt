/*
 * Gives subclasses a dialog fragment that inflates a layout from getLayoutId without a title bar
 * and then hands the inflated view to initView. Six private fields hold optional window overrides,
 * and onStart applies them to the dialog window, with -1 meaning "keep the themed value". Both
 * show overloads catch and drop any exception from the framework, so a failed show leaves the
 * dialog unshown. On dismiss from a LivePlayingActivity in full screen, the immersive system bar
 * flags are applied again.
 */
package com.tencent.vesports.base

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.tencent.vesports.business.live.LivePlayingActivity
import com.tencent.vesports.business.live.LiveRoomState

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Each size or position field uses -1 as "not set", and onStart only copies values other than
     * -1 into the window attributes.
     */
    private var gravity = -1
    private var yOverride = -1
    private var yPosition = -1
    private var width = -1
    private var height = -1
    private var transparentBackground = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists by onCreateView, and the title feature has to be requested
        // before any content is placed in its window.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView(contentView: View)

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from the framework show is swallowed, so callers get no signal that the
        // dialog did not appear.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return try {
            super.show(transaction, tag)
        } catch (e: Exception) {
            // Returns 0 instead of a back stack id when the commit throws.
            0
        }
    }


    override fun onStart() {
        super.onStart()
        // super.onStart has already shown the dialog, so its window exists here and its attributes
        // can still be changed.
        val window = dialog?.window

        if (transparentBackground && window != null) {
            // A ColorDrawable built with no arguments is fully transparent and replaces the
            // theme's window background.
            window.setBackgroundDrawable(ColorDrawable())
        }
        window?.attributes?.let { lp ->
            if (gravity != -1) {
                lp.gravity = gravity
            }

            if (width != -1) {
                lp.width = width
            }

            if (height != -1) {
                lp.height = height
            }

            // Both checks write lp.y, and yOverride is checked second so it wins; with yPosition
            // 100 and yOverride 40, y ends up 40.
            if (yPosition != -1)
                lp.y = yPosition

            if (yOverride != -1)
                lp.y = yOverride
            // Editing lp alone changes nothing on screen; assigning it back pushes the new layout
            // to the window.
            window?.attributes = lp
        }

    }


    companion object {
        fun showDialog(dialogFragment: BaseDialogFragment, context: Context) {
            // Every override is reset to -1 and transparency to false before showing, so onStart
            // keeps the themed window size and position.
            dialogFragment.gravity = -1
            dialogFragment.yOverride = -1
            dialogFragment.yPosition = -1
            dialogFragment.width = -1
            dialogFragment.height = -1

            dialogFragment.transparentBackground = false
            // Only a FragmentActivity has a supportFragmentManager; any other context throws, and
            // the class's simple name is used as the fragment tag.
            if (context is FragmentActivity) {
                val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
                dialogFragment.show(supportFragmentManager, dialogFragment.javaClass.simpleName)
            } else {
                throw Exception("context must is FragmentActivity")
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // requireActivity throws if the fragment is no longer attached to an activity at dismiss
        // time.
        val activity = requireActivity()
        if (activity is LivePlayingActivity) {
            // While the room is full screen, the immersive flags are re-applied so the system
            // bars stay hidden after the dialog closes.
            if (LiveRoomState.isFullScreen) {
                activity.window?.decorView?.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
        // The system UI flags are set before the base dismiss handling runs.
        super.onDismiss(dialog)
    }
}
