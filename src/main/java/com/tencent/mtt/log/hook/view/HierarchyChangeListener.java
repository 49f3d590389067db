/*
 * Wraps a ViewGroup's hierarchy-change listener so that each non-null child added later gets the
 * logging hooks through ActivityRegister.registerViewListeners. Calls are then passed on to the
 * wrapped listener.
 */
package com.tencent.mtt.log.hook.view;

import android.view.View;
import android.view.ViewGroup;

final class HierarchyChangeListener extends AbstractViewListener implements ViewGroup.OnHierarchyChangeListener {

	private ViewGroup.OnHierarchyChangeListener originalListener;
	
	public HierarchyChangeListener(View view) {
		super(view);
	}

	/**
	 * attach the current hook to target view
	 */
	public final void attach() {
		if (targetView instanceof ViewGroup) {
			// ViewGroup has no public getter for this listener, so the private field is read by
			// reflection; otherwise the existing listener would be lost when replaced.
			Object hierarchyChangeListener = ReflectionHelper.getFieldValue(targetView, ViewGroup.class, "mOnHierarchyChangeListener");
			
			if (hierarchyChangeListener instanceof HierarchyChangeListener) {
				// skip if it has attached upon current object
				return;
			}
			
			if (hierarchyChangeListener instanceof ViewGroup.OnHierarchyChangeListener) {
				originalListener = (ViewGroup.OnHierarchyChangeListener)hierarchyChangeListener;
			}
			((ViewGroup)targetView).setOnHierarchyChangeListener(this);
		}
	}
	
	@Override
	public final void onChildViewAdded(View parent, View child) {
		if (child != null) {
			ActivityRegister.registerViewListeners(child);
			
			if (originalListener != null) {
				originalListener.onChildViewAdded(parent, child);
			}
		}
	}

	@Override
	public final void onChildViewRemoved(View parent, View child) {
		if (originalListener != null) {
			originalListener.onChildViewRemoved(parent, child);
		}
	}

}
