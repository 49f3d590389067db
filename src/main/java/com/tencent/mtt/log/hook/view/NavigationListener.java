/*
 * Listener without a target view, used by onAction to log navigate events.
 */
package com.tencent.mtt.log.hook.view;

final class NavigationListener extends AbstractViewListener {
	public NavigationListener() {
		super(null);
	}
}
