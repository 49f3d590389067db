/*
 * Runs Android runtime permission requests for an Activity, an androidx Fragment or a platform
 * Fragment, and reports the outcome through a PermissionCallback. requestPermissions checks the
 * current grants, then takes one of three routes: it calls onGranted right away, it sends a single
 * special permission to its system settings screen, or it shows a rationale and asks the system
 * for ordinary permissions. The host must pass its own onRequestPermissionsResult and
 * onActivityResult results to the two result methods. Those methods read the request code,
 * permissions and callback that requestPermissions stored on the instance, so one instance tracks
 * one request at a time.
 */
package com.webank.mbank.permission;

import static android.Manifest.permission.REQUEST_INSTALL_PACKAGES;
import static android.Manifest.permission.SYSTEM_ALERT_WINDOW;
import static android.Manifest.permission.WRITE_SETTINGS;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
import static android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
import static android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

/**
 * 涉及要用到权限的时候，直接调该工具类的 {@link #requestPermissions(Object, PermissionCallback, String...)}即可
 */
public final class PermissionUtils {

    /**
     * Set to 1024 by each requestPermissions call. Both result methods ignore any result whose
     * code differs, so the host must pass through the code it received unchanged.
     */
    int requestCode;

    /**
     * Holds the dialog titles and the optional denial toast. getTipConfig returns this same
     * instance, so changes made through it affect every later dialog.
     */
    private TipConfig tipConfig = new TipConfig();

    /**
     * The permissions from the latest requestPermissions call. onSettingsResult reads them again
     * after the user returns from a settings screen.
     */
    private String[] permissions;
    private PermissionCallback callback;

    /**
     * Grant states from the latest check. onSettingsResult overwrites them when it checks again.
     */
    private int[] grantResults;

    /**
     * 此接口中的方法要放在主线程中执行
     */
    public interface PermissionCallback {
        /**
         * 无权限时的回调
         *
         * @param permissions 权限名
         * @param grantResults  {@link android.content.pm.PackageManager#PERMISSION_DENIED} or {@link android.content.pm.PackageManager#PERMISSION_GRANTED}
         * @return  true  权限被拒绝,若配置了提示文案则弹出Toast
         *          false 按已授权处理,会回调{@link #onGranted()}
         */
        boolean interceptDenied(String[] permissions, int[] grantResults);

        /**
         * 权限都被允许时回调
         */
        void onGranted();

        /**
         * 弹框展示要权限的理由
         * @param listener  用户同意或者拒绝后,需要调用该listener的回调接口
         * @return true  如果希望拦截并编写自定义权限申请理由展示交给调用者处理
         *         false 内部会弹框展示
         */
        boolean showRationale(RationaleListener listener);

        /**
         * 展示系统设置页面,让用户设置权限
         * @param listener 用户在系统设置页面设置完之后,需要调用该listener的回调接口
         * @return  true  如果希望拦截并自行处理跳转到系统设置页面
         *          false 内部会弹框引导用户去设置页面
         */
        boolean showSettingsGuide(RationaleListener listener);
    }

    /**
     * The three permissions the system grants through a settings screen rather than the runtime
     * dialog. validateArguments requires each of them to be requested alone.
     */
    private static boolean isSpecialPermission(String permission) {
        return SYSTEM_ALERT_WINDOW.equals(permission)
            || WRITE_SETTINGS.equals(permission) || REQUEST_INSTALL_PACKAGES
            .equals(permission);
    }

