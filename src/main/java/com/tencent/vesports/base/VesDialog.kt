/*
 * Builder-style dialog using view binding for a title, an icon, a message, an extra content
 * container and close, ok and cancel buttons. Each text setter hides its view when given null or
 * empty text, so a part is shown only when it is filled in. Every button setter installs a
 * listener that dismisses first and then runs the optional action with the dialog. setTitle is
 * overridden so the framework title calls also update the binding's title view. showVesDialog
 * chains these setters, always shows the close button, always hides the cancel button by passing
 * empty text, removes the icon and shows the dialog at once.
 */
package com.tencent.vesports.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.tencent.vesports.R
import com.tencent.vesports.databinding.DialogVesDlalogBinding

class VesDialog(context: Context) : AppCompatDialog(context, R.style.Ves_VesBaseDialog) {
    /**
     * Inflated with no parent because setContentView in init attaches the root view.
     */
    private val binding = DialogVesDlalogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // Until showCloseButton replaces this listener, the close button only dismisses.
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        // The resource is resolved here and passed through the CharSequence override, so the
        // binding's title view shows it as well as the window title.
        setTitle(context.getText(titleId))
    }

    override fun setTitle(title: CharSequence?) {
        // The window title is still set by the base class; the binding view below is what users
        // see.
        super.setTitle(title)

        val textView = binding.titleText
        textView.visibility = if (title.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        textView.text = title
    }

    /**
     * A null action leaves the close button doing nothing but dismiss.
     */
    fun showCloseButton(action: ((Dialog) -> Unit)?): VesDialog {
        binding.let {
            it.closeButton.visibility = View.VISIBLE
            it.closeButton.setOnClickListener {
                dismiss()
                action?.invoke(this)
            }
        }
        return this
    }

    fun setTitleRes(titleId: Int): VesDialog {
        return setTitleText(context.getText(titleId))
    }

    fun setTitleText(titleText: CharSequence?): VesDialog {
        val textView = binding.titleText
        textView.visibility = if (titleText.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        textView.text = titleText
        return this
    }

    fun setMessageRes(messageId: Int): VesDialog {
        return setMessageText(context.getText(messageId))
    }

    fun setMessageText(messageText: CharSequence?): VesDialog {
        val textView = binding.contentText
        textView.visibility = if (messageText.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        textView.text = messageText
        return this
    }

    fun hideIcon(): VesDialog {
        binding.iconImage.let {
            it.visibility = View.GONE
            // Resource id 0 clears the drawable, not just its visibility.
            it.setImageResource(0)
        }
        return this
    }


    fun setOkButton(id: Int, clickAction: (VesDialog) -> Unit): VesDialog {
        return setOkButton(context.getString(id), clickAction)
    }

    fun setOkButton(text: String?, action: ((VesDialog) -> Unit)?): VesDialog {
        binding.okButton.let {
            // Empty text hides the button, which is how showVesDialog removes the cancel button by
            // passing "".
            it.visibility = if (text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            it.text = text
            it.setOnClickListener {
                dismiss()
                // Dismiss happens before the action, so the action sees a dialog that is already
                // closing.
                action?.invoke(this)
            }
        }
        return this
    }

    fun setCancelButton(id: Int, clickAction: (VesDialog) -> Unit): VesDialog {
        return setCancelButton(context.getString(id), clickAction)
    }

    fun setCancelButton(text: String?, action: ((VesDialog) -> Unit)?): VesDialog {
        binding.cancelButton.let {
            it.visibility = if (text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            it.text = text
            it.setOnClickListener {
                dismiss()
                action?.invoke(this)
            }
        }
        return this
    }

    fun addContentView(view: View?): VesDialog {
        view?.let {
            // Views are appended in call order; each call adds another child and none are removed.
            binding.contentContainer.addView(it)
        }
        return this
    }

    companion object {
        fun showKnowDialog(dialog: VesDialog): VesDialog {
            // The action is empty, so the button labelled chat_i_know only dismisses; the returned
            // dialog still has to be shown by the caller.
            return dialog.setOkButton(R.string.chat_i_know) {
            }
        }

        fun showVesDialog(
            context: Context, titleAction: ((Dialog) -> Unit)? = null,
            title: CharSequence? = null,
            text: CharSequence? = null,
            rightText: String? = null,
            rightAction: ((VesDialog) -> Unit)? = null,
            contentView: View? = null) {
            // With the defaults, title, message and ok button are all hidden because their text is
            // null, leaving the close button as the one always visible control.
            VesDialog(context).showCloseButton(titleAction).setTitleText(title).hideIcon().setMessageText(text)
                .setOkButton(rightText, rightAction).setCancelButton("") {

                }.addContentView(contentView).show()

        }
    }

}
