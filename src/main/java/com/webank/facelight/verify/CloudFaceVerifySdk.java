/*
 * Runs one face verification session as a process-wide singleton. initSdk reads options from the
 * caller's Bundle, sets up crash reporting, logging, analytics and an HTTP client, checks the
 * caller's InputData into the static Param store, requests tunable capture thresholds from a
 * settings file, and then logs in. Each outcome goes to the ErrorListener as onLoginSuccess or
 * onLoginFailed. After a successful login, startVerify opens either the guide or the verify
 * activity, depending on the needAuth value that login returned. Values set by initSdk, the
 * settings response and login are exposed through the getters, and the setters let other code
 * store captured images and flags in the same instance.
 */
package com.webank.facelight.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.bugly.webank.crashreport.CrashReport;
import com.tencent.turingcam.as;
import com.tencent.turingcam.az;
import com.tencent.turingcam.bk;
import com.tencent.turingcam.bu;
import com.tencent.turingcam.bx;
import com.tencent.youtu.ytagreflectlivecheck.jni.model.YTImageInfo;
import com.tencent.ytcommon.util.YTCommonInterface;
import com.webank.facelight.model.VerifySettings.VerifyMode;
import com.webank.facelight.net.GetCdnGradeInfo;
import com.webank.facelight.net.LoginRequest;
import com.webank.facelight.net.model.Param;
import com.webank.facelight.net.model.result.LoginResult;
import com.webank.facelight.tools.DeviceInfoUtil;
import com.webank.facelight.tools.crypto.CryptoManager;
import com.webank.facelight.tools.crypto.KeyGenerator;
import com.webank.facelight.ui.FaceGuideActivity;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.verify.listener.ErrorListener;
import com.webank.facelight.verify.listener.VerifyListener;
import com.webank.facelight.verify.model.ErrorInfo;
import com.webank.mbank.http.Callbacks;
import com.webank.mbank.http.HttpHelper;
import com.webank.mbank.http.LoggingInterceptor;
import com.webank.normal.log.Logger;
import com.webank.simple.wbanalytics.AnalyticsService;
import com.webank.simple.wbanalytics.AnalyticsSettings;
import com.webank.simple.wbanalytics.StatConfig;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class CloudFaceVerifySdk {
    /**
     * Holds the first UnsatisfiedLinkError raised by the static loader, or null when every library
     * loaded. Because it is static, one failure affects every later initSdk call in the process.
     */
    private static UnsatisfiedLinkError nativeLoadError;

    static {
        // The shared C++ runtime is loaded before the other libraries. Changing the order can make
        // loadLibrary fail with UnsatisfiedLinkError if a library's dependency is not yet loaded.
        // A library that cannot be loaded is recorded in nativeLoadError: the licence check then
        // answers NOT_SUPPORTED and initSdk reports it to the error listener.
        try {
            // Loading stops at the first library that fails, so none of the libraries listed after
            // it are attempted.
            System.loadLibrary("c++_shared");
            System.loadLibrary("opencv_tinyworld");
            System.loadLibrary("YTCommon");
            System.loadLibrary("YTFaceTracker");
            System.loadLibrary("YTPoseDetect");
            System.loadLibrary("YTAGReflectLiveCheck");
        } catch (UnsatisfiedLinkError e) {
            nativeLoadError = e;
            Log.w("WbCloudFaceVerifySdk", "native libraries not loaded: " + e.getMessage());
        }
    }

    private static final String TAG = "WbCloudFaceVerifySdk";

    //    入参数据
    private InputData inputData;

    //    登陆返回参数
    private String needLogReport = "0";
    /**
     * Set to "0" by initSdk and replaced by login's needAuth when present. startVerify calls
     * equals on it, so it must be non-null by then. needLogReport above starts at "0" and turns
     * analytics on in startVerify only when login changes it to "1".
     */
    private String needAuth;

    /**
     * protocolCorpName and protocolNo stay empty strings unless a successful login supplies them.
     */
    private String protocolCorpName = "";//协议合作方名称

    private String protocolNo = "";//授权协议版本

    /**
     * Starts empty, and only setExtraParam changes it.
     */
    private String extraParam = "";

    /**
     * Copied from the "ytModelLoc" extra after the licence check; null when the caller gives none.
     */
    private String ytModelLoc = "";

    /**
     * A successful login either sets this from its activeType or clears it to null; setActiveType
     * can overwrite it afterwards.
     */
    private String activeType;

    private boolean livenessPassed;

    /**
     * Stays empty unless login returns testMsg; getEncodedTestMsg returns "" while it is empty.
     */
    private String testMsg = "";

    /**
     * Read from the "compareType" extra with default "idCard"; the value "none", like simple mode,
     * lifts the faceId requirement in checkParams.
     */
    private String compareType;         //比对方式

    /**
     * Both are reset to 0 by every initSdk call. requestCount only grows through
     * incrementRequestCount, and retryCount holds whatever setRetryCount last stored.
     */
    private int requestCount, retryCount;

    /**
     * Chooses the analytics collection endpoint in checkParams; its default false selects the
     * second of the two endpoints.
     */
    private boolean testEnvironment;

    /**
     * Taken from the "isIpv6" extra. initHttpClient uses it to pick the base host, and a failed
     * login clears it before retrying on the other host.
     */
    private boolean ipv6Enabled;
    /**
     * Taken from "isEnableLog". It switches on the logger, a per-session log directory, full HTTP
     * body logging and analytics logging.
     */
    private boolean logEnabled;

    //    检测模式
    private VerifyMode verifyMode = VerifyMode.GRADE;

    /**
     * Login requires this when liveSequences contains "3"; setColorData can replace it later.
     */
    private String colorData;

    /**
     * startLogin sets this to true on every call, even when the login URL cannot be built.
     */
    private boolean loginStarted;

    /**
     * This class only stores these through the setters and returns them through the getters; it
     * never reads them itself.
     */
    private YTImageInfo firstImageInfo, secondImageInfo, thirdImageInfo;

    /**
     * Like the image infos, this flag is only stored and returned here.
     */
    private boolean videoReady;

    /**
     * Copied from the "userPublicKey" and "userAESIv" extras; null when they are absent.
     */
    private String userPublicKey;
    private String userAesIv;

    /**
     * startVerify stores verifyListener and initSdk stores errorListener. Every parameter and
     * login result goes to errorListener, and when it is null those results are silently dropped.
     */
    private VerifyListener verifyListener;
    private ErrorListener errorListener;
    /**
     * Built by initHttpClient during initSdk. Login uses this instance directly, and the IPv6
     * fallback changes its base host in place.
     */
    private HttpHelper httpClient;
    /**
     * These options are filled from the extras only after the licence check passes. A failure
     * before that point leaves them at their previous values, or at false on a fresh instance.
     */
    private boolean showSuccessPage, showFailPage, videoCheck, videoUpload, playVoice;
    private boolean closeEyesEnabled;
    /**
     * Defaults to 1, and is read from "blinkSafety" with the same default.
     */
    private int blinkSafety = 1;
    private boolean simpleMode;
    private boolean returnVideo;
    private boolean cameraSwitch;
    /**
     * Defaults to 0 when the "uiType" extra is missing.
     */
    private int uiType;
    /**
     * Each tip is null when its extra is absent. checkParams shortens non-empty tips.
     */
    private String customerLiveTip;
    private String customerUploadTip;
    private String customerLongTip;
    /**
     * Dialog texts from the extras, truncated in checkParams to 8 characters for the title, 15 for
     * the text and 5 for each button.
     */
    private String dialogTitle;
    private String dialogText;
    private String dialogYes;
    private String dialogNo;

    //动作顺序
    private String liveSequences;

    /**
     * initSdk resets this to "black" and then reads "colorMode" with the same default, so it is
     * never null afterwards. getColorMode and getTheme both return it.
     */
    private String colorMode;

    /**
     * Created lazily by getInstance and never cleared, so state persists between sessions until
     * the next initSdk overwrites it.
     */
    private static CloudFaceVerifySdk instance = null;

    /**
     * Tunable capture thresholds, kept as strings. initSdk sets the defaults, and the settings
     * response may replace each one. highPixelThresgold is an Android API level that is compared
     * with SDK_INT.
     */
    String lightDiffScore;
    String lightFaceAreaMin;
    String lightFaceAreaMax;
    String lightFaceYawMin;
    String lightFaceYawMax;
    String lightFacePitchMin;
    String lightFacePitchMax;
    String lightFaceRollMin;
    String lightFaceRollMax;
    String lightPointsPercent;
    String lightPointsVis;
    int highPixelThresgold;
    /**
     * Numeric strings with defaults "30000" and "5000". This class only stores them and passes
     * them on through the getters.
     */
    String outOfTime;
    String turingTime;

    /**
     * The caller's request parameters. They travel in the Bundle under "inputData" and are read
     * back with getSerializable, so the class must stay Serializable. Every field except faceId is
     * final. faceId is required only when compareType is something other than "none" and simple
     * mode is off.
     */
    public static final class InputData implements Serializable {
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String agreementNo;
        public final String openApiSign;
        public final VerifyMode verifyMode;
        public final String keyLicence;
        public String faceId = null;

        /**
         * Leaves faceId null. That suits only compareType "none" or simple mode; in any other case
         * checkParams reports 11000.
         */
        public InputData(String agreementNo,
                         String openApiAppId,
                         String openApiAppVersion,
                         String openApiNonce,
                         String openApiUserId,
                         String openApiSign,
                         VerifyMode verifyMode,
                         String keyLicence) {
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        /**
         * Same as the other constructor but also sets faceId, which the default "idCard"
         * comparison requires.
         */
        public InputData(String faceId,
                         String agreementNo,
                         String openApiAppId,
                         String openApiAppVersion,
                         String openApiNonce,
                         String openApiUserId,
                         String openApiSign,
                         VerifyMode verifyMode,
                         String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        /**
         * Renders all nine fields: string values in single quotes, and verifyMode through its own
         * toString.
         */
        @Override
        public String toString() {
            return "InputData{" +
                    "faceId='" + faceId + '\'' +
                    ", agreementNo='" + agreementNo + '\'' +
                    ", openApiAppId='" + openApiAppId + '\'' +
                    ", openApiAppVersion='" + openApiAppVersion + '\'' +
                    ", openApiNonce='" + openApiNonce + '\'' +
                    ", openApiUserId='" + openApiUserId + '\'' +
                    ", openApiSign='" + openApiSign + '\'' +
                    ", verifyMode=" + verifyMode +
                    ", keyLicence='" + keyLicence + '\'' +
                    '}';
        }
    }


    /**
     * Defaults are "1000", "2" and "1", set by initSdk. The settings response and its app-specific
     * entries can replace them.
     */
    String recordTime;
    String dialogType;
    String authType;

    /**
     * Sets up services in a fixed order, then hands off to checkParams, which validates the input
     * and starts login. extra must not be null. Results come back only through listener: a
     * parameter error, a licence failure or a login outcome each calls onLoginFailed or
     * onLoginSuccess. A Bundle without "inputData" produces no callback at all. Every call resets
     * the counters and thresholds, so calling initSdk again starts a fresh session.
     */
    public final void initSdk(final Context context, Bundle extra, ErrorListener listener) {
        Logger.debug(TAG, "initSdk");
        errorListener = listener;
        // These two flags are read first because the logger, the HTTP client and the later checks
        // all depend on them.
        logEnabled = extra.getBoolean("isEnableLog", false);
        ipv6Enabled = extra.getBoolean("isIpv6", false);
        final Context applicationContext = context.getApplicationContext();

        // Passes the application context, so nothing kept by this setup holds on to the caller's
        // Activity.
        initTurningSdk(applicationContext);

//         初始化bugly
        initBugly(context);

//        初始化log开关
        Logger.configure(logEnabled, "cloud face");
        // With logging on, each session writes to a new directory named after the current time in
        // milliseconds.
        if (logEnabled)
            Logger.setDirectory("WeCloudFaceLog_" + System.currentTimeMillis());

        //初始化Http请求框架
        initHttpClient();

        // Counters restart for each session.
        requestCount = 0;
        retryCount = 0;

        // The defaults are assigned before checkParams starts the settings request. Values from
        // the response therefore replace them rather than the reverse, and the defaults stay in
        // force if the request fails.
        colorMode = "black";
        lightDiffScore = "150";
        lightFaceAreaMin = "0.2";
        lightFaceAreaMax = "0.5";
        lightFaceYawMin = "-15";
        lightFaceYawMax = "15";
        lightFacePitchMin = "-15";
        lightFacePitchMax = "15";
        lightFaceRollMin = "-10";
        lightFaceRollMax = "10";
        lightPointsPercent = "0.5";
        lightPointsVis = "0.5";
        // An API level. The settings response can replace it only with a value above 13.
        highPixelThresgold = 21;
        outOfTime = "30000";
        turingTime = "5000";
        recordTime = "1000";
        dialogType = "2";
        authType = "1";
        // "0" makes startVerify open the verify screen directly, unless login returns "1".
        needAuth = "0";

        // Runs last because it needs the HTTP client, analytics and the defaults set above.
        checkParams(applicationContext, extra);
    }

    /**
     * Does its setup only once. The flag checked at the start is set only after every step has
     * finished, so an exception partway through leaves it unset and the next initSdk call tries
     * again. The elapsed time and a zero result code are recorded at the end.
     */
    private void initTurningSdk(Context context) {
        bk instance = bk.a();
        if (instance.v) return;
        long start = System.currentTimeMillis();
        bx.a.b = context;
        Log.i("turingfacecheck", "sdk info: youtu_1.8.6_108158_108098_081146EDED7BE23E_false_false_false");
        as.a_2 builder = new as.a_2(context, "");
        builder.r = "";
        builder.o = 108098;
        builder.q = 0L;
        az.a(new as(builder));

        bu.a().e = context.getSharedPreferences(bu.a, 0);
        instance.v = true;
        // Elapsed wall-clock milliseconds for the setup; for example, a start of 1000 and an end
        // of 1045 give 45.
        long delta = System.currentTimeMillis() - start;
        bu.a().a("init_cost", delta);
        bu.a().a("init_code", 0L);
    }

    /**
     * Configures CrashReport with a channel, package name, version and a callback that attaches
     * version metadata to each crash report.
     */
    private void initBugly(Context context) {
        //初始化bugly
        context = context.getApplicationContext();
        final Context applicationContext = context.getApplicationContext();
        CrashReport.setSdkExtraData(applicationContext, "BUGLY_APP_ID", "v4.0.0");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(applicationContext);
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                       String errorMessage, String errorStack) {
                // Collects every manifest meta-data entry whose key starts with "wb_version_". If
                // the package lookup throws NameNotFoundException, the map is returned empty.
                Map<String, String> userDatas = new HashMap<>();

                try {
                    PackageManager pm = applicationContext.getPackageManager();
                    ApplicationInfo appinfo;
                    appinfo = pm.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = appinfo.metaData;
                    Set<String> keys = metaData.keySet();

                    for (String key : keys) {
                        if (key != null && key.startsWith("wb_version_")) {
                            String value = metaData.getString(key);
                            userDatas.put(key, value);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                return userDatas;
            }
        });
        strategy.setAppChannel("pro");
        strategy.setAppPackageName(context.getApplicationContext().getPackageName());
        strategy.setAppVersion("v4.0.0");

        // Tags every crash report with a fixed channel entry, and initialises reporting with the
        // strategy built above.
        CrashReport.putUserData(applicationContext, "webank", "pro");
        CrashReport.initCrashReport(applicationContext, "BUGLY_APP_ID", false, strategy);
    }

    /**
     * Fetches the settings file. On success it overwrites each threshold field with any non-empty
     * value it carries, then applies the entries listed for this app id, then decides on
     * high-pixel capture. On failure it only logs and tracks the error, so the initSdk defaults
     * stay. Its outcome does not gate login: checkParams goes on to validate and log in whatever
     * this callback reports.
     */
    private void getConfigInfo(final Context applicationContext) {
        Logger.debug(TAG, "start getConfigInfo request");
        AnalyticsService.trackEvent(applicationContext, "faceservice_cdn_request", null, null);
        GetCdnGradeInfo.requestExec(faceAddress("https://cdn.example/kyc/WbGradeInfo.json"), new Callbacks.Callback2<GetCdnGradeInfo.GetGradeInfoResponse>() {
            @Override
            public void onStart(Callbacks request) {
            }

            @Override
            public void onFailed(
                    Callbacks request,
                    Callbacks.ErrorType errorType, int code, String msg, IOException ioException) {
                // Failure is only logged and tracked; the error listener is not told, because the
                // defaults are usable.
                String failMsg = "cdn拉取设置信息失败，code=" + code + "; msg=" + msg;
                Logger.error(TAG, failMsg);
                AnalyticsService.trackEvent(applicationContext, "faceservice_cdn_response",
                        "onFailed:type=" + errorType + "code=" + code + ",msg=" + msg, null);
            }

            @Override
            public void onSuccess(Callbacks request,
                                  GetCdnGradeInfo.GetGradeInfoResponse response) {
                Logger.error(TAG, "cdn拉取设置信息 onSuccess");
                // A null response skips every update, but the current values are still reported
                // below.
                if (response != null) {
                    String outOfTime_ = response.outOfTime;
                    String turningTime_ = response.turingTime;
                    String recordTime_ = response.recordTime;
                    String authType_ = response.authType;
                    String dialogType_ = response.dialogType;
                    String lightDiffScore_ = response.androidLightScore;
                    String faceAreaMax_ = response.androidFaceAreaMax;
                    String faceAreaMin_ = response.androidFaceAreaMin;
                    String faceYawMax_ = response.androidFaceYawMax;
                    String faceYawMin_ = response.androidFaceYawMin;
                    String facePitchMax_ = response.androidFacePitchMax;
                    String facePitchMin_ = response.androidFacePitchMin;
                    String faceRollMax_ = response.androidFaceRollMax;
                    String faceRollMin_ = response.androidFaceRollMin;
                    String facePointsVis_ = response.androidFacePointsVis;
                    String facePointsPercent_ = response.androidFacePointsPercent;
                    // Every field follows the same rule: null or empty keeps the current value,
                    // and anything else replaces it without being parsed.
                    if (TextUtils.isEmpty(outOfTime_)) {
                        Logger.error(TAG, "cdn拉取的time为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的time=" + outOfTime_);
                        outOfTime = outOfTime_;
                    }

                    if (TextUtils.isEmpty(turningTime_)) {
                        Logger.error(TAG, "cdn拉取的turingSdkTime为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的turingSdkTime=" + turningTime_);
                        turingTime = turningTime_;
                    }

                    if (TextUtils.isEmpty(recordTime_)) {
                        Logger.error(TAG, "cdn拉取的recordTime为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的recordTime=" + recordTime_);
                        recordTime = recordTime_;
                    }

                    if (TextUtils.isEmpty(authType_)) {
                        Logger.error(TAG, "cdn拉取的authType为空！");
                    } else {
                        Logger.error(TAG, "cdn拉取的authType=" + authType_);
                        authType = authType_;
                    }

                    if (TextUtils.isEmpty(dialogType_)) {
                        Logger.error(TAG, "cdn拉取的dialogType为空！");
                    } else {
                        Logger.error(TAG, "cdn拉取的dialogType=" + dialogType_);
                        dialogType = dialogType_;
                    }

                    if (TextUtils.isEmpty(lightDiffScore_)) {
                        Logger.error(TAG, "cdn拉取的lightScore为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的lightScore=" + lightDiffScore_);
                        lightDiffScore = lightDiffScore_;
                    }

                    if (TextUtils.isEmpty(faceAreaMax_)) {
                        Logger.error(TAG, "cdn拉取的faceAreaMax为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的faceAreaMax=" + faceAreaMax_);
                        lightFaceAreaMax = faceAreaMax_;
                    }
                    if (TextUtils.isEmpty(faceAreaMin_)) {
                        Logger.error(TAG, "cdn拉取的faceAreaMin为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的faceAreaMin=" + faceAreaMin_);
                        lightFaceAreaMin = faceAreaMin_;
                    }
                    if (TextUtils.isEmpty(faceYawMax_)) {
                        Logger.error(TAG, "cdn拉取的faceYawMax为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的faceYawMax=" + faceYawMax_);
                        lightFaceYawMax = faceYawMax_;
                    }
                    if (TextUtils.isEmpty(faceYawMin_)) {
                        Logger.error(TAG, "cdn拉取的faceYawMin为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的faceYawMin=" + faceYawMin_);
                        lightFaceYawMin = faceYawMin_;
                    }
                    if (TextUtils.isEmpty(facePitchMax_)) {
                        Logger.error(TAG, "cdn拉取的facePitchMax为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的facePitchMax=" + facePitchMax_);
                        lightFacePitchMax = facePitchMax_;
                    }
                    if (TextUtils.isEmpty(facePitchMin_)) {
                        Logger.error(TAG, "cdn拉取的facePitchMin为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的facePitchMin=" + facePitchMin_);
                        lightFacePitchMin = facePitchMin_;
                    }
                    if (TextUtils.isEmpty(faceRollMax_)) {
                        Logger.error(TAG, "cdn拉取的faceRollMax为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的faceRollMax=" + faceRollMax_);
                        lightFaceRollMax = faceRollMax_;
                    }
                    if (TextUtils.isEmpty(faceRollMin_)) {
                        Logger.error(TAG, "cdn拉取的faceRollMin为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的faceRollMin=" + faceRollMin_);
                        lightFaceRollMin = faceRollMin_;
                    }
                    if (TextUtils.isEmpty(facePointsVis_)) {
                        Logger.error(TAG, "cdn拉取的facePointsVis为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的facePointsVis=" + facePointsVis_);
                        lightPointsVis = facePointsVis_;
                    }
                    if (TextUtils.isEmpty(facePointsPercent_)) {
                        Logger.error(TAG, "cdn拉取的facePointsPercent为空！");
                    } else {
                        Logger.debug(TAG, "cdn拉取到的facePointsPercent=" + facePointsPercent_);
                        lightPointsPercent = facePointsPercent_;
                    }
                    // Only values above 13 are accepted. For example, with the current value 21, a
                    // response of 10 is rejected and 21 stays, while 29 replaces it.
                    if (response.highPixelAndroidVersionThresgold != 0 && response.highPixelAndroidVersionThresgold > 13) {
                        Logger.debug(TAG, "cdn拉取到的highPixelAndroidVersionThresgold=" + response.highPixelAndroidVersionThresgold);
                        highPixelThresgold = response.highPixelAndroidVersionThresgold;
                    } else {
                        Logger.error(TAG, "cdn拉取到的阈值异常:" + response.highPixelAndroidVersionThresgold + "使用默认值thresgold=" + highPixelThresgold);
                    }
                    //start special
                    //判断是否需要将appid特殊处理
                    if (response.specialAppIdSet != null && response.specialAppIdSet.length != 0) {
                        Logger.debug(TAG, "need special appId set!");
                        GetCdnGradeInfo.specialSet[] specialSet = response.specialAppIdSet;
                        for (int i = 0; i < specialSet.length; i++) {
                            List<String> appIdSet = specialSet[i].appIdSet;
                            // An entry with a null or empty appIdSet is only logged and skipped.
                            if (appIdSet != null && appIdSet.size() > 0) {
                                for (int j = 0; j < appIdSet.size(); j++) {
                                    String appId = appIdSet.get(j);
                                    // Null or empty ids in the list are skipped rather than
                                    // compared.
                                    if (!TextUtils.isEmpty(appId)) {
                                        if (appId.equals(Param.getAppId())) {
                                            Logger.debug(TAG, "appId matched!");
                                            if (!TextUtils.isEmpty(specialSet[i].outOfTime)) {
                                                outOfTime = specialSet[i].outOfTime;
                                                Logger.debug(TAG, "update outOfTime：" + outOfTime);
                                            }
                                            if (!TextUtils.isEmpty(specialSet[i].turingTime)) {
                                                turingTime = specialSet[i].turingTime;
                                                Logger.debug(TAG, "update turingTime：" + turingTime);
                                            }
                                            if (!TextUtils.isEmpty(specialSet[i].recordTime)) {
                                                recordTime = specialSet[i].recordTime;
                                                Logger.debug(TAG, "update recordTime：" + recordTime);
                                            }
                                            if (!TextUtils.isEmpty(specialSet[i].authType)) {
                                                authType = specialSet[i].authType;
                                                Logger.debug(TAG, "update authType：" + authType);
                                            }
                                            if (!TextUtils.isEmpty(specialSet[i].dialogType)) {
                                                dialogType = specialSet[i].dialogType;
                                                Logger.debug(TAG, "update dialogType：" + dialogType);
                                            }
                                            if (!TextUtils.isEmpty(specialSet[i].androidFaceAreaMax)) {
                                                lightFaceAreaMax = specialSet[i].androidFaceAreaMax;
                                                Logger.debug(TAG, "update androidFaceAreaMax：" + lightFaceAreaMax);
                                            }
                                            if (!TextUtils.isEmpty(specialSet[i].androidFaceAreaMin)) {
                                                lightFaceAreaMin = specialSet[i].androidFaceAreaMin;
                                                Logger.debug(TAG, "update androidFaceAreaMin：" + lightFaceAreaMin);
                                            }
                                            if (!TextUtils.isEmpty(specialSet[i].androidFaceYawMax)) {
                                                lightFaceYawMax = specialSet[i].androidFaceYawMax;
                                                Logger.debug(TAG, "update androidFaceYawMax：" + lightFaceYawMax);
                                            }
                                            if (!TextUtils.isEmpty(specialSet[i].androidFaceYawMin)) {
                                                lightFaceYawMin = specialSet[i].androidFaceYawMin;
                                                Logger.debug(TAG, "update androidFaceYawMin：" + lightFaceYawMin);
                                            }
                                            if (!TextUtils.isEmpty(specialSet[i].androidFacePitchMax)) {
                                                lightFacePitchMax = specialSet[i].androidFacePitchMax;
                                                Logger.debug(TAG, "update androidFacePitchMax：" + lightFacePitchMax);
                                            }
                                            if (!TextUtils.isEmpty(specialSet[i].androidFacePitchMin)) {
                                                lightFacePitchMin = specialSet[i].androidFacePitchMin;
                                                Logger.debug(TAG, "update androidFacePitchMin：" + lightFacePitchMin);
                                            }
                                            if (!TextUtils.isEmpty(specialSet[i].androidFaceRollMax)) {
                                                lightFaceRollMax = specialSet[i].androidFaceRollMax;
                                                Logger.debug(TAG, "update androidFaceRollMax:" + lightFaceRollMax);
                                            }
                                            if (!TextUtils.isEmpty(specialSet[i].androidFaceRollMin)) {
                                                lightFaceRollMin = specialSet[i].androidFaceRollMin;
                                                Logger.debug(TAG, "update androidFaceRollMin：" + lightFaceRollMin);
                                            }
                                            // Same rule as the general threshold: only values
                                            // above 13 replace highPixelThresgold, and anything
                                            // else is logged and ignored.
                                            if (specialSet[i].highPixelAndroidVersionThresgold != 0 && specialSet[i].highPixelAndroidVersionThresgold > 13) {
                                                highPixelThresgold = specialSet[i].highPixelAndroidVersionThresgold;
                                                Logger.debug(TAG, "update thresgold：" + highPixelThresgold);
                                            } else {
                                                Logger.error(TAG, "cdn拉取到的specialSet阈值异常:" + specialSet[i].highPixelAndroidVersionThresgold + "使用thresgold=" + highPixelThresgold);
                                            }
                                        }
                                    }
                                }
                            } else {
                                Logger.error(TAG, "no appId SET!");
                            }
                        }
                    }
                    // Runs after the overrides, so an app-specific threshold decides the outcome.
                    // When the response does not ask for the check, capture resolution is left
                    // untouched.
                    if (response.androidUseHighPixel) {
                        Logger.debug(TAG, "需要判断是否使用720P");
                        int androidVer = Build.VERSION.SDK_INT;
                        Logger.debug(TAG, "本机androidVer =" + androidVer + ";阈值thresgold =" + highPixelThresgold);
                        // The test is androidVer <= threshold. With threshold 21, API 19 and 21
                        // switch to high-pixel capture, and API 22 or later keeps the default.
                        if (androidVer < highPixelThresgold || androidVer == highPixelThresgold) {
                            Logger.debug(TAG, "this devise use 720p");
                            CaptureConfig.Holder.INSTANCE.useHighPixel();
                        } else {
                            Logger.debug(TAG, "this devise dont use 720p");
                        }
                    } else {
                        Logger.debug(TAG, "不需要使用720P");
                    }
                }
                // Reports the values now in effect, whether updated or default; this happens even
                // for a null response.
                Properties properties = new Properties();
                properties.setProperty("lightDiffScore", lightDiffScore);
                properties.setProperty("lightFaceAreaMin ", lightFaceAreaMin);
                properties.setProperty("lightFaceAreaMax", lightFaceAreaMax);
                properties.setProperty("lightFaceYawMin", lightFaceYawMin);
                properties.setProperty("lightFaceYawMax", lightFaceYawMax);
                properties.setProperty("lightFacePitchMin", lightFacePitchMin);
                properties.setProperty("lightFacePitchMax", lightFacePitchMax);
                properties.setProperty("lightFaceRollMin", lightFaceRollMin);
                properties.setProperty("lightFaceRollMax", lightFaceRollMax);
                properties.setProperty("lightPointsPercent", lightPointsPercent);
                properties.setProperty("lightPointsVis", lightPointsVis);
                properties.setProperty("outoftime", outOfTime);
                properties.setProperty("turingTime", turingTime);
                properties.setProperty("thresgold", String.valueOf(highPixelThresgold));


                AnalyticsService.trackEvent(applicationContext, "faceservice_cdn_response", "onSuccess", properties);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Generates a fresh session key and installs it in CryptoManager, which later decrypts the
     * login response. Its encrypted form is stored with Param.setEnKey. If encryption throws,
     * Param receives null for the encrypted key while CryptoManager keeps the plain key, and setup
     * continues.
     */
    private void initEncryData(Context applicationContext) {
        Logger.debug(TAG, "initEncry");

        //生成用户AES密钥
        String key = KeyGenerator.generateKey();
        // The key must be installed before login starts, because the login callback decrypts enMsg
        // through CryptoManager.
        CryptoManager.getInstance().setKey(key.getBytes());

        //加密AES密钥
        String enAESKey = null;
        try {
            enAESKey = DeviceInfoUtil.encryptKey(key.getBytes("utf8"));
            Logger.debug(TAG, "get enAESKey:" + enAESKey);
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error(TAG, "encryptClientRandomKey failed:" + ex.getLocalizedMessage());
            AnalyticsService.trackEvent(applicationContext, "faceservice_encry_fail", "encry AESKEY FAILED:" + ex.getMessage(), null);
        }
        Param.setEnKey(enAESKey);
    }

    /**
     * Validates the inputs in a fixed order and stops at the first failure, reporting it through
     * reportParamError with 11000 for a missing value or 11001 for an unusable licence. Param
     * values are set as each check passes, so a later failure leaves the earlier ones in place.
     * Analytics, the encryption key and the settings request all start before the user id, version
     * and licence checks, so they run even when one of those fails. Only when every check passes
     * does it collect device info and call startLogin.
     */
    private void checkParams(Context applicationContext, Bundle extra) {
        Logger.debug(TAG, "checkParams");

        Logger.debug(TAG, "start read setting");
        inputData = (InputData) extra.getSerializable("inputData");//入参数据
        // A missing "inputData" returns silently, with no listener callback and no login.
        if (inputData == null) {
            return;
        }

        Logger.debug(TAG, "start read param");
        if (TextUtils.isEmpty(inputData.openApiAppId)) {
            Logger.error(TAG, "openApiAppId is null!");
            AnalyticsService.trackEvent(applicationContext, "faceservice_params_invalid", "openApiAppId", null);
            reportParamError("11000", "传入参数为空", "传入openApiAppId为空");
            return;
        }

        Param.setAppId(inputData.openApiAppId);
        Logger.debug(TAG, "Param.setAppId");

        if (TextUtils.isEmpty(inputData.agreementNo)) {
            Logger.error(TAG, "agreementNo is null!");
            AnalyticsService.trackEvent(applicationContext, "faceservice_params_invalid", "agreementNo", null);
            reportParamError("11000", "传入参数为空", "传入agreementNo为空");
            return;
        }
        Param.setOrderNo(inputData.agreementNo);
        Logger.debug(TAG, " Param.setOrderNo");

        // testEnvironment true keeps the first endpoint; false, its default, switches to the
        // second.
        String statUrl = "https://wa.test.example/rcrm-codcs/mob-data-collect";
        if (!testEnvironment) {
            statUrl = "https://tracev6.example/rcrm-codcs/mob-data-collect";
        }

        //初始化埋点数据
        String serviceAppId = "ANALYTICS_APP_ID";
        // The stat session id is the app id followed directly by the order number; for example,
        // "app1" and "order9" give "app1order9".
        StatConfig.Builder builder = new StatConfig.Builder(serviceAppId, Param.getAppId() + Param.getOrderNo(), statUrl);
        StatConfig statParams = builder.setSdkType("standard").setUserId(inputData.openApiUserId).setAppVersion("v4.0.0").setDefaultOptions().setLogEnabled(logEnabled).build();
        AnalyticsService.startStatService(applicationContext, statParams);
        AnalyticsService.trackEvent(applicationContext, "faceservice_sdk_init", null, null);

        // Must run before startLogin, because the login callback decrypts with the key set here.
        initEncryData(applicationContext);

        Logger.debug(TAG, "getConfigInfo");
        //获取配置信息数据
        getConfigInfo(applicationContext);

        if (inputData.openApiUserId == null || inputData.openApiUserId.length() == 0) {
            Logger.error(TAG, "openApiUserId is null!");
            AnalyticsService.trackEvent(applicationContext, "faceservice_params_invalid", "openApiUserId", null);
            reportParamError("11000", "传入参数为空", "传入openApiUserId为空");
            return;
        }
        Param.setUserId(inputData.openApiUserId);
        Logger.error(TAG, "Param.setUserId");

        if (TextUtils.isEmpty(inputData.openApiAppVersion)) {
            Logger.error(TAG, "openApiAppVersion is null!");
            AnalyticsService.trackEvent(applicationContext, "faceservice_params_invalid", "openApiAppVersion", null);
            reportParamError("11000", "传入参数为空", "传入openApiAppVersion为空");
            return;
        }
        Param.setVersion(inputData.openApiAppVersion);
        Logger.debug(TAG, " Param.setVersion");

        if (TextUtils.isEmpty(inputData.keyLicence)) {
            Logger.error(TAG, "keyLicence is null!");
            AnalyticsService.trackEvent(applicationContext, "faceservice_params_invalid", "keyLicence", null);
            reportParamError("11000", "传入参数为空", "传入keyLicence为空");
            return;
        }
        // If native loading failed in the static block, initAuth is never called and NOT_SUPPORTED
        // stands in its place. Any non-zero result, including that one, ends here with 11001, and
        // the code appears in the reason text.
        int result = nativeLoadError != null ? YTCommonInterface.NOT_SUPPORTED
                : YTCommonInterface.initAuth(applicationContext, inputData.keyLicence, 1);
        if (result != 0) {
            Logger.error(TAG, "keyLicence is not valid!keyValid=" + result);
            AnalyticsService.trackEvent(applicationContext, "faceservice_keylicence_invalid", "keyValid=" + result, null);
            reportParamError("11001", "传入keyLicence不可用", "传入keyLicence不可用(" + result + ")");
            return;
        }

        Logger.debug(TAG, " Param valid keyLicence");
        // The options below are read only after the licence passes; on an earlier failure they
        // keep the previous session's values.
        showSuccessPage = extra.getBoolean("showSuccessPage", false);
        showFailPage = extra.getBoolean("showFailPage", false);
        colorMode = extra.getString("colorMode", "black");
        videoCheck = extra.getBoolean("videoCheck", false);
        videoUpload = extra.getBoolean("videoUpload", true);
        playVoice = extra.getBoolean("playVoice", true);
        closeEyesEnabled = extra.getBoolean("enableCloseEyes", false);
        ytModelLoc = extra.getString("ytModelLoc");
        cameraSwitch = extra.getBoolean("cameraSwitch", false);
        blinkSafety = extra.getInt("blinkSafety", 1);
        uiType = extra.getInt("uiType", 0);
        customerLiveTip = extra.getString("customerTipsInLive");
        customerUploadTip = extra.getString("customerTipsInUpload");
        customerLongTip = extra.getString("customerLongTip");
        // Truncation keeps the first 17 characters, so a 20-character tip loses its last 3. Null
        // or empty tips are left unchanged.
        if (!TextUtils.isEmpty(customerLiveTip)) {
            customerLiveTip = customerLiveTip.length() > 17 ? customerLiveTip.substring(0, 17) : customerLiveTip;
        }

        if (!TextUtils.isEmpty(customerUploadTip)) {
            customerUploadTip = customerUploadTip.length() > 17 ? customerUploadTip.substring(0, 17) : customerUploadTip;
        }
        if (!TextUtils.isEmpty(customerLongTip)) {
            // The long tip is allowed 70 characters; for example, a 75-character tip keeps its
            // first 70.
            customerLongTip = customerLongTip.length() > 70 ? customerLongTip.substring(0, 70) : customerLongTip;
        }

        this.dialogTitle = extra.getString("dialogTitle");
        this.dialogText = extra.getString("dialogText");
        this.dialogYes = extra.getString("dialogYes");
        this.dialogNo = extra.getString("dialogNo");
        // Same truncation pattern; for example, a 10-character title becomes its first 8
        // characters.
        if (!TextUtils.isEmpty(dialogTitle)) {
            dialogTitle = dialogTitle.length() > 8 ? dialogTitle.substring(0, 8) : dialogTitle;
        }
        if (!TextUtils.isEmpty(dialogText)) {
            dialogText = dialogText.length() > 15 ? dialogText.substring(0, 15) : dialogText;
        }
        if (!TextUtils.isEmpty(dialogYes)) {
            dialogYes = dialogYes.length() > 5 ? dialogYes.substring(0, 5) : dialogYes;
        }
        if (!TextUtils.isEmpty(dialogNo)) {
            dialogNo = dialogNo.length() > 5 ? dialogNo.substring(0, 5) : dialogNo;
        }

        //如果videoUpload为false，videoCheck一定是false
        Logger.debug(TAG, "checkParams check isUploadVideo");
        if (videoUpload == false) {
            videoCheck = false;
        }
        // Passes the final upload choice to CaptureConfig, so capture code sees the same value
        // that isVideoUpload returns.
        CaptureConfig.Holder.INSTANCE.setUploadEnabled(videoUpload);//内部控制采集数据是否上传

        // 判断是否是simple模式
        simpleMode = extra.getBoolean("isSimpleMode", false);
        Logger.debug(TAG, "isSimpleMode=" + simpleMode);
        // Simple mode and the video options are read even when compareType later decides the login
        // path.
        returnVideo = extra.getBoolean("returnVideo", false);
        userPublicKey = extra.getString("userPublicKey");
        userAesIv = extra.getString("userAESIv");

        Logger.debug(TAG, "finish read setting");

        // getString with a default returns "idCard" when the key is missing or maps to null, so
        // the equals call below cannot fail on null.
        compareType = extra.getString("compareType", "idCard");
        // Simple mode takes priority: it sends compare mode "grade" even when compareType is
        // "none", while "none" alone sends "gradelive". In both cases faceId is passed on even
        // when it is null.
        if (compareType.equals("none") || simpleMode) {

            String mode;
            if (simpleMode) {
                Logger.debug(TAG, "SIMPLE");
                mode = "grade";
            } else {
                Logger.debug(TAG, "NONE");
                mode = "gradelive";
            }

            Param.setCompareMode(mode);

            Param.setFaceId(inputData.faceId);
            collectDeviceInfo(applicationContext);
            startLogin(applicationContext);
        } else {
            // Any other compareType sends "grade" and requires a non-empty faceId before login.
            Param.setCompareMode("grade");

            if (TextUtils.isEmpty(inputData.faceId)) {
                Logger.error(TAG, "faceId is null!");
                AnalyticsService.trackEvent(applicationContext, "faceservice_params_invalid", "faceId", null);
                reportParamError("11000", "传入参数为空", "传入faceId为空");
                return;
            }
            Param.setFaceId(inputData.faceId);
            Logger.debug(TAG, "Param.setFaceId");

            collectDeviceInfo(applicationContext);
            startLogin(applicationContext);
        }
    }

    /**
     * Builds one semicolon-separated key=value string for Param; on API 30, for example, it reads
     * "di=<imei>;dt=Android;dv=30;dm=<model>;st=<st>;wv=v4.0.0;tsv=1.8.6". The IMEI is also stored
     * separately.
     */
    private static void collectDeviceInfo(final Context applicationContext) {
        String imei = DeviceInfoUtil.getImei(applicationContext);
        Param.setImei(imei);

        String deviceOs = String.valueOf(android.os.Build.VERSION.SDK_INT);
        String deviceModel = android.os.Build.MODEL;
        Logger.debug(TAG, "deviceModel=" + deviceModel);
        String wvVersion = "v4.0.0";
        String tsvVersion = "1.8.6";

        String sb =
                "di=" + imei +
                        ";dt=Android" +
                        ";dv=" + deviceOs +
                        ";dm=" + deviceModel +
                        ";st=" + DeviceInfoUtil.getSt(applicationContext) +
                        ";wv=" + wvVersion +
                        ";tsv=" + tsvVersion;
        Param.setDeviceInfo(sb);
        Logger.debug(TAG, "deviceInfo:" + Param.getDeviceInfo());
    }

    /**
     * Wraps a parameter failure as an ErrorInfo in the params domain and sends it to
     * onLoginFailed, so the caller sees invalid input through the login-failure path. Without a
     * listener it does nothing.
     */
    private void reportParamError(String errorCode, String displayMsg, String msg) {
        if (errorListener != null) {
            ErrorInfo faceVerifyResult = new ErrorInfo();
            faceVerifyResult.setDomain("WBFaceErrorDomainParams");
            faceVerifyResult.setCode(errorCode);
            faceVerifyResult.setDesc(displayMsg);
            faceVerifyResult.setReason(msg);
            errorListener.onLoginFailed(faceVerifyResult);
        }
    }

    /**
     * 单例加锁
     */
    public static CloudFaceVerifySdk getInstance() {
        // Double-checked creation. The unlocked test avoids taking the lock once the instance
        // exists, and the second test inside the lock stops two threads that both saw null from
        // each creating an instance.
        if (instance == null) {
            synchronized (CloudFaceVerifySdk.class) {
                if (instance == null) {
                    instance = new CloudFaceVerifySdk();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化Http请求框架并配置
     */
    private HttpHelper initHttpClient() {
        // The IPv4 and IPv6 setups differ only in the base host, and faceAddress lets a system
        // property replace either one.
        final String IPV4_DOMAIN = faceAddress("https://ida.example/");
        final String IPV6_DOMAIN = faceAddress("https://idav6.example/");
        String domain = ipv6Enabled ? IPV6_DOMAIN : IPV4_DOMAIN;

        // Each call builds a new HttpHelper and replaces the field, which is why getHttpClient
        // calls this only when no client exists yet.
        httpClient = new HttpHelper();
        // Headers and bodies are logged through Logger only when logEnabled is set; otherwise the
        // level is NONE.
        final LoggingInterceptor.Builder builder = new LoggingInterceptor.Builder()
                .withLevel(logEnabled ?
                        LoggingInterceptor.Level.BODY : LoggingInterceptor.Level.NONE)
                .withHeaders()
                .withTruncation()
                .withLogger(new LoggingInterceptor.MessageLogger() {
                    @Override
                    public void log(String msg) {
                        Logger.debug("WeHttp", msg);
                    }
                }).withBody();
        // Sets three timeouts of 14 each, in units defined by HttpHelper. The base URL set here is
        // the one the IPv6 fallback in startLogin later swaps.
        httpClient.getClient().timeout(14, 14, 14).logInterceptor(builder).enableDefaults().baseUrl(domain);
        return httpClient;
    }

    /**
     * The system property vesports.face.base, when set, replaces the scheme and host of the face
     * server's and its settings file's addresses, e.g. http://127.0.0.1:8080/ for a stand-in.
     */
    private static String faceAddress(String url) {
        String base = System.getProperty("vesports.face.base");
        return base == null ? url : base + url.substring(url.indexOf('/', 8) + 1);
    }

    public final String getLightDiffScore() {
        // The light score threshold as a string; "150" unless the settings response replaced it.
        return lightDiffScore;
    }

    //    构造登录请求地址
    private String buildLoginUrl(Context applicationContext) {
        // Returns the relative login path, with the app id, version, nonce, user id and sign as
        // query parameters. When the nonce or sign is empty it reports 11000 and returns null
        // instead, and startLogin treats that null as already reported.
        Logger.debug(TAG, "initLoginRequest");
        String userId = Param.getUserId();

        String path;
        if ((inputData.openApiNonce == null) || (inputData.openApiNonce.length() == 0)) {
            Logger.error(TAG, "openApiNonce is null!");
            AnalyticsService.trackEvent(applicationContext, "faceservice_params_invalid", "openApiNonce", null);
            reportParamError("11000", "传入参数为空", "传入openApiNonce为空");
            return null;
        }

        String nonce = inputData.openApiNonce;
        Logger.debug(TAG, "nonce ok");

        if ((inputData.openApiSign == null) || (inputData.openApiSign.length() == 0)) {
            Logger.error(TAG, "openApiSign is null!");
            AnalyticsService.trackEvent(applicationContext, "faceservice_params_invalid", "openApiSign", null);
            reportParamError("11000", "传入参数为空", "传入openApiSign为空");
            return null;
        }

        String sign = inputData.openApiSign;
        Logger.debug(TAG, "sign ok");

        // For example, app id "a1", version "1.0", nonce "n", user "u" and sign "s" give
        // "api/idap/v2/ssoLoginEn?app_id=a1&version=1.0&nonce=n&user_id=u&sign=s".
        path = "api/idap/v2/ssoLoginEn?app_id=" + Param.getAppId() + "&version=" + Param.getVersion() + "&nonce=" + nonce + "&user_id=" + userId + "&sign=" + sign;

        Logger.debug(TAG, "return url");
        return path;
    }

    /**
     * Sends the login request and turns the encrypted reply into onLoginSuccess or onLoginFailed.
     * Success needs, in order: a decryptable enMsg, code "0", a gradeCompareType, an
     * optimalGradeType, colorData when the sequence contains "3", and a csrfToken. The first of
     * these that is missing ends with 21200, a decryption error ends with 11002, and a non-"0"
     * code is passed through with the server's message.
     */
    private void startLogin(final Context applicationContext) {
        Logger.debug(TAG, "validateAppPermission");

        // Set before the URL is built, so it reads true even when buildLoginUrl fails.
        loginStarted = true;

        final String url = buildLoginUrl(applicationContext);
        if (url != null) {
            Logger.debug(TAG, "start login request");
            AnalyticsService.trackEvent(applicationContext, "faceservice_login_start", null, null);
            LoginRequest.requestExec(httpClient, url, new Callbacks.Callback2<LoginRequest.LoginResponse>() {
                @Override
                public void onStart(Callbacks request) {
                }

                @Override
                public void onFailed(
                        Callbacks request,
                        Callbacks.ErrorType errorType, int errorCode, String msg, IOException ioException) {
                    String failMsg =
                            "LoginRequest failed! type=" + errorType + ",code=" + errorCode + ",msg=" + msg;
                    Logger.error(TAG, failMsg);
                    AnalyticsService.trackEvent(applicationContext, "faceservice_login_network_fail", errorCode + "+" + msg,
                            buildStatusProperties());
                    // An IPv6 failure falls back once. The flag is cleared and the base host
                    // switched before the retry, so a second failure takes the else branch and
                    // reports 21100 rather than retrying again.
                    if (ipv6Enabled) {
                        Logger.warn(TAG, "try again using ida.example");
                        ipv6Enabled = false;
                        httpClient.getClient().baseUrl(faceAddress("https://ida.example/"));
                        startLogin(applicationContext);
                    } else if (errorListener != null) {
                        ErrorInfo faceVerifyResult = new ErrorInfo();
                        faceVerifyResult.setDomain("WBFaceErrorDomainLoginNetwork");
                        faceVerifyResult.setCode("21100");
                        faceVerifyResult.setDesc("网络异常");
                        faceVerifyResult.setReason("登陆时网络异常，onFail! code=" + errorCode + "; msg=" + msg);
                        errorListener.onLoginFailed(faceVerifyResult);
                    }
                }

                @Override
                public void onSuccess(
                        Callbacks request,
                        LoginRequest.LoginResponse response) {
                    Logger.debug(TAG, "login onSuccess");
                    // A null response and an empty enMsg are treated as one case and reported as
                    // 21200.
                    if (response == null || TextUtils.isEmpty(response.enMsg)) {
                        Logger.warn(TAG, "baseResponse or enMsg is null!");
                        AnalyticsService.trackEvent(applicationContext, "faceservice_login_fail", "baseResponse or enMsg is null!", buildStatusProperties());
                        String errorMsg = "LoginFailed!" + "baseResponse or enMsg is null!";
                        Logger.warn(TAG, errorMsg);
                        if (errorListener != null) {
                            ErrorInfo faceVerifyResult = new ErrorInfo();
                            faceVerifyResult.setDomain("WBFaceErrorDomainLoginServer");
                            faceVerifyResult.setCode("21200");
                            faceVerifyResult.setDesc("网络异常");
                            faceVerifyResult.setReason("baseResponse or enMsg is null!");
                            errorListener.onLoginFailed(faceVerifyResult);
                        }
                        return;
                    }
                    String encryLoginResult = response.enMsg;
                    Logger.debug(TAG, "start decry response");
                    try {
                        // Decrypts with the key installed by initEncryData. Any exception,
                        // including a NullPointerException from a null result on the next line,
                        // lands in the catch and reports 11002.
                        LoginResult loginResult = CryptoManager.getInstance().decrypt(encryLoginResult, LoginResult.class);
                        if (!TextUtils.isEmpty(loginResult.code)) {
                            if (loginResult.code.equals("0")) {

                                // Optional fields: each replaces the stored value only when
                                // present, so a missing one keeps the value from initSdk or an
                                // earlier login.
                                if (loginResult.needLogReport != null) {
                                    needLogReport = loginResult.needLogReport;
                                    Logger.debug(TAG, "needLogReport=" + needLogReport);
                                }

                                if (loginResult.needAuth != null) {
                                    needAuth = loginResult.needAuth;
                                    Logger.debug(TAG, "needAuth=" + needAuth);
                                }

                                if (loginResult.protocolCorpName != null) {
                                    protocolCorpName = loginResult.protocolCorpName;
                                    Logger.debug(TAG, "protocolCorpName=" + protocolCorpName);
                                }

                                if (loginResult.authProtocolVersion != null) {
                                    protocolNo = loginResult.authProtocolVersion;
                                    Logger.debug(TAG, "protocolNo=" + protocolNo);
                                }

                                if(loginResult.testMsg != null){
                                    testMsg = loginResult.testMsg;
                                    Logger.debug(TAG, "testMsg=" + testMsg);
                                }

                                // Unlike the fields above, a missing activeType clears any earlier
                                // value.
                                if (loginResult.activeType != null) {
                                    Logger.info(TAG, "loginRequest activeType =" + loginResult.activeType);
                                    activeType = loginResult.activeType;
                                } else {
                                    activeType = null;
                                }

                                // The compare type goes to both Param and the analytics settings
                                // before the remaining checks, so a later failure still leaves it
                                // set.
                                if (loginResult.gradeCompareType != null) {
                                    Param.setGradeCompareType(loginResult.gradeCompareType);
                                    AnalyticsSettings.setGradeCompareType(loginResult.gradeCompareType);

                                    if (loginResult.optimalGradeType != null) {
                                        liveSequences = loginResult.optimalGradeType;
                                        Logger.debug(TAG, "liveSequences =" + liveSequences);
                                        //开始处理colorCode
                                        if (liveSequences.contains("3")) {
                                            colorData = loginResult.colorData;
                                            if (TextUtils.isEmpty(colorData)) {
                                                Logger.warn(TAG, "colorData is null!");
                                                AnalyticsService.trackEvent(applicationContext, "faceservice_login_fail", "colorData is null!", buildStatusProperties());
                                                String errorMsg = "LoginFailed!" + "colorData is null!";
                                                Logger.warn(TAG, errorMsg);
                                                if (errorListener != null) {
                                                    ErrorInfo faceVerifyResult = new ErrorInfo();
                                                    faceVerifyResult.setDomain("WBFaceErrorDomainLoginServer");
                                                    faceVerifyResult.setCode("21200");
                                                    faceVerifyResult.setDesc("网络异常");
                                                    faceVerifyResult.setReason("colorData is null!");
                                                    errorListener.onLoginFailed(faceVerifyResult);
                                                }
                                                return;
                                            }
                                        }

                                        // Login counts as complete only once the token is stored.
                                        // Both onLoginSuccess and its analytics event require a
                                        // listener.
                                        if (loginResult.csrfToken != null) {
                                            Param.setCsrfToken(loginResult.csrfToken);
                                            Logger.debug(TAG, "isLoginOk true");
//                                            登陆完成
                                            Logger.debug(TAG, "canStartFaceVerify");
                                            if (errorListener != null) {
                                                AnalyticsService.trackEvent(applicationContext, "faceservice_login_success", null, buildStatusProperties());

                                                errorListener.onLoginSuccess();
                                            }
                                        } else {
                                            Logger.warn(TAG, "csrfToken is null!");
                                            AnalyticsService.trackEvent(applicationContext, "faceservice_login_fail", "csrfToken is null!", buildStatusProperties());
                                            String errorMsg = "LoginFailed!" + "csrfToken is null!";
                                            Logger.warn(TAG, errorMsg);
                                            if (errorListener != null) {
                                                ErrorInfo faceVerifyResult = new ErrorInfo();
                                                faceVerifyResult.setDomain("WBFaceErrorDomainLoginServer");
                                                faceVerifyResult.setCode("21200");
                                                faceVerifyResult.setDesc("网络异常");
                                                faceVerifyResult.setReason("csrfToken is null!");
                                                errorListener.onLoginFailed(faceVerifyResult);
                                            }
                                        }
                                    } else {
                                        Logger.warn(TAG, "optimalGradeType is null!");
                                        AnalyticsService.trackEvent(applicationContext, "faceservice_login_fail", "optimalGradeType is null!", buildStatusProperties());
                                        String errorMsg = "LoginFailed!" + "optimalGradeType is null!";
                                        Logger.warn(TAG, errorMsg);
                                        if (errorListener != null) {
                                            ErrorInfo faceVerifyResult = new ErrorInfo();
                                            faceVerifyResult.setDomain("WBFaceErrorDomainLoginServer");
                                            faceVerifyResult.setCode("21200");
                                            faceVerifyResult.setDesc("网络异常");
                                            faceVerifyResult.setReason("optimalGradeType is null!");
                                            errorListener.onLoginFailed(faceVerifyResult);
                                        }
                                    }
                                } else {
                                    Logger.warn(TAG, "gradeCompareType is null!");
                                    AnalyticsService.trackEvent(applicationContext, "faceservice_login_fail", "gradeCompareType is null!", buildStatusProperties());
                                    String errorMsg = "LoginFailed!" + "gradeCompareType is null!";
                                    Logger.warn(TAG, errorMsg);
                                    if (errorListener != null) {
                                        ErrorInfo faceVerifyResult = new ErrorInfo();
                                        faceVerifyResult.setDomain("WBFaceErrorDomainLoginServer");
                                        faceVerifyResult.setCode("21200");
                                        faceVerifyResult.setDesc("网络异常");
                                        faceVerifyResult.setReason("gradeCompareType is null!");
                                        errorListener.onLoginFailed(faceVerifyResult);
                                    }
                                }

                            } else {
//                                fail
                                Logger.warn(TAG, "code:" + loginResult.code + "; Msg: " + loginResult.msg);
                                // Here the server's own code is passed to the listener, unlike the
                                // fixed 21200 used by the other failures.
                                AnalyticsService.trackEvent(applicationContext, "faceservice_login_fail", loginResult.code + "+" + loginResult.msg, buildStatusProperties());
                                String errorMsg = "LoginFailed!" + loginResult.msg;
                                Logger.warn(TAG, errorMsg);
                                if (errorListener != null) {
                                    ErrorInfo faceVerifyResult = new ErrorInfo();
                                    faceVerifyResult.setDomain("WBFaceErrorDomainLoginServer");
                                    faceVerifyResult.setCode(loginResult.code);
                                    faceVerifyResult.setDesc("网络异常");
                                    faceVerifyResult.setReason(loginResult.msg);
                                    errorListener.onLoginFailed(faceVerifyResult);
                                }
                            }
                        } else {
                            Logger.warn(TAG, "code is null!");
                            AnalyticsService.trackEvent(applicationContext, "faceservice_login_fail", "code is null!", buildStatusProperties());
                            String errorMsg = "LoginFailed!" + "code is null!";
                            Logger.warn(TAG, errorMsg);
                            if (errorListener != null) {
                                ErrorInfo faceVerifyResult = new ErrorInfo();
                                faceVerifyResult.setDomain("WBFaceErrorDomainLoginServer");
                                faceVerifyResult.setCode("21200");
                                faceVerifyResult.setDesc("网络异常");
                                faceVerifyResult.setReason("code is null!");
                                errorListener.onLoginFailed(faceVerifyResult);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Logger.error(TAG, "decry LoginResult failed!" + ex.getMessage());
                        AnalyticsService.trackEvent(applicationContext, "faceservice_login_fail", "decry LoginResult failed!" + ex.getMessage(), buildStatusProperties());
                        String errorMsg = "LoginFailed!" + "decry LoginResult failed!" + ex.getMessage();
                        Logger.warn(TAG, errorMsg);
                        if (errorListener != null) {
                            ErrorInfo faceVerifyResult = new ErrorInfo();
                            faceVerifyResult.setDomain("WBFaceErrorDomainLoginServer");
                            faceVerifyResult.setCode("11002");
                            faceVerifyResult.setDesc("网络异常");
                            faceVerifyResult.setReason("decry LoginResult failed!" + ex.getMessage());
                            errorListener.onLoginFailed(faceVerifyResult);
                        }
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Reads needLogReport and needAuth as initSdk and login left them; before initSdk, needAuth is
     * null and the equals call throws. It stores verifyListener for later retrieval and starts the
     * guide screen when needAuth is "1", otherwise the verify screen. applicationContext must be
     * an Activity, because it is cast to one to turn off the transition animation; an application
     * context throws ClassCastException there.
     */
    public final void startVerify(Context applicationContext, VerifyListener verifyListener) {

        // Analytics stays on only for "1"; every other value, including the default "0", turns it
        // off.
        if (needLogReport.equals("1")) {
            Logger.info(TAG, "enable startStatService");
            AnalyticsSettings.setStatEnabled(true);
        } else {
            Logger.info(TAG, "disable startStatService");
            AnalyticsSettings.setStatEnabled(false);
        }

        AnalyticsService.trackEvent(applicationContext, "faceservice_startwb", Param.getCompareMode(), null);

        this.verifyListener = verifyListener;

        Intent intent;
        if (needAuth.equals("1")) {
            intent = new Intent();
            intent.setClass(applicationContext, FaceGuideActivity.class);
        } else {
            intent = new Intent();
            intent.setClass(applicationContext, FaceVerifyActivity.class);
        }

        // The intent carries no extras.
        applicationContext.startActivity(intent);
        ((Activity) applicationContext).overridePendingTransition(0, 0);
    }

    public final boolean isVideoCheck() {
        return videoCheck;
    }

    public final String getYtModelLoc() {
        return ytModelLoc;
    }

    public final String getProtocolCorpName() {
        return protocolCorpName;
    }

    public final String getProtocolNo() {
        return protocolNo;
    }

    public final String getEncodedTestMsg() {
        // Returns "" when login gave no testMsg; otherwise a fixed prefix is placed directly in
        // front of it.
        if(TextUtils.isEmpty(testMsg)) return "";
        String key = "androidios" + "appId"+ "h5" + "faceId";
        return key+testMsg;
    }

    public final String getLightFaceAreaMin() {
        return lightFaceAreaMin;
    }


    public final String getLightFaceAreaMax() {
        return lightFaceAreaMax;
    }

    public final String getLightFaceYawMin() {
        return lightFaceYawMin;
    }

    public final String getLightFaceYawMax() {
        return lightFaceYawMax;
    }

    public final String getLightFacePitchMin() {
        return lightFacePitchMin;
    }

    public final String getLightFacePitchMax() {
        return lightFacePitchMax;
    }

    public final String getLightFaceRollMin() {
        return lightFaceRollMin;
    }

    public final String getLightFaceRollMax() {
        return lightFaceRollMax;
    }

    public final String getLightPointsPercent() {
        return lightPointsPercent;
    }

    public final String getLightPointsVis() {
        return lightPointsVis;
    }

    /**
     * "30000" unless the settings response or an app-specific entry replaced it.
     */
    public final String getOutOfTime() {
        return outOfTime;
    }

    public final String getTuringTime() {
        return turingTime;
    }

    /**
     * 0 unless the caller set "uiType" and the licence check passed.
     */
    public final int getUiType() {
        return uiType;
    }

    public final String getCustomerLiveTip() {
        return customerLiveTip;
    }

    public final String getCustomerUploadTip() {
        return customerUploadTip;
    }

    public final String getCustomerLongTip() {
        return customerLongTip;
    }

    public final String getDialogTitle() {
        return dialogTitle;
    }

    public final String getDialogText() {
        return dialogText;
    }

    public final String getDialogYes() {
        return dialogYes;
    }

    public final String getDialogNo() {
        return dialogNo;
    }


    public final boolean isReturnVideo() {
        return returnVideo;
    }

    public final HttpHelper getHttpClient() {
        // Builds a client lazily when initSdk has not created one, using the current values of
        // ipv6Enabled and logEnabled.
        return httpClient != null ? httpClient : initHttpClient();
    }

    public final int getRetryCount() {
        // Only setRetryCount changes this value between initSdk calls.
        return retryCount;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setFirstImageInfo(YTImageInfo firstImageInfo) {
        this.firstImageInfo = firstImageInfo;
    }

    public final void setColorData(String colorData) {
        this.colorData = colorData;
    }

    public final void setVideoReady(boolean videoReady) {
        this.videoReady = videoReady;
    }

    public final String getUserPublicKey() {
        return userPublicKey;
    }

    public final String getUserAesIv() {
        return userAesIv;
    }

    public final boolean isPlayVoice() {
        return playVoice;
    }

    public final boolean isCameraSwitch() {
        return cameraSwitch;
    }

    public final String getAgreementNo() {
        // inputData must be set, meaning initSdk ran with an "inputData" extra; otherwise this
        // throws NullPointerException.
        return inputData.agreementNo;
    }

    public final String getExtraParam() {
        return extraParam;
    }

    public final String getColorMode() {
        return colorMode;
    }

    /** The colour theme of the verification pages: the colorMode the caller chose. */
    public final String getTheme() {
        return colorMode;
    }

    /** Standard mode is the full check, as opposed to the caller's simple mode. */
    public final boolean isStandardMode() {
        return !simpleMode;
    }

    public final VerifyListener getVerifyListener() {
        return verifyListener;
    }

    public final YTImageInfo getFirstImageInfo() {
        return firstImageInfo;
    }

    public final void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public final void setSecondImageInfo(YTImageInfo secondImageInfo) {
        this.secondImageInfo = secondImageInfo;
    }

    public final void setLivenessPassed(boolean livenessPassed) {
        this.livenessPassed = livenessPassed;
    }

    public final YTImageInfo getSecondImageInfo() {
        return secondImageInfo;
    }

    public final void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public final void setThirdImageInfo(YTImageInfo thirdImageInfo) {
        this.thirdImageInfo = thirdImageInfo;
    }

    public final YTImageInfo getThirdImageInfo() {
        return thirdImageInfo;
    }

    public final String getColorData() {
        return colorData;
    }

    public final String getLiveSequences() {
        return liveSequences;
    }

    /**
     * True from the first startLogin call onward; nothing in this class clears it.
     */
    public final boolean isLoginStarted() {
        return loginStarted;
    }

    public final boolean isIpv6Enabled() {
        // Reflects the fallback: after an IPv6 login failure this returns false.
        return ipv6Enabled;
    }

    public final boolean isLogEnabled() {
        return logEnabled;
    }

    public final boolean isCloseEyesEnabled() {
        return closeEyesEnabled;
    }

    public final int getBlinkSafety() {
        // 1 unless the caller set "blinkSafety".
        return blinkSafety;
    }

    public final boolean isVideoReady() {
        return videoReady;
    }

    private Properties buildStatusProperties() {
        // A snapshot of the caller's options, attached to every login outcome event, with each
        // value written as a string; for example, blinkSafety 1 becomes "1".
        Properties properties = new Properties();
        properties.setProperty("isShowSuccessPage", String.valueOf(showSuccessPage));
        properties.setProperty("isShowFailPage", String.valueOf(showFailPage));
        properties.setProperty("colorMode", colorMode);
        properties.setProperty("isCheckVideo", String.valueOf(videoCheck));
        properties.setProperty("isUploadVideo", String.valueOf(videoUpload));
        properties.setProperty("isPlayVoice", String.valueOf(playVoice));
        properties.setProperty("isEnableCloseEyes", String.valueOf(closeEyesEnabled));
        properties.setProperty("isIpv6", String.valueOf(ipv6Enabled));
        properties.setProperty("camSwitch", String.valueOf(cameraSwitch));
        properties.setProperty("blinkSafetyLevel", String.valueOf(blinkSafety));
        return properties;
    }

    public final String getCompareType() {
        return compareType;
    }

    public final String getActiveType() {
        return activeType;
    }

    public final int getRequestCount() {
        return requestCount;
    }

    public final void incrementRequestCount() {
        // Only initSdk resets this count.
        requestCount++;
    }

    public final boolean isLivenessPassed() {
        return livenessPassed;
    }


    public final boolean isSimpleMode() {
        return simpleMode;
    }

    public final String getDialogType() {
        // "2" by default; the settings response or a matching app-specific entry can replace it.
        return dialogType;
    }

    public final String getRecordTime() {
        return recordTime;
    }

    public final String getAuthType() {
        // "1" by default, replaceable in the same way as dialogType.
        return authType;
    }

    public final boolean isShowSuccessPage() {
        return showSuccessPage;
    }

    public final boolean isShowFailPage() {
        return showFailPage;
    }

    public final boolean isVideoUpload() {
        // Defaults to true, unlike the other boolean options, and forces isVideoCheck to false
        // when it is false.
        return videoUpload;
    }

}
