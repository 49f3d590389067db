/*
 * Hooks views for user-action logging. register runs once per process: it finds the Application,
 * installs an activity lifecycle listener and, when given an Activity, hooks that activity's view
 * tree at once. registerActivity hooks the decor view only in detailed mode. registerViewListeners
 * walks the tree, attaching touch, text, hierarchy and focus hooks to each view.
 */
package com.tencent.mtt.log.hook.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mtt.log.internal.logging.Logger;

import java.lang.ref.WeakReference;

public final class ActivityRegister {

	private static boolean registered = false;
	static WeakReference activityRef;

	/**
	 * 分析 <code>context</code> 并尝试注册
	 * view 的相关事件监听
	 */
	public static void register(Context context) {
		try {
			if (registered) {
				// 已连接
				return;
			}

			// Set before the Application is resolved, so a call that fails to find one is not
			// retried later.
			registered = true;

			Application application = null;
			if (context != null && (context.getApplicationContext() instanceof Application)) {
				application = (Application) context.getApplicationContext();
			} else if (context != null && (context instanceof Application)) {
				application = (Application) context;
			}

			if (application == null) {
				Logger.error("LOGSDK_ActivityRegister", "Application is null.");
				return;
			}

			// 注册 Activity 生命周期监听器
			application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());

			if (activityRef == null && context instanceof Activity) {
				// fetch initial activity
				activityRef = new WeakReference((Activity) context);
				registerActivity((Activity) context);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * 注册 view 各监听事件
	 */
	static void registerViewListeners(View view) {
		if (view != null) {
			try {
				// A view whose touch hook fails to attach gets none of the other hooks, and its
				// children are not walked.
				if (!new ViewTouchHook(view).attach()) {
					//没必要再尝试注册
					return;
				}

				new TextChangeHook(view).attach();

				if (view instanceof ViewGroup) {
					ViewGroup vg = (ViewGroup) view;
					// The hierarchy hook goes in before the walk so that children added later are
					// hooked through onChildViewAdded.
					new HierarchyChangeListener(view).attach();

					// nested
					for (int i = 0; i < vg.getChildCount(); ++i) {
						ActivityRegister.registerViewListeners(vg.getChildAt(i));
					}
				}

				new FocusChangeListener(view).attach();
			} catch (Exception e) {
				Logger.exception("LOGSDK_ActivityRegister", "register view error: ", e);
			}
		}
	}

	/**
	 * 注册给定 activity 下所有 view 的相关事件
	 */
	static void registerActivity(Activity activity) {
		if (UserActionPlugin.DETAILED_MODE != UserActionPlugin.INSTANCE.getMode()) {

			Logger.info("LOGSDK_ActivityRegister", "registerActivity, not detailed mode, skip!");

			return;
		}

		if (activity != null) {
			View decorView = activity.getWindow().getDecorView();

			ActivityRegister.registerViewListeners(decorView);
		}
	}
}
