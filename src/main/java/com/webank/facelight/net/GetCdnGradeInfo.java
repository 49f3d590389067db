package com.webank.facelight.net;

import com.webank.facelight.verify.CloudFaceVerifySdk;
import com.webank.mbank.http.Callbacks;

import java.util.List;

/**
 * Fetches the capture settings published on the CDN: thresholds and timings as strings (empty or
 * absent for "keep the default"), and per-appId overrides.
 */
public final class GetCdnGradeInfo {
    private GetCdnGradeInfo() {
    }

    public static void requestExec(String url, Callbacks.Callback2<GetGradeInfoResponse> callback) {
        CloudFaceVerifySdk.getInstance().getHttpClient().get(url).execute(callback);
    }

    public static class GetGradeInfoResponse {
        public String outOfTime;
        public String turingTime;
        public String recordTime;
        public String authType;
        public String dialogType;
        public String androidLightScore;
        public String androidFaceAreaMax;
        public String androidFaceAreaMin;
        public String androidFaceYawMax;
        public String androidFaceYawMin;
        public String androidFacePitchMax;
        public String androidFacePitchMin;
        public String androidFaceRollMax;
        public String androidFaceRollMin;
        public String androidFacePointsVis;
        public String androidFacePointsPercent;
        public int highPixelAndroidVersionThresgold;
        public boolean androidUseHighPixel;
        public specialSet[] specialAppIdSet;
    }

    /** Settings that replace the global ones for the listed app ids. */
    public static class specialSet {
        public List<String> appIdSet;
        public String outOfTime;
        public String turingTime;
        public String recordTime;
        public String authType;
        public String dialogType;
        public String androidFaceAreaMax;
        public String androidFaceAreaMin;
        public String androidFaceYawMax;
        public String androidFaceYawMin;
        public String androidFacePitchMax;
        public String androidFacePitchMin;
        public String androidFaceRollMax;
        public String androidFaceRollMin;
        public int highPixelAndroidVersionThresgold;
    }
}
