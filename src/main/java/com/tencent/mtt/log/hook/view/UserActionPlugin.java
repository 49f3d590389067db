/*
 * Singleton service that switches user-action logging on and off and collects what the view
 * listeners record. start needs API 14 and the stored in-use flag, sets running before
 * ActivityRegister.register so that the hooks' handleEvent calls are accepted, and registers
 * itself with PluginManager. logAction formats each record as JSON, reports it through
 * LogReporter, keeps the latest 100 with the newest first, and polls the result handlers. recEvent
 * reports navigation events, and onAction turns generic calls into navigate, key or click records.
 */
package com.tencent.mtt.log.hook.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.mtt.log.api.LogApi;
import com.tencent.mtt.log.api.LogReporter;
import com.tencent.mtt.log.internal.PluginManager;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.settings.LogSettings;
import com.tencent.mtt.log.util.DateUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public enum UserActionPlugin implements LogApi.ServiceController {
	INSTANCE;

	private static final String[] jsonTokens = new String[] {	"[", "]", "\"", "{", "}", ":", 
				"action_params", "action", "view_class", 
				"view_location", "view_resource_id",
				"view_text", "xpath"
	};

	public static final int BASIC_MODE = 1;
	public static final int DETAILED_MODE = 2;

	private final int defaultMode = BASIC_MODE;
	private final List recentActions = new LinkedList();
	private final List childTextWatchers = new ArrayList();

	private final AbstractViewListener textExtractor = new ViewTouchHook(null);

	private List resultHandlers;

	/**
	 * Starts in detailed mode, so activities are hooked view by view unless start(context, mode)
	 * sets another mode first.
	 */
	private volatile int mode = DETAILED_MODE;
	private volatile boolean running = false;

	public static void init(Context context) {
		INSTANCE.start(context);
	}

	@Override
	public final void setParams(List params) {

	}

	@Override
	public final void setInUse(boolean inUse) {
		LogSettings.getSettingsStore().setSettingBoolean("UserActionPluginStart", inUse);
	}

	@Override
	public final boolean isInUse() {
		// Defaults to true when nothing is stored, so the plugin runs unless setInUse(false) was
		// called.
		return LogSettings.getSettingsStore().getSettingBoolean("UserActionPluginStart", true);
	}

	@Override
	public final void start(Context context) {
		Logger.info("LOGSDK_UserActionPlugin", "start: " + context);

		if (Build.VERSION.SDK_INT < 14) {
			return;
		}
		if (!running && context != null) {
			try {
				// If reading the setting throws, start carries on as if the plugin were in use.
				if (!isInUse()) {
					Logger.info("LOGSDK_UserActionPlugin", "sharepreference status is stop!");
					return;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			running = true;
			try {
				ActivityRegister.register(context);
			} catch (Exception e) {
				stop();
				Logger.exception("LOGSDK_UserActionPlugin", "start useraction failed:", e);

			}
			PluginManager.INSTANCE.addPlugin(1, this);
		} else {
			Logger.info("LOGSDK_UserActionPlugin", "mRunning=" + running + ";context=" + context);
		}
	}

	public final void start(Context context, int mode) {
		this.mode = mode;
		start(context);
	}

	@Override
	public final void stop() {
		running = false;

		if (resultHandlers != null) {
			resultHandlers.clear();
			resultHandlers = null;
		}
	}

	private boolean notifyHandlers() {
		boolean ret = false;
		if (resultHandlers != null) {

			for (int i = 0; i < resultHandlers.size(); i++) {
				try {
					if (((LogApi.ValidityCheck) resultHandlers.get(i)).isValid()) {
						ret = true;
					}
				} catch (Exception e) {
					Logger.exception("LOGSDK_UserActionPlugin", "on result error: ", e);
				}

			}
		}
		return ret;
	}

	final int getMode() {
		return mode;
	}

	final void logAction(final UserActionRecord record, final View view) {
		String description = "{\"action\":\"" + record.action + "\",\"action_params\":\"" + record.actionParams
				+ "\",\"view_text\":\"" + record.viewText + "\",\"view_class\":\"" + record.viewClass
				+ "\",\"view_resource_id\":\"" + record.viewResourceId + "\",\"view_location\":\"" + record.viewLocation
				+ "\",\"xpath\":\"" + record.xpath + "\"}";

		DateUtils.formatDateTime(Long.valueOf(System.currentTimeMillis()));

		//record to buffer
		LogReporter.reportUserAction("UserAction1", description == null ? "" : description);

		// The newest description sits at index 0, and the tail is trimmed to 100 under the same
		// lock that getRecentUserActions takes.
		synchronized (recentActions) {
			recentActions.add(0, description);
			while (recentActions.size() > 100) {
				recentActions.remove(recentActions.size() - 1);
			}
		}

		notifyHandlers();
	}

	public static void recEvent(int type, String id, String text, View v) {
		switch (type) {
		case 2019:
		case 2023:
		case 2024:
			if (!TextUtils.isEmpty(text)) {
				// Drops the query part, e.g. page/home?id=3 becomes page/home; a '?' at index 0
				// leaves the text whole.
				int idx = text.indexOf('?');
				int len = text.length();
				if (idx > 0 && idx < len) {
					text = text.substring(0, idx);
				}
			}
			break;
		case 2021:
		case 2022:
			// For these types, empty text is filled from the view itself through extractText.
			if (TextUtils.isEmpty(text) && v != null) {
				text = UserActionPlugin.INSTANCE.extractText(v);
			}
			break;
		default:
			break;
		}

		text = text == null ? "" : text;
		NavigationEvent ntf = new NavigationEvent(type, id, text);

		//record navigation event
		LogReporter.reportUserAction("NavigationEvent", "{\"type\":\"" +ntf.type + "\",\"id\":\"" + ntf.id + "\",\"des\":\"" + ntf.description + "\"}");
	}

	final void recordActivity(Activity activity) {
		recEvent(2023, null, activity.getClass().getName(), null);
	}

	public final boolean isRunning() {
		return running;
	}

	public final String extractText(View v) {
		// The view's top-left screen corner is the search point, so findViewAt descends only
		// through children that contain that corner.
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];

		// textExtractor is shared, so its empty-text counter persists across all extractText
		// calls.
		return textExtractor.getViewText(v, null, x, y);
	}

	/**
	 * 添加 ResultHandler
	 */
	public final void addResultHandler(LogApi.ValidityCheck handler) {
		if (handler != null) {
			// Created lazily, and duplicates are ignored; stop clears the list and sets it to
			// null, dropping every handler.
			if (resultHandlers == null) {
				resultHandlers = new ArrayList();
			}

			if (!resultHandlers.contains(handler)) {
				resultHandlers.add(handler);
			}
		}
	}

	/**
	 * 返回 childTextWatchers
	 * 
	 * @see TextChangeHook
	 */
	public final List getChildTextWatchers() {
		return childTextWatchers;
	}

	public final void requestWatchTextChange(TextWatcher tw) {
		// Only watchers that also implement ServiceController are kept, each once.
		if (tw instanceof LogApi.ServiceController && !childTextWatchers.contains(tw)) {
			childTextWatchers.add(tw);
		}
	}

	/**
	 * 返回 只读的 recent Actions
	 * 
	 * @see UserActionRecord
	 */
	public final String[] getRecentUserActions() {
		synchronized (recentActions) {
			final int size = recentActions.size();
			final int resultSize = Math.min(size, 100);
			String[] result = new String[resultSize];
			for (int i = 0; i < resultSize; i++) {
				result[i] = (String) recentActions.get(i);
			}
			return result;
		}
	}

	@Override
	public final void onAction(Object... args) {
		if (args == null) {
			return;
		}
		// One String argument logs a navigate event. Three arguments log either a key press from
		// (View, Integer, KeyEvent) without the view, or a click from (String, String, View). In
		// the click case the second string becomes the view text, so no text search runs.
		if (args.length == 1) {
			if (args[0] instanceof String) {
				NavigationListener l = new NavigationListener();
				l.handleEvent("navigate", null, null, ((String)args[0]));
			}
		} else if (args.length == 3) {
			if (args[0] instanceof View && args[1] instanceof Integer && args[2] instanceof KeyEvent) {
				KeyListener l = new KeyListener();
				l.recordKeyPress(null, (Integer)args[1], (KeyEvent)args[2]);
			}
			if (args[0] instanceof String && args[1] instanceof String && args[2] instanceof View) {
				ViewTouchHook vth = new ViewTouchHook(null);

				vth.handleEvent("click", (String)args[1], (View)args[2]);
			}
		}
	}
}
