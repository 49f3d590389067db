package com.webank.facelight.ui;

/**
 * The guide screen startVerify opens first when the login asks for the user's consent (needAuth
 * "1"). The verification it leads to is not in this build, so it answers as FaceVerifyActivity does.
 */
public class FaceGuideActivity extends FaceVerifyActivity {
}
