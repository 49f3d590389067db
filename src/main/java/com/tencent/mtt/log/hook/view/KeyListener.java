/*
 * Turns key-up events into press records through handleEvent, with the key name as the only
 * parameter and no screen point. It never consumes a key itself: onKey returns the wrapped
 * listener's result, or false when there is none.
 */
package com.tencent.mtt.log.hook.view;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.mtt.log.internal.logging.Logger;

final class KeyListener extends AbstractViewListener implements View.OnKeyListener {

	protected View.OnKeyListener originalListener;
	
	private static int lastKeyCode = -1;
	private static long lastKeyTime = 0;
	
	public KeyListener() {
		super(null);
	}

	public final boolean recordKeyPress(View v, int keyCode, KeyEvent event) {
		try {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				long eventTime = event.getEventTime();
				
				// the same key event delivered twice is ignored
				if (keyCode == lastKeyCode && eventTime == lastKeyTime) {
					return false;
				} else {
					lastKeyCode = keyCode;
					lastKeyTime = eventTime;
				}
				
				String key = null;
				
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					key = "back";
					break;
				case KeyEvent.KEYCODE_VOLUME_UP:
					key = "volume_up";
					break;
				case KeyEvent.KEYCODE_VOLUME_DOWN:
					key = "volume_down";
					break;
				case KeyEvent.KEYCODE_MENU:
					key = "menu";
					break;
				case KeyEvent.KEYCODE_HOME:
					key = "home";
					break;
				default:
					if (Build.VERSION.SDK_INT >= 12) {
						// Other keys get the platform name, such as KEYCODE_ENTER, on API 12 and
						// later.
						key = KeyEvent.keyCodeToString(keyCode);
					} else {
						key = "Unknown";
					}
					break;
				}
				
				if (key != null) {
					handleEvent("press", null, v, key);
				}
			}
		} catch (Exception e) {
			Logger.exception("LOGSDK_AndroidOnKeyListener", "create press action error: ", e);
		}
		return false;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		recordKeyPress(v, keyCode, event);
		if (originalListener != null) {
			return originalListener.onKey(v, keyCode, event);
		}
		return false;
	}

}
