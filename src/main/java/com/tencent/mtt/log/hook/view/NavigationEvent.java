/*
 * Immutable holder: the three fields are final and set once by the package-private constructor;
 * nothing rejects null text.
 */
package com.tencent.mtt.log.hook.view;

/**
 * One navigation (UserActionPlugin.recEvent): its event type, id and text.
 */
final class NavigationEvent {
    final int type;
    final String id;
    final String description;

    NavigationEvent(int type, String id, String description) {
        this.type = type;
        this.id = id;
        this.description = description;
    }
}
