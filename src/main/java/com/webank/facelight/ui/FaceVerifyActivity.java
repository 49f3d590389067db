/*
 * Hosts the verification pages as full-screen fragments, one at a time, placed in the content
 * view. A fresh start shows the liveness page; each later showFragment replaces whatever is
 * showing, so the result page takes the liveness page's place rather than stacking on top of it.
 */
package com.webank.facelight.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.webank.facelight.ui.fragment.LiveFragment;
import com.webank.facelight.ui.fragment.ResultFragment;

/**
 * The verification screen that startVerify opens: it shows the liveness page, then, where the caller
 * asked for result pages, the result page.
 */
public class FaceVerifyActivity extends Activity {
    public enum VerifyPage {
        FaceLiveFragment,
        FaceResultFragment
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, because the fragment manager restores the page that was showing.
        if (savedInstanceState == null) {
            showFragment(VerifyPage.FaceLiveFragment, null);
        }
    }

    public void showFragment(VerifyPage page, Bundle data) {
        Fragment fragment = page == VerifyPage.FaceLiveFragment ? new LiveFragment() : new ResultFragment();
        fragment.setArguments(data);
        // commitAllowingStateLoss lets a late callback switch pages even after the state has been
        // saved; that switch is lost if the activity is then recreated.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
