/*
 * Forwards one notification to each plugin: CollectionUtils visits every registered
 * ServiceController, and accept passes it the argument array captured by notifyPlugins.
 */
package com.tencent.mtt.log.internal;

import com.tencent.mtt.log.api.LogApi.ServiceController;

final class PluginActionCallback implements com.tencent.mtt.log.util.CollectionUtils.ValueConsumer {
    final PluginManager manager;
    final Object[] actionArgs;

    PluginActionCallback(PluginManager pluginManager, Object[] args) {
        manager = pluginManager;
        actionArgs = args;
    }

    @Override
    public final void accept(Object value) {
        ((ServiceController) value).onAction(actionArgs);
    }
}
