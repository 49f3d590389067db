package com.webank.facelight.ui;

/**
 * The guide screen startVerify opens first when the login asks for the user's consent (needAuth
 * "1"). The guide page itself is not in the tree, so it goes on as FaceVerifyActivity does.
 */
public class FaceGuideActivity extends FaceVerifyActivity {
}