    /**
     * <p>
     * 申请权限的入口方法
     * </p>
     * @param ctx
     *            当前Activity或者Fragment实例
     * @param callback
     *            申请权限成功或者失败的回调
     * @param permissions
     *            需要申请的权限名。注意，当有特殊权限时(如悬浮窗，修改系统设置等)，该数组只能有该权限名
     */
    public final void requestPermissions(final Object ctx, final PermissionCallback callback,
        final String... permissions) {
        // TextUtils.join runs before validation, so a null permissions array fails here rather
        // than with the validation message.
        Log.d(TAG, "请求权限:" + TextUtils.join(",", permissions));
        validateArguments(ctx, callback, permissions);
        this.requestCode = 1024;
        this.callback = callback;
        this.permissions = permissions;
        // Below API 23 every entry comes back granted, so on old devices the allGranted branch
        // below returns before any dialog or settings screen.
        this.grantResults = checkPermissions(ctx, permissions);
        final int[] results = this.grantResults;
        // When everything is already granted, onGranted runs synchronously inside this call and no
        // result callback will follow.
        if (allGranted(results)) {
            //已经都有权限了
            callback.onGranted();
            return;
        }
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // Special permissions skip the rationale dialog and open their own settings screen. The
        // outcome arrives through onActivityResult and must go to onSettingsResult.
        if (isSingleSpecial(permissions)) {
            final String permission = permissions[0];
            Context context = getContext(ctx);
            if (WRITE_SETTINGS.equals(permission)) {
                // Each branch checks the grant again before launching, so a permission that is
                // already on opens no screen and produces no callback.
                if (!Settings.System.canWrite(context)) {
                    Intent intent =
                        new Intent(ACTION_MANAGE_WRITE_SETTINGS);
                    // The package URI opens the write-settings page for this app only.
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    startIntentForResult(ctx, intent, requestCode);
                }
            } else if (SYSTEM_ALERT_WINDOW.equals(permission)) {
                if (!Settings.canDrawOverlays(context)) {
                    // This intent has no package URI, unlike the other two special cases.
                    startIntentForResult(ctx,
                        new Intent(ACTION_MANAGE_OVERLAY_PERMISSION),
                        requestCode);
                }
            } else if (REQUEST_INSTALL_PACKAGES.equals(permission)) {
                // 安装未知应用时通过这个特殊权限走到这里
                if (Build.VERSION.SDK_INT >= 26) {
                    // canRequestInstalls checks the package manager's install permission. The
                    // outer API 26 check keeps this branch from running on older releases.
                    if (!canRequestInstalls(context)) {
                        Uri uri = Uri.parse("package:" + context.getPackageName());
                        startIntentForResult(ctx,
                            new Intent(ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri),
                            requestCode);
                    }
                }
            } else {
                // No path reaches this line, because isSingleSpecial only accepts the three names
                // handled above.
                throw new IllegalArgumentException("unsupported special permission.");
            }
        } else {
            // 弹框提示申请权限
            final String[] perms = permissions;
            // A rationale is shown if any one permission has one. For example, camera previously
            // denied plus a fresh location request still shows one dialog for both.
            if (shouldShowAnyRationale(ctx, perms)) {
                //向用户说明权限用途
                Log.d(TAG,"need show permission tip");
                // The caller gets first chance to explain the request. Returning true means the
                // caller owns the UI and must later call onProceed or onCancel on the listener.
                // Returning false shows the built-in dialog below.
                if (!callback.showRationale(new RationaleListener() {

                    @Override
                    public void onCancel() {
                        Log.i(TAG,"cancel: 用户不同意去授1权");
                        // A refusal here reports the grant states captured before the request,
                        // because the system was never asked.
                        onPermissionsChecked(ctx, permissions, results);
                    }
                    
                    @Override
                    public void onProceed() {
                        Log.i(TAG,"proceed:用户同意去授权");
                        // The full original array is requested again, including entries that were
                        // already granted.
                        requestSystemPermissions(ctx, requestCode, permissions);
                    }
                })) {
                    // Built-in fallback dialog. Its positive, negative and dismiss paths mirror
                    // onProceed and onCancel of the listener above.
                    new AlertDialog.Builder(getContext(ctx))
                    .setTitle(tipConfig.rationaleTitle)
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //直接申请系统权限
                            requestSystemPermissions(ctx, requestCode, perms);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.i(TAG,"cancel: 用户不同意去授权");
                            onPermissionsChecked(ctx, perms, results);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Log.i(TAG,"cancel: 用户不同意去授权");
                            // Dismissing with back or a tap outside counts the same as the cancel
                            // button.
                            onPermissionsChecked(ctx, perms, results);
                        }
                    })
                    .create().show();
                }
            } else {
                Log.d(TAG,"don't need show permission tip");
                // No explanation is needed, so the system permission dialog opens directly. Its
                // answer comes back through onRequestPermissionsResult.
                requestSystemPermissions(ctx, requestCode, permissions);
            }
        }
    }

    /**
     * Log tag shared by every message in this class.
     */
    private static final String TAG = "PermissionUtils";

    /**
     * <p>
     * 获取各权限的授予结果
     * </p>
     * @param ctx 当前Activity或者Fragment实例
     * @param permissions 权限列表
     * @see android.Manifest.permission
     */
    private static int[] checkPermissions(Object ctx, String[] permissions) {
        // Entries are filled in the same order as the input array, so index i of the result always
        // matches permissions[i].
        if(permissions == null
            || permissions.length == 0) {
            throw new IllegalArgumentException("请至少申请一个权限");
        }
        final int permissionCount = permissions.length;
        final int[] grantResults = new int[permissionCount];
        // Runtime permissions only exist from API 23, so on older releases every permission is
        // reported as granted without asking the system.
        if (Build.VERSION.SDK_INT < 23) {
            for (int i = 0; i < permissionCount; i++) {
                grantResults[i] = PERMISSION_GRANTED;
            }
            return grantResults;
        }
        Context context = getContext(ctx);
        int i = 0;
        // The three special permissions cannot be read with checkPermission and are queried
        // through their own settings APIs.
        for (String permission : permissions) {
            if (WRITE_SETTINGS.equals(permission)) {
                grantResults[i] = Settings.System.canWrite(context) ? PERMISSION_GRANTED : PERMISSION_DENIED;
            } else if (SYSTEM_ALERT_WINDOW.equals(permission)) {
                grantResults[i] = Settings.canDrawOverlays(context) ? PERMISSION_GRANTED : PERMISSION_DENIED;
            } else if (REQUEST_INSTALL_PACKAGES.equals(permission)) {
                grantResults[i] = canRequestInstalls(context) ? PERMISSION_GRANTED:PERMISSION_DENIED;
            } else {
                // This checks this process by its pid and uid and returns PERMISSION_GRANTED or
                // PERMISSION_DENIED.
                grantResults[i] =
                    context.checkPermission(permission, Process.myPid(), Process.myUid());
            }
            i++;
        }

        return grantResults;
    }

    /**
     * Shared outcome for every refusal path. The caller's interceptDenied decides whether a
     * refusal is really final.
     */
    private void onPermissionsChecked(Object ctx, String[] permissions, int[] result) {
        // A false return tells this class to treat the denial as acceptable and continue as if
        // everything were granted.
        if (!callback.interceptDenied(permissions, result)) {
            callback.onGranted();
        } else {
            String toastMessage = tipConfig.toastMessage;
            // toastMessage is null unless it was set, and isEmpty handles null, so by default a
            // denial shows no toast.
            if (!TextUtils.isEmpty(toastMessage)) {
                Toast.makeText(getContext(ctx), toastMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * <p>
     * 从系统设置页面返回时做回调
     * </p>
     * 当系统权限需要跳转到设置页面时，用户操作完之后返回应用，需要调用此处回调
     * @param ctx 当前Fragment或者Activity
     * @param requestCode 请求码
     */
    public final void onSettingsResult(Object ctx, int requestCode) {
        // A result with a different code is ignored. This lets the host forward every activity
        // result here without filtering.
        if (this.requestCode == requestCode) {
            Context context = getContext(ctx);
            // Ordinary permissions reach this branch after the user comes back from the app
            // details page opened by the settings guide. All of them are checked again, because
            // the user may have changed any of them.
            if (!isSingleSpecial(permissions)) {
                this.grantResults = checkPermissions(ctx, permissions);
                if (allGranted(grantResults)) {
                    callback.onGranted();
                } else {
                    onPermissionsChecked(ctx, permissions, this.grantResults);
                }
            } else {
                // Special settings screens are only launched on API 23 and above, so there is
                // nothing to check again below it.
                if (Build.VERSION.SDK_INT < 23) {
                    return;
                }
                final String[] permissions = this.permissions;
                int length = permissions.length;
                // validateArguments rejects empty arrays, so this guard only matters if the stored
                // state is otherwise invalid.
                if (length == 0) {
                    Log.e(TAG, "permissions.length is illegal");
                    return;
                }
                final String permission = permissions[0];
                if (WRITE_SETTINGS.equals(permission)) {
                    // grantResults is refreshed before the direct check, so the array passed to
                    // interceptDenied reflects the state after the settings screen.
                    this.grantResults = checkPermissions(ctx, permissions);
                    if (Settings.System.canWrite(context)) {
                        callback.onGranted();
                    } else {
                        onPermissionsChecked(ctx, permissions, grantResults);
                    }
                } else if (SYSTEM_ALERT_WINDOW.equals(permission)) {
                    this.grantResults = checkPermissions(ctx, permissions);
                    // This repeats the outer API 23 guard, so it is always true at this point.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (Settings.canDrawOverlays(context)) {
                            callback.onGranted();
                        } else {
                            onPermissionsChecked(ctx, permissions, grantResults);
                        }
                    }
                } else if (REQUEST_INSTALL_PACKAGES.equals(permission)) {

                    this.grantResults = checkPermissions(ctx, permissions);
                    // Below API 26 canRequestInstalls returns true, so this branch then reports
                    // granted.
                    if (canRequestInstalls(context)) {
                        callback.onGranted();
                    } else {
                        onPermissionsChecked(ctx,permissions,grantResults);
                    }
                } else {
                    // Logged and dropped: no callback method runs for an unrecognised permission.
                    Log.w(TAG, "unknown permission request:" + permission);
                }
            }
        }
    }

    /**
     * <p>
     * 在申请权限之后，即收到权限申请结果之后，做回调
     * </p>
     * 该方法需要在onRequestPermissionsResult()方法内调用
     */
    public final void onRequestPermissionsResult(Object ctx, int requestCode,
        String permissions[], int[] grantResults) {
        Log.d(TAG,"onRequestPermissionsResult:"+  TextUtils.join(",", permissions)
            + ",result="
            + TextUtils.join(",", Arrays.asList(grantResults)));
        // Results for other request codes are ignored, so the host can forward every permission
        // result.
        if (requestCode == this.requestCode) {
            if (permissions == null || permissions.length == 0) {
                Log.d(TAG, "permission list is empty");
                return;
            }
            // Unlike allGranted, an empty result array counts as not granted here, so it falls
            // through to the denial handling.
            if (hasGrantedAll(grantResults)) {
                Log.d(TAG, "all permission granted:" + TextUtils.join(",", permissions));
                callback.onGranted();
            } else {
                //some permission denied
                boolean[] noTipAgainFlags = getNoTipAgainFlags(ctx, permissions, grantResults);
                // Example: for {CAMERA, LOCATION} where CAMERA was refused with "don't ask again"
                // and LOCATION was granted, the flags are {true, false} and the state is -2. Any
                // negative state means at least one permission can now only be enabled in the app
                // settings.
                final int denyState = getDenyState(noTipAgainFlags);
                Log.d(TAG,"user tell no tip again");
                // The system will not show its dialog again for the flagged permissions, so the
                // user is guided to the app settings page. Its result comes back through
                // onActivityResult and must be passed to onSettingsResult.
                if (denyState < 0) {
                    final Object fctx = ctx;
                    // As with showRationale, returning true hands the guide UI to the caller, who
                    // must then call onProceed or onCancel.
                    if (!callback.showSettingsGuide(new RationaleListener() {
                        
                        @Override
                        public void onCancel() {
                            onPermissionsChecked(fctx, permissions, grantResults);
                            
                        }
                        
                        @Override
                        public void onProceed() {
                            // The same request code is reused, so onSettingsResult will accept the
                            // result when the user returns.
                            openAppSettings(ctx, requestCode);
                            
                        }
                    })) {
                        //用户选择了不再提醒，必须去设置页面
                        new AlertDialog.Builder(getContext(ctx))
                            .setTitle(tipConfig.settingsTitle)
                            .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the app details page using the same request code, so
                                    // onSettingsResult handles the return.
                                    openAppSettings(fctx, requestCode);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.i(TAG, "cancel: 用户不同意去授权");
                                    // This path reports the array from the system, like the
                                    // listener's onCancel above.
                                    onPermissionsChecked(fctx, permissions, grantResults);
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {

                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    Log.i(TAG, "cancel: 用户不同意去授权");
                                    onPermissionsChecked(fctx, permissions, grantResults);
                                }
                            })
                            .create().show();
                    }
                } else {
                    // Plain denials where the system can still ask again go straight to
                    // interceptDenied without a settings prompt.
                    onPermissionsChecked(ctx, permissions, grantResults);
                }
            }
        }
    }

    /**
     * 分析用户是否选择了不再提醒
     */
    private static int getDenyState(final boolean[] values) {
        // A true flag means that permission was refused with "don't ask again". The result is -2
        // when the flags are mixed, -1 when every flag is true, and 0 when every flag is false or
        // the array is null or empty.
        int state = 0;
        boolean hasGranted = false, hasNotGranted = false;
        if (values == null || values.length == 0) {
            state = 0;
        } else {
            for (int i = 0; i < values.length; i++) {
                final boolean value = values[i];
                if (value) {
                    hasNotGranted = true;
                } else {
                    hasGranted = true;
                }
            }
            // Example: {true, false} returns -2, {true, true} returns -1, and {false} returns 0.
            if (hasGranted && hasNotGranted) {
                state = -2;
            } else if (hasNotGranted) {
                state = -1;
            } else {
                state = 0;
            }
        }
        return state;
    }

    /**
     * 获取准确的Context
     */
    private static Context getContext(Object ctx) {
        // The Fragment branches use the fragment's host activity as the Context.
        Context context = null;
        if (ctx instanceof Activity) {
            context = (Activity) ctx;
        } else if (ctx instanceof Fragment) {
            context = ((Fragment) ctx).getActivity();
        } else if (ctx instanceof android.app.Fragment) {
            context = ((android.app.Fragment) ctx).getActivity();
        } else {
            throw new IllegalArgumentException("ctx must be Activity or Fragment.");
        }
        return context;
    }

    /**
     * Sends the intent through the component itself, so the result returns to that Activity's or
     * Fragment's onActivityResult.
     */
    private static void startIntentForResult(Object fragment, Intent intent,
        int requestCode) {
        if (fragment instanceof Activity) {
            ((Activity) fragment).startActivityForResult(intent, requestCode);
        } else if (fragment instanceof Fragment) {
            ((Fragment) fragment).startActivityForResult(intent, requestCode);
        } else if (fragment instanceof android.app.Fragment) {
            ((android.app.Fragment) fragment).startActivityForResult(intent, requestCode);
        } else {
            throw new IllegalArgumentException("ctx must be Activity or Fragment.");
        }
    }

    /**
     * The install-packages grant only exists from API 26. Older releases allow it implicitly, so
     * this returns true there.
     */
    private static boolean canRequestInstalls(Context context) {

        boolean result = false;
        if(Build.VERSION.SDK_INT >= 26) {
            result = context.getPackageManager().canRequestPackageInstalls();
        }else {
            result = true;
        }

        return result;
    }

    /**
     * The rationale query goes through the component type so that Fragments use their own version
     * of it.
     */
    private static boolean shouldShowRationale(Object ctx,String permission) {
        if (ctx instanceof Activity) {
            return ((Activity) ctx).shouldShowRequestPermissionRationale(permission);
        } else if (ctx instanceof Fragment) {
            return ((Fragment) ctx).shouldShowRequestPermissionRationale(permission);
        } else if (ctx instanceof android.app.Fragment) {
            return ((android.app.Fragment) ctx).shouldShowRequestPermissionRationale(permission);
        } else {
            throw new IllegalArgumentException("ctx must be Activity or Fragment.");
        }
    }

    /**
     * <p>
     * 判断所有的权限是否都已经被授予
     * </p>
     * @param grantResults
     * @return 所有的权限都已被授予则返回true,否则返回false
     */
    private static boolean allGranted(final int[] grantResults){
        // An empty array returns true here. validateArguments and checkPermissions never produce
        // one, so it does not arise in practice.
        boolean allGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        return allGranted;
    }

    /**
     * <p>
     * 判断是否只申请一个特殊权限(悬浮窗、修改系统设置或安装未知应用)
     * </p>
     * @param permissions
     * @return
     */
    private static boolean isSingleSpecial(final String[] permissions) {
        // Accepts exactly one special permission. Mixed arrays have already been rejected by
        // validateArguments.
        return permissions.length == 1
            && isSpecialPermission(permissions[0]);
    }

    /**
     * <p>
     * 打开系统设置中应用的设置页面
     * </p>
     * @param ctx
     * @param requestCode
     */
    public static void openAppSettings(Object ctx, int requestCode) {
        // The "package" scheme with this app's package name opens the details page for this app.
        Uri packageUri =
            Uri.fromParts("package",
                          getContext(ctx).getPackageName(),
                          null);
        // The request code travels with the intent so the host can route the return to
        // onSettingsResult.
        Intent intent =
            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                       packageUri);
        if (ctx instanceof Activity) {
            ((Activity) ctx).startActivityForResult(intent, requestCode);
        } else if (ctx instanceof android.app.Fragment) {
            ((android.app.Fragment) ctx).startActivityForResult(intent, requestCode);
        } else if (ctx instanceof Fragment) {
            ((Fragment) ctx).startActivityForResult(intent, requestCode);
        } else {
            throw new IllegalArgumentException("ctx must be Activity or Fragment.");
        }
    }
    
    /**
     * <p>
     * 申请普通权限
     * </p>
     * @param ctx
     *        申请权限的组件实例
     * @param newpermissions
     *        要申请的权限列表
     * @param requestCode
     *        请求码,用户收到权限回调的时候校验用
     */
    private static void requestSystemPermissions(Object ctx, int requestCode,
        String... newpermissions) {
        // Dispatches to the component's own requestPermissions, so the answer arrives at that
        // component's onRequestPermissionsResult with the same request code.
        if (ctx instanceof Activity) {
            ((Activity) ctx).requestPermissions(newpermissions, requestCode);
        } else if (ctx instanceof Fragment) {
            ((Fragment) ctx).requestPermissions(newpermissions, requestCode);
        } else if (ctx instanceof android.app.Fragment) {
            ((android.app.Fragment) ctx).requestPermissions(newpermissions, requestCode);
        } else {
            throw new IllegalArgumentException("ctx must be Activity or Fragment.");
        }
    }

    /**
     * <p>
     * 入参校验
     * </p>
     * @param component
     *            申请权限的Activity或者Fragment实例
     * @param callback
     *            申请权限时的回调
     * @param permissions
     *            申请的权限名列表
     */
    private static void validateArguments(
        final Object component, PermissionCallback callback,
        final String[] permissions) {
        // Each check throws IllegalArgumentException before any state on the instance changes.
        if(component == null) {
            throw new IllegalArgumentException("ctx cannot be null");
        }
        // Only these three component types can be cast by the dispatch helpers below.
        if ((component instanceof Activity)
            || (component instanceof Fragment)
            || (component instanceof android.app.Fragment)) {

        } else {
            throw new IllegalArgumentException(
                "ctx must be Fragment or Activity");
        }
        if(callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        if(permissions == null
            || permissions.length == 0) {
            throw new IllegalArgumentException("you must apply one permission at least");
        }
        //做特殊权限单独申请的校验:
        //  如果有悬浮窗或者修改系统设置的特殊权限申请，不能同时有其他普通权限请求
        if(permissions.length > 1) {
            //多个权限,不能有特殊权限
            for (final String permission : permissions) {
                // Example: {CAMERA, SYSTEM_ALERT_WINDOW} throws here, while {SYSTEM_ALERT_WINDOW}
                // on its own passes.
                if (isSpecialPermission(permission)) {
                    throw new IllegalArgumentException("特殊权限只能单独申请(如悬浮窗,修改系统设置等)");
                }
            }
        }
    }
    
    /**
     * <p>
     * 用户是否选择了不再提醒
     * </p>
     * @param ctx
     * @param perms
     * @return
     */
    private static boolean[] getNoTipAgainFlags(final Object ctx, final String[] perms, final int[] results) {
        // Null or empty input returns null, and getDenyState treats null as state 0.
        if (perms == null || perms.length == 0) {
            return null;
        } else {
            boolean[] flags = new boolean[perms.length];
            for (int i = 0; i < perms.length; i++) {
                // A permission is flagged only when the system offers no rationale and the
                // permission was denied. Granted entries are never flagged, and with null results
                // every entry without a rationale is flagged.
                if (shouldShowRationale(ctx, perms[i])
                    || (results!= null&& results[i] != PERMISSION_DENIED)) {
                    flags[i] = false;
                } else {
                    Log.d(TAG, "this permission is set no tip again:" + perms[i]);
                    flags[i] = true;
                }
            }
            return flags;
        }
    }
    /**
     * Stops at the first permission that has a rationale. It returns false for a null or empty
     * array.
     */
    private static boolean shouldShowAnyRationale(Object ctx, String[] perms) {
        if (perms == null || perms.length == 0) {
            return false;
        } else {
            for (int i = 0; i < perms.length; i++) {
                if (shouldShowRationale(ctx, perms[i])) {
                    return true;
                }
            }
            return false;
        }
    }
    
    /**
     * Returns false for null or empty input, which is stricter than allGranted.
     */
    private static boolean hasGrantedAll(int... grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        } else {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }
    
    /**
     * <p>
     * 提示用户申请权限的视图配置类
     * </p>
     */
    public static final class TipConfig {
        //申请权限前的title
        private String rationaleTitle = "您需要申请权限以继续";
        
        //用户选择不再提醒后提示框的title
        private String settingsTitle = "需要打开设置页面去申请授权";
        
        /**
         * Has no default, so no toast is shown until a message is set.
         */
        private String toastMessage;

        public final TipConfig setRationaleTitle(String rationaleTitle) {
            // Blank or whitespace-only titles are ignored, so the default title stays. Passing
            // null throws NullPointerException from trim. The other two setters follow the same
            // rule.
            if (!rationaleTitle.trim().equals("")) {
                this.rationaleTitle = rationaleTitle;
            }
            return this;
        }

        public final TipConfig setToastMessage(String toastMessage) {
            if (!toastMessage.trim().equals("")) {
                this.toastMessage = toastMessage;
            }

            return this;
        }

        public final TipConfig setSettingsTitle(String settingsTitle) {
            if (!settingsTitle.trim().equals("")) {
                this.settingsTitle = settingsTitle;
            }
            return this;
        }
    }

    /**
     * <p>
     * 用户权限选择的监听器
     * </p>
     * 此接口中的方法要放在主线程中执行
     */
    public interface RationaleListener {
        //用户同意
        void onProceed();

        //用户拒绝
        void onCancel();
    }
    
    /**
     * Returns the live instance, so calls such as getTipConfig().setToastMessage(...) change the
     * text used by this instance's later dialogs and toasts.
     */
    public final TipConfig getTipConfig() {
        return tipConfig;
    }

}
