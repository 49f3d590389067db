/*
 * Hides Android's CountDownTimer behind two callbacks that take no arguments, dropping the
 * remaining-time value, so subclasses learn only that a tick or the end happened. The timer is
 * built once in the constructor with the given total and interval, and start and cancel pass
 * straight through to it.
 */
package com.webank.facelight.tools.common;

import android.os.CountDownTimer;

/**
 * A countdown on the main looper: onTick every interval, onFinish when the time is up.
 */
public abstract class CountDownHelper {
    private final CountDownTimer timer;

    public CountDownHelper(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownHelper.this.onTick();
            }

            @Override
            public void onFinish() {
                CountDownHelper.this.onFinish();
            }
        };
    }

    public abstract void onTick();

    public abstract void onFinish();

    public final void start() {
        timer.start();
    }

    public final void cancel() {
        timer.cancel();
    }
}
