package com.webank.facelight.ui.fragment;

import android.view.KeyEvent;
import android.view.View;

// 系统Back键检测点击
final class LiveFragment$22 implements View.OnKeyListener {

    final LiveFragment fragment;

    LiveFragment$22(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Action 1 is KeyEvent.ACTION_UP and key 4 is KEYCODE_BACK. Only the release is consumed,
        // so one press cancels once.
        if ((event.getAction() == 1) && (keyCode == 4)) {
            LiveFragment.cancelByUser(fragment, "手机返回键：用户验证中取消");
            return true;
        } else {
            return false;
        }
    }

}
