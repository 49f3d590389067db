/*
 * Screen for entering a new name. A text watcher keeps the clear and save buttons in step with the
 * input, and a save click sends the trimmed name through the presenter's model. The answer comes
 * back through onNicknameSaved or onNicknameError, and each of these hides the loading indicator
 * shown before the request. On success, the name is written into the shared account user info and
 * the screen closes.
 */
package com.tencent.vesports.business.main.personalCenter.personalAccount.nickname

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.url.ResponseObserverAdapter
import com.tencent.vesports.url.ResponseTransformer
import com.tencent.vesports.utils.ToastUtils2

class SetupNicknameActivity : VesBaseMVPActivity<SetupNicknamePresenter>(), ISetupNicknameView {

    override fun getPresenterClass(): Class<SetupNicknamePresenter> {
        return SetupNicknamePresenter::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setup_nickname
    }

    override fun initView() {
        super.initView()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "设置名字"
        val btnBack = findViewById<ImageView>(R.id.btn_back)
        btnBack.setOnClickListener {
            finish()
        }

        val btnOper = findViewById<Button>(R.id.oper_btn)
        btnOper.setBackgroundResource(R.drawable.ic_btn_save)
        btnOper.text = "保存"
        btnOper.backgroundTintList = ContextCompat.getColorStateList(btnOper.context, R.color.color_btn_titlebar)
        btnOper.visibility = View.VISIBLE
        // Save starts disabled, and only the text watcher enables it, once the input holds a
        // non-blank character.
        btnOper.isEnabled = false
        btnOper.setOnClickListener {
            val input = findViewById<EditText>(R.id.et_nickname)
            // The name is trimmed here, so the name sent and the name stored never carry leading
            // or trailing spaces.
            val nickname = input.text.toString().trim()
            val presenter = SetupNicknameActivity@getPresenter()
            presenter.startLoading()
            val observer = ResponseObserverAdapter<Void>(
                    success = { presenter.view.onNicknameSaved(nickname) },
                    fail = { msg: String, retCode: Int ->
                        if (retCode == 60014) {
                            // Return code 60014 gets a fixed sensitive-word message instead of the
                            // server text, and every other failure shows the message as received.
                            presenter.view.onNicknameError(nickname, "您输入的名字含有敏感词 请重新输入")
                        } else {
                            presenter.view.onNicknameError(nickname, msg)
                        }
                    }
            )
            // The observer routes success to onNicknameSaved and failure to onNicknameError on the
            // presenter's view.
            ResponseTransformer.transform(presenter.model.updateNickname(nickname), presenter.view)
                    .subscribe(observer)
        }

        val btnClean = findViewById<ImageButton>(R.id.btn_clean_input)
        btnClean.visibility = View.GONE
        btnClean.setOnClickListener {
            val input = findViewById<EditText>(R.id.et_nickname)
            input.text.clear()
        }
        val input = findViewById<EditText>(R.id.et_nickname)
        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val btnClean = findViewById<ImageButton>(R.id.btn_clean_input)
                // The clear button follows the raw text while save follows the trimmed text, so
                // typing only spaces shows the clear button but leaves save disabled.
                btnClean.visibility = if (editable!!.isNotEmpty()) View.VISIBLE else View.GONE
                val btnOper = findViewById<Button>(R.id.oper_btn)
                btnOper.isEnabled = editable.trim().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Caps the input at 20 characters, so longer pasted text is cut before it can be sent.
        input.filters = arrayOf(InputFilter.LengthFilter(20))
    }

    override fun onNicknameSaved(nickname: String) {
        hideLoading()
        val userLiveData = AccountViewModelProvider.getAccountViewModel().userInfoLiveData
        val userInfo = userLiveData.value
        // If no user info is loaded yet, nothing is posted and the screen stays open with loading
        // hidden.
        userInfo?.run {
            this.nick_name = nickname
            // The same user info object is changed in place and posted again, so observers of the
            // shared data pick up the new name.
            userLiveData.postValue(userInfo)
            this@SetupNicknameActivity.finish()
        }
    }

    override fun onNicknameError(nickname: String, msg: String) {
        hideLoading()
        // The screen stays open with the entered text, so the user can edit it and try again.
        ToastUtils2.show(this, msg, Toast.LENGTH_LONG)
    }

    companion object

}
