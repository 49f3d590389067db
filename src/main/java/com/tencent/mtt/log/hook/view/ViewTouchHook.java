/*
 * Records taps, long presses and drags on a View by installing itself as the View's touch
 * listener, while still forwarding every event to the listener that was set before. attach reads
 * the existing listener out of the View through reflection, keeps it, and sets this hook in its
 * place. onTouch saves the down position. On up or cancel it measures the move: more than 20
 * pixels in either axis reports a drag with start and end points, and otherwise reportClick
 * chooses click or longClick from the press duration. Move and other actions only pass through.
 */
package com.tencent.mtt.log.hook.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;

import com.tencent.mtt.log.internal.logging.Logger;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

final class ViewTouchHook extends AbstractViewListener implements OnTouchListener {
    /**
     * The keys are weak, so marking a view as hooked doesn't keep it alive; the value is only a
     * non-null marker.
     */
    private static final WeakHashMap<View, Object> hookedViews = new WeakHashMap<View, Object>();
    private final Object lock = new Object();
    private OnTouchListener originalListener;

    ViewTouchHook(View targetView) {
        super(targetView);
    }

    /**
     * These are static, so one down point is shared by all hooks; -1 means no press is in
     * progress.
     */
    private static float downRawX = -1;
    private static float downRawY = -1;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                if (v == null) {
                    reportClick(v, event);
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                // Example: a down at (100, 200) and an up at (115, 230) give deltas of 15 and 30,
                // so the Y move makes it a drag.
                float deltaX = Math.abs(upRawX - downRawX);
                float deltaY = Math.abs(upRawY - downRawY);
                // 任一方向移动超过 20 像素视为拖动
                boolean isDrag = (deltaX > 20) || (deltaY > 20);
                if (isDrag) {
                    float startX = downRawX;
                    float startY = downRawY;
                    try {
                        handleEvent("drag", null, v, (int) startX,
                                (int) startY, (int) upRawX, (int) upRawY);
                    } catch (Exception e) {
                        Logger.exception("LOGSDK_AndroidOnTouchListener", "create drag action error: ", e);
                    }
                } else {
                    reportClick(v, event);
                }

                // Reset here so the next gesture starts from a fresh down point.
                downRawX = -1;
                downRawY = -1;
            }
            break;
        }
        // Returning false when there is no original listener lets the View's own touch handling
        // still run.
        if ((originalListener != null) && (v != null)) {
            return originalListener.onTouch(v, event);
        }
        return false;
    }

    private static Field onTouchListenerField;

    private static Field listenerInfoField;

    // 通过反射读取 View 上已设置的 OnTouchListener
    private static OnTouchListener getResourceName(View view) {
        OnTouchListener touchListener = null;
        try {
            // The Field objects are looked up once and kept in statics. Any reflection failure is
            // logged and yields null, which attach treats as no existing listener.
            if (listenerInfoField == null) {
                listenerInfoField = View.class.getDeclaredField("mListenerInfo");
                listenerInfoField.setAccessible(true);
            }
            if (onTouchListenerField == null) {
                final Class<?> listenerInfoClass = Class.forName("android.view.View$ListenerInfo");
                onTouchListenerField = listenerInfoClass.getDeclaredField("mOnTouchListener");
                onTouchListenerField.setAccessible(true);
            }
            if ((listenerInfoField != null) && (onTouchListenerField != null)) {
                final Object listenerInfo = listenerInfoField.get(view);
                if (listenerInfo != null) {
                    touchListener = (OnTouchListener) onTouchListenerField.get(listenerInfo);
                }
            }
        } catch (Exception e) {
            Logger.exception("LOGSDK_AndroidOnTouchListener", "can not get onTouchListener: ", e);
        }
        return touchListener;
    }

    private void reportClick(View v, MotionEvent event) {
        if (event == null) {
            return;
        }
        try {
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            // This is the time held in ms since the first down. For example, with a 500 ms
            // long-press timeout, a 600 ms press reports longClick.
            long duration = event.getEventTime() - event.getDownTime();
            if (duration > ViewConfiguration.getLongPressTimeout()) {
                handleEvent("longClick", null, v, rawX, rawY);
            } else {
                handleEvent("click", null, v, rawX, rawY);
            }
        } catch (Exception e) {
            Logger.exception("LOGSDK_AndroidOnTouchListener", "create click action error: ", e);
        }
    }

    final boolean attach() {
        boolean successful = false;
        if (targetView != null) {
            OnTouchListener existingListener = getResourceName(targetView);
            // Skips views that already carry this hook or are already recorded, so attaching twice
            // never chains a hook to itself. Returns true only on a fresh install.
            if (!(existingListener instanceof ViewTouchHook) && hookedViews.get(targetView) == null) {
                if (existingListener != null) {
                    originalListener = existingListener;
                }
                targetView.setOnTouchListener(this);
                hookedViews.put(targetView, lock);
                successful = true;
            }
        }
        return successful;
    }
}
