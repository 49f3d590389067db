/*
 * Plain mutable holder: every field is package-visible and stays null until set.
 */
package com.tencent.mtt.log.hook.view;

/**
 * One user action on a view, as UserActionPlugin.logAction writes it.
 */
final class UserActionRecord {
    String action;
    String actionParams;
    String viewText;
    String viewClass;
    String viewResourceId;
    String viewLocation;
    String xpath;
}
