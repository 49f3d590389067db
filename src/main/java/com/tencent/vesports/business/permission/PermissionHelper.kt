/*
 * Runs an action behind a runtime permission and, when the user denies it, shows a
 * PermissionDialog that explains the need. Storage and camera-with-tip go through
 * requestPermission, which asks via RxPermissions and passes the result to a granted or a rejected
 * callback. The rejected callback shows the tip dialog. Notification prompts are rate-limited by a
 * timestamp kept in SPUtils and lead to the system notification settings, falling back to the app
 * details page.
 */
package com.tencent.vesports.business.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.tga.liveplugin.base.utils.SPUtils
import com.tencent.vesports.R
import com.tencent.vesports.base.BaseDialogFragment
import com.tencent.vesports.business.setting.version.c.AppInfoUtils
import com.tencent.vesports.logger.logI

object PermissionHelper {
    @JvmStatic
    fun requestCameraPermission(
        activity: FragmentActivity,
        doAction: () -> Unit
    ) {
        val ctx = activity
        // This only checks the current grant: doAction runs if the camera is already granted, and
        // nothing happens otherwise, because no request is made here.
        if (ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            doAction()
        }
    }

    @JvmStatic
    fun requestCameraPermissionWithTip(
        activity: FragmentActivity,
        doAction: () -> Unit,
    ) {
        val ctx = activity

        requestPermission(activity, Manifest.permission.CAMERA, doAction, {
            // This dialog has no callback, so its confirm button opens the app details page.
            BaseDialogFragment.showDialog(
                PermissionDialog(
                    R.string.permission_camera_tip,
                    R.drawable.img_permission_camera_tip,
                ), ctx
            )
        })
    }

    @JvmStatic
    fun requestStoragePermission(
        activity: FragmentActivity,
        doAction: () -> Unit,
    ) {
        // An empty reject action is passed, so a denial still shows the storage tip dialog but
        // tells the caller nothing.
        requestStoragePermissionWithTip(activity,{}) {
            doAction()
        }
    }
    @JvmStatic
    fun requestStoragePermissionWithTip(
        activity: FragmentActivity,
        rejectAction: () -> Unit,
        grantedAction: () -> Unit,
    ) {
        val ctx = activity
        requestPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            grantedAction,
            {
                // The caller's rejectAction runs before the dialog is shown.
                rejectAction()
                BaseDialogFragment.showDialog(
                    PermissionDialog(
                        R.string.permission_storage_tip,
                        R.drawable.img_permission_storage_tip
                    ), ctx
                )
            })
    }

    @JvmStatic
    fun showNotificationPermissionDialog(
        activity: FragmentActivity,
        interval: Int,//提示间隔时间(秒)
    ){
        val ctx = activity.applicationContext

        val enabled = NotificationManagerCompat.from(ctx).areNotificationsEnabled()
        // If notifications are already enabled, no dialog is shown and the saved timestamp is left
        // unchanged.
        if (enabled) return

        val ctx_ = activity
        // 频控
        val last =
            SPUtils.getLong(ctx_, SPUtils.SP_PERMISSION_DIALOG)
        val now = System.currentTimeMillis() / 1000L
        // Both values are in seconds. With last at 1000 and interval at 86400, the dialog stays
        // hidden until now reaches 87400.
        if (now < last + interval) return
        BaseDialogFragment.showDialog(
            PermissionDialog(
                R.string.permission_notice_content,
                R.drawable.img_permission_notice_tip
            ) {
                openNotificationSettings(activity)
            }, ctx_
        )
        // The timestamp is saved right after the dialog is requested, so the interval counts from
        // the last time it was shown.
        SPUtils.saveLong(ctx_, SPUtils.SP_PERMISSION_DIALOG, now)
    }

    private fun requestPermission(
        activity: FragmentActivity,
        permission: String,
        grantedAction: () -> Unit,
        rejectAction: () -> Unit
    ) {
        // requestEach emits one Permission result for the single name passed in, and the
        // subscriber chooses a callback from that result.
        RxPermissions(activity)
            .requestEach(permission)
            .subscribe { permission ->
                logI(
                    PermissionHelper,
                    "granted=${permission.granted} ; shouldShowRequestPermissionRationale=${permission.shouldShowRequestPermissionRationale}"
                )
                when {
                    // Granted
                    permission.granted -> {
                        grantedAction()
                    }

                    // Denied -> should show rationale
                    permission.shouldShowRequestPermissionRationale -> {
                        rejectAction()
                    }

                    // Denied with "Don't ask again" (or restricted)
                    else -> {
                        rejectAction()
                    }
                }
            }
    }

    @JvmStatic
    fun openNotificationSettings(context: Context) {
        try {
            val intent = Intent()

            // Below Android O the intent gets no action, only the extras set below. If
            // startActivity throws, the catch opens the app details page instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android O 及以上版本
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppInfoUtils.getPackageName(context))
                intent.putExtra("android.intent.extra.CHANNEL_ID", context.applicationInfo?.uid)
            }

            intent.putExtra("app_package", AppInfoUtils.getPackageName(context))
            intent.putExtra("app_uid", context.applicationInfo?.uid)

            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            // 如果跳转失败，跳转到应用详情页
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", AppInfoUtils.getPackageName(context), null)
            intent.data = uri
            // This second start sits outside the try, so an exception from it reaches the caller.
            context.startActivity(intent)
        }
    }
}
