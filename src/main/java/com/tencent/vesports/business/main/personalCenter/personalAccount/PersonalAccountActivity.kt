/*
 * Shows the signed-in user's profile and lets them change it: avatar, nickname, gender, region and
 * WeChat/QQ binding, and start real-name verification. initView attaches click handlers to the
 * rows, and initData subscribes UserInfoObserver so that each user-info update rewrites every
 * field on screen. Changing the avatar runs as a chain: the dialog asks for permission, the camera
 * (1000) or gallery (2000) returns to onActivityResult, startCrop launches the crop screen (3000),
 * and the cropped file is uploaded through the presenter. cameraUri and cropUri are set before
 * their activities start and are read when the results come back. The gender dialog's list
 * listener and its confirm action share one IntRef that holds the selected row.
 */
package com.tencent.vesports.business.main.personalCenter.personalAccount

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tauth.Tencent
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModel
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.auth.AuthResult
import com.tencent.vesports.base.VesBottomDialog
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.base.simpleStringList
import com.tencent.vesports.bean.account.UserInfo
import com.tencent.vesports.business.account.event.AuthEvent
import com.tencent.vesports.business.account.qqauth.QqAuthListener
import com.tencent.vesports.business.identityAuthen.AccountService
import com.tencent.vesports.business.main.personalCenter.PersonAvgActivity
import com.tencent.vesports.business.main.personalCenter.personalAccount.nickname.SetupNicknameActivity
import com.tencent.vesports.business.permission.PermissionHelper
import com.tencent.vesports.logger.logD
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.utils.setDebounceOnClickListener
import com.tencent.vesports.vespickerview.area_selector.AreaSelectorDialogs
import com.tencent.vesports.vespickerview.area_selector.entity.CityEntity
import com.tencent.vesports.vespickerview.area_selector.entity.ProvinceEntity
import kotlinx.android.synthetic.main.activity_personal_account.*
import java.io.File
import kotlin.jvm.internal.Ref

class PersonalAccountActivity : VesBaseMVPActivity<PersonalAccountPresenter>() {


    override fun getPresenterClass(): Class<PersonalAccountPresenter> = PersonalAccountPresenter::class.java

    override fun getLayoutId(): Int = R.layout.activity_personal_account

    /**
     * Created once and used twice: it is passed to handlePermission for the QQ row and to
     * Tencent.onActivityResultData. Results from the QQ SDK therefore reach the listener that
     * started the request.
     */
    val qqAuthListener by lazy { QqAuthListener(this) }

    /**
     * Holds the HD avatar URL taken from the latest user info, which the avatar dialog passes to
     * PersonAvgActivity; it stays empty until the observer first runs.
     */
    private var avatarUrl = ""

    override fun initView() {
        super.initView()
        btn_back.setOnClickListener { onBackPressed() }
        //头像
        rl_person_avg.setDebounceOnClickListener(AvatarPickerListener(this))
        //昵称
        rl_person_name.setDebounceOnClickListener {
            startActivity(Intent(this, SetupNicknameActivity::class.java))
        }
        // 性别
        rl_person_six.setDebounceOnClickListener {
            showGenderDialog()
        }
        //地区
        rl_person_address.setDebounceOnClickListener {
            AreaSelectorDialogs.show(this, AreaSelectedCallback(this))
        }
        //微信
        tv_bind_wx.setDebounceOnClickListener {
            logD("tv_bind_wx")
            presenter.handlePermission(this)
        }
        //QQ
        tv_bind_qq.setDebounceOnClickListener {
            logD("tv_bind_qq")
            presenter.handlePermission(this, 2, qqAuthListener)
        }
        //账号安全
        rl_account_security.setDebounceOnClickListener {
            startActivity(Intent(this, AccountSecurityActivity::class.java))
        }
        // Only successful auth events on the bus lead to bindOAuth, using the event's loginMode
        // and code; failed or cancelled results are ignored. Because the subscription is tied to
        // this activity's lifecycle, events stop arriving once it is destroyed.
        LiveEventBus.get("account_login_auth", AuthEvent::class.java).observe(this, Observer { authEvent ->
            if (authEvent.result == AuthResult.SUCCESS) {
                presenter.bindOAuth(authEvent.loginMode, authEvent.code)
            }
        })
    }


