/*
 * Wraps a view's existing focus listener: on gaining focus it logs a focus event at the view's
 * screen center, and it always forwards the call to the wrapped listener.
 */
package com.tencent.mtt.log.hook.view;

import android.view.View;

import com.tencent.mtt.log.internal.logging.Logger;

final class FocusChangeListener extends AbstractViewListener implements View.OnFocusChangeListener {

	protected View.OnFocusChangeListener originalListener;
	
	public FocusChangeListener(View view) {
		super(view);
	}

	/**
	 * attach the current hook to target view
	 */
	public final void attach() {
		if (targetView == null) {
			return;
		}
		
		View.OnFocusChangeListener currentListener = targetView.getOnFocusChangeListener();
		// A view already wrapped keeps its listener, so repeated attach calls do not chain the
		// hook to itself.
		if (!(currentListener instanceof FocusChangeListener)) {
			originalListener = currentListener;
			targetView.setOnFocusChangeListener(this);
		}
	}
	
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			try {
				int[] location = new int[2];
				
				// 获取控件的位置
				view.getLocationOnScreen(location);
				
				int x = location[0];
				int y = location[1];
				
				// Center point, e.g. a view at 100,200 sized 80x40 gives 140,220.
				x += view.getWidth() / 2;
				y += view.getHeight() / 2;
				
				handleEvent("focus", null, view, x, y);
			} catch (Throwable t) {
				Logger.exception("LOGSDK_AndroidOnFocusChangeListener", "handleOnFocusChange", t);
			}
		}
		
		if (originalListener != null) {
			originalListener.onFocusChange(view, hasFocus);
		}
	}

}
