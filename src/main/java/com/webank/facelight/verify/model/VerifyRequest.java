/*
 * Mutable bean filled field by field through setters: success starts false and every other field
 * starts null. The scores liveRate and similarity are kept as strings, so a caller that needs
 * numbers parses them itself. userImage is a string as well, and error holds the ErrorInfo of a
 * failed run.
 */
package com.webank.facelight.verify.model;

/**
 * Outcome of a verification as given to the VerifyListener: success, the server's sign and scores,
 * the captured image, or the error.
 */
public class VerifyRequest {
    /**
     * Defaults to false, so a result that was never marked successful reads as a failure.
     */
    private boolean success;
    private String agreementNo;
    private String sign;
    private String liveRate;
    private String similarity;
    private String userImage;
    private ErrorInfo error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public void setLiveRate(String liveRate) {
        this.liveRate = liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public ErrorInfo getError() {
        return error;
    }

    public void setError(ErrorInfo error) {
        this.error = error;
    }
}