    override fun initData() {
        super.initData()
        AccountViewModelProvider.accountViewModel.also { vm ->
            vm.userInfoLiveData.observe(this, UserInfoObserver(this))
            // Called on AccountViewModel itself, not on vm; the result can only reach this screen
            // through userInfoLiveData and the observer above.
            AccountViewModel.checkRealNameAuth()
        }
    }


    /**
     * Set by CameraPermissionAction just before the camera opens; if no photo was ever requested
     * it stays null, and a 1000 result is then ignored.
     */
    private var cameraUri: Uri? = null

    /**
     * Set by startCrop before the crop screen opens and read when result 3000 comes back to upload
     * the cropped image.
     */
    private var cropUri: Uri? = null

    fun requestCameraPermissionTip() {
        PermissionHelper.requestCameraPermissionWithTip(this, CameraPermissionAction(this))
    }

    fun requestStoragePermissionTip() {
        PermissionHelper.requestStoragePermission(this, StoragePermissionAction(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logI("onActivityResult requestCode = $requestCode resultCode = $resultCode")
        // Routes each result by the code its activity was started with; any code not listed here
        // goes to the QQ SDK together with qqAuthListener.
        when (requestCode) {
            1000 -> //  拍照
            {
                if (RESULT_OK == resultCode) {
                    // The camera writes to the EXTRA_OUTPUT URI rather than returning data, so the
                    // saved file at cameraUri is what gets cropped.
                    cameraUri?.apply {
                        startCrop(this)
                    }
                }
            }
            2000 -> //  打开图库
            {
                if (RESULT_OK == resultCode) {
                    // The gallery picker returns the chosen image's URI in data.data; if the
                    // intent or its URI is null, nothing happens.
                    data?.also {
                        it.data?.also { uri ->
                            startCrop(uri)
                        }
                    }
                }
            }
            3000 -> //  裁切照片
            {
                if (RESULT_OK == resultCode) {
                    cropUri?.apply {
                        // Success needs no action here. A failure with a CodeException whose code
                        // is 60015 shows the warning banner, another CodeException code shows
                        // nothing, and any other error shows a toast.
                        presenter.uploadAvatar(applicationContext, this, NoOpCallback) { t ->
                            if (t is CodeException) {
                                if (60015 == t.code) {
                                    ll_user_info_warn.visibility = View.VISIBLE
                                    // The close button only hides the banner, so a later upload
                                    // that fails the same way can show it again.
                                    btn_close_warn.setOnClickListener {
                                        ll_user_info_warn.visibility = View.GONE
                                    }
                                }
                            } else {
                                ToastUtils2.showToast(this@PersonalAccountActivity, "更新头像失败")
                            }
                        }
                    }
                }
            }
            // Real-name verification started with 4000 finishes here with no action on this
            // screen.
            4000 -> //  实名认证
            {
            }
            else -> Tencent.onActivityResultData(requestCode, resultCode, data, qqAuthListener)
        }
    }

    /**
     * 裁切照片
     */
    private fun startCrop(uri: Uri) {
        // Cropped images always go to the same file, Pictures/images/tmp_crop.jpg in public
        // external storage, so each crop overwrites the previous one.
        val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/images"
        val dirFile = File(dirPath, "tmp_crop.jpg")
        // The parent folder is created before the crop screen starts, so that the crop activity
        // has a folder to write into.
        if (!dirFile.parentFile.exists()) {
            dirFile.parentFile.mkdirs()
        }

        cropUri = Uri.fromFile(dirFile)
        // Asks the system crop activity for a square (1:1) JPEG written to cropUri, with no bitmap
        // returned in the intent.
        val intent = Intent("com.android.camera.action.CROP").apply {
            //uri授权，可允许其他应用读写
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            val uri2 = cropUri
            //第一个参数是图像的原始位置，第二个参数是图像的类型
            setDataAndType(uri, "image/*")
            //设置裁剪后的输出位置
            putExtra("output", uri2)
            //设置图片输出格式
            putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            //取消人脸识别功能
            putExtra("noFaceDetection", true)
            //允许裁剪
            putExtra("crop", "true")
            //裁剪框比例的X值
            putExtra("aspectX", 1)
            //裁剪框比例的Y值,这样写的比例为1比1
            putExtra("aspectY", 1)
            //是否保留比例
            putExtra("scale", true)
            //是否将数据保留在Bitmap中返回
            putExtra("return-data", false)
        }
        // The result comes back to onActivityResult under 3000, which uploads cropUri.
        startActivityForResult(intent, 3000)
    }

    fun showGenderDialog() {
        val items = resources.getStringArray(R.array.genders).toList()
        // The !! requires that user info has already loaded; tapping the gender row earlier
        // throws.
        val gender = AccountViewModelProvider.accountViewModel.userInfoLiveData.value!!.gender
        // This mutable holder is shared with GenderSelectionListener, which updates it as the user
        // picks a row, and with GenderDialogBuilder, which reads it on confirm.
        val genderIndex = Ref.IntRef()
        // Maps the stored gender to a list row: gender 2 preselects row 1, and 0 or any other
        // value preselects row 2.
        when (gender) {
            1 -> genderIndex.element = 0
            2 -> genderIndex.element = 1
            else -> genderIndex.element = 2
        }
        VesBottomDialog(this).setTitleText(getText(R.string.sex))
                .setConfirmButton(GenderDialogBuilder(this, genderIndex))
                .simpleStringList(items, genderIndex.element, GenderSelectionListener(genderIndex))
                .show()
    }

    companion object

    /**
     * On every emission the observer rewrites all profile views, so edits made on this screen or
     * elsewhere show up once the LiveData updates.
     */
    class UserInfoObserver(private val activity: PersonalAccountActivity) : Observer<UserInfo> {

        /**
         * Used when the user is already verified: the row opens a RealNameAlertDialog instead of
         * starting verification.
         */
        inner class RealNameClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                RealNameAlertDialog.show(RealNameAlertDialog(), activity.supportFragmentManager, RealNameAlertDialog.RealNameCallback())
            }

        }

        /**
         * Starts verification with request code 4000 when the account service factory returns a
         * service; when it returns null the tap does nothing.
         */
        inner class AccountAuthClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                AccountService.AccountServiceFactory.getService()?.also { s ->
                    s.startRealNameAuth(activity, 4000)
                }
            }

        }

        /**
         * Region text falls back to a fixed label when the zone is empty. An 11-digit phone number
         * gets spaces after the 3rd and 7th digits, so "13812345678" becomes "138 12345678" and
         * then "138 1234 5678"; other lengths leave the phone text unchanged. The avatar is loaded
         * circle-cropped, with a default drawable on error.
         */
        override fun onChanged(t: UserInfo) {
            logD("initData", t.toString())
            // Uses the HD URL for the full-size viewer, while the thumbnail at the end loads
            // avatar_url.
            activity.avatarUrl = t?.avatar_url_hd ?: ""
            //用户名
            activity.tv_nick_name.text = t?.nick_name
            //性别
            activity.tv_user_sex.setText(when (t?.gender) {
                1 -> R.string.sex_man
                2 -> R.string.sex_woman
                else -> R.string.sex_unknown
            })
            //地区
            activity.tv_location.text = if (TextUtils.isEmpty(t.zone)) "未知" else t.zone
            //vesports ID
            activity.tv_account_id.text = t?.uid.toString()
            //绑定手机号
            t.phone_number?.takeIf { it.length == 11 }?.also { phone ->
                activity.tv_bind_phone.text = StringBuffer(phone).insert(3, " ").insert(8, " ")
            }

            //实名认证
            if (t.isRealName) {
                // For verified users the row is marked selected; the text set just below is
                // replaced further down.
                activity.rl_person_card.isSelected = true
                activity.tv_authentication.setText(R.string.have_authentication)
                //已认证
                activity.rl_person_card.setOnClickListener(RealNameClickListener())
            } else {
                // The listener is set again on every emission, so a change in verification state
                // swaps the row's action.
                activity.rl_person_card.setOnClickListener(AccountAuthClickListener())
            }
            //认证状态
            activity.tv_authentication.isSelected = t.isRealName
            // This assignment decides the label that is finally shown: have_bind when verified,
            // otherwise no_authentication.
            activity.tv_authentication.text = if (t.isRealName) activity.resources.getText(R.string.have_bind) else activity.resources.getText(R.string.no_authentication)

            //微信昵称
            activity.tv_bind_wx.text = if (TextUtils.isEmpty(t.wx_nick_name)) activity.resources.getText(R.string.no_bind) else t.wx_nick_name
            //qq昵称
            activity.tv_bind_qq.text = if (TextUtils.isEmpty(t.qq_nick_name)) activity.resources.getText(R.string.no_bind) else t.qq_nick_name

            // The bind rows accept taps only while no nickname is bound. This runs after initView,
            // so it overrides the clickability that setting the click listeners gave them.
            activity.tv_bind_wx.isClickable = TextUtils.isEmpty(t.wx_nick_name)
            //是否可点击
            activity.tv_bind_qq.isClickable = TextUtils.isEmpty(t.qq_nick_name)

            //用户头像
            Glide.with(activity).load(t.avatar_url).apply(RequestOptions.bitmapTransform(CircleCrop()).error(R.drawable.default_heard)).into(activity.iv_person_avg)
        }

    }

    /**
     * The avatar row offers taking a photo, picking one from the gallery or viewing the HD avatar.
     */
    class AvatarPickerListener(private val activity: PersonalAccountActivity) : View.OnClickListener {
        /**
         * Offers three actions: the camera and gallery each go through a permission request first,
         * and the viewer opens the HD avatar URL.
         */
        override fun onClick(v: View?) {
            HandleAvatarDialog(
                { activity.requestCameraPermissionTip() },
                { activity.requestStoragePermissionTip() },
                {
                    activity.startActivity(Intent(activity, PersonAvgActivity::class.java)
                        .putExtra("imageUrl", activity.avatarUrl))
                }
            ).show(activity.supportFragmentManager, "handle_avatar")
        }
    }

    /**
     * With the camera granted: the photo is written to cameraUri and comes back with request code 1000.
     */
    class CameraPermissionAction(private val activity: PersonalAccountActivity) : () -> Unit {
        override fun invoke() {
            // The photo goes to app-specific external storage and is shared with the camera app as
            // a FileProvider content URI under the authority packageName + ".fileprovider".
            val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "tmp_camera.jpg")
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
            activity.cameraUri = uri
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // The write grant lets the camera app save into the URI this app owns.
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            activity.startActivityForResult(intent, 1000)
        }
    }

    /**
     * With storage granted: the gallery picker, whose result comes back with request code 2000.
     */
    class StoragePermissionAction(private val activity: PersonalAccountActivity) : () -> Unit {
        override fun invoke() {
            // Limits the picker to images in shared external media.
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            activity.startActivityForResult(intent, 2000)
        }
    }

    /**
     * The new avatar reaches the screen through the user info observer, so success needs no action.
     */
    object NoOpCallback : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Keeps the row last picked in the gender list.
     */
    class GenderSelectionListener(private val genderIndex: Ref.IntRef) : (Int) -> Unit {
        override fun invoke(position: Int) {
            genderIndex.element = position
        }
    }

    /**
     * On confirm the picked row is saved: index 0 is gender 1, index 1 is gender 2, anything else 0.
     */
    class GenderDialogBuilder(
        private val activity: PersonalAccountActivity,
        private val genderIndex: Ref.IntRef
    ) : (VesBottomDialog) -> Unit {
        override fun invoke(dialog: VesBottomDialog) {
            // This reverses the mapping in showGenderDialog, so confirming without changing the
            // row sends back genders 1 and 2 unchanged, while an unrecognised stored value such as
            // 3 is sent back as 0.
            val gender = when (genderIndex.element) {
                0 -> 1
                1 -> 2
                else -> 0
            }
            activity.presenter.updateGender(gender)
        }
    }

    /**
     * The picked province and city are saved as the user's region.
     */
    class AreaSelectedCallback(private val activity: PersonalAccountActivity) : (ProvinceEntity, CityEntity) -> Unit {
        override fun invoke(province: ProvinceEntity, city: CityEntity) {
            // The region is saved as the province and city names joined by a space, for example
            // "A" and "B" become "A B"; the observer shows it as it is.
            activity.presenter.updateZone("${province.name} ${city.name}")
        }
    }

}
