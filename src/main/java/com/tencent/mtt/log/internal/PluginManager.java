/*
 * Keeps the SDK's plugins in a thread-safe map keyed by plugin id and drives them. addPlugin
 * registers each id once. applyPluginActions turns plugins on or off, or passes them parameters,
 * as a LogCommand directs. notifyPlugins sends an argument array to every plugin through
 * PluginActionCallback. Lookups return null or false for ids that were never registered.
 */
package com.tencent.mtt.log.internal;

import android.content.Context;

import com.tencent.mtt.log.api.LogApi.ServiceController;
import com.tencent.mtt.log.internal.command.LogCommand;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.util.CollectionUtils;
import com.tencent.mtt.log.util.ProxyUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum PluginManager {
    /**
     * instance
     */
    INSTANCE;


    private final Map<Integer, ServiceController> plugins = new ConcurrentHashMap<Integer, ServiceController>();


    /**
     * Apply plugin actions according to {@link LogCommand}
     */
    public static void applyPluginActions(LogCommand command) {
        // Nothing happens without actions, or before LogContext has a context, because turning a
        // plugin on needs that context for start.
        if (command == null || CollectionUtils.isEmptyCollection(command.pluginActions)) {
            return;
        }
        final Context context = LogContext.getContext();
        if (context == null) {
            return;
        }
        for (LogCommand.PluginAction action : (List<LogCommand.PluginAction>) command.pluginActions) {
            final int id = action.pluginId;
            final int op = action.action;

            final List params = action.params;
            final ServiceController plugin = INSTANCE.getPlugin(id);
            // Actions for ids that were never registered are skipped silently.
            if (plugin == null) {
                continue;
            }
            // ON marks the plugin in use before starting it, and OFF clears the flag before
            // stopping it, so isPluginInUse follows the last command. Any other action code is
            // ignored.
            switch (op) {
                case 1:// ON
                    plugin.setInUse(true);
                    plugin.start(context);
                    break;
                case 2:// OFF
                    plugin.setInUse(false);
                    plugin.stop();
                    break;
                case 3:// SetParam
                    plugin.setParams(params);
                    break;
            }
        }
    }

    /**
     * Add a plugin to manager
     *
     * @param pluginType pluginType
     * @param plugin     plugin
     */
    public final void addPlugin(int pluginType, ServiceController plugin) {
        // The first registration for an id wins, and later ones are dropped without a log. What
        // gets stored is the ProxyUtil.wrap result, not the given object.
        if (plugins.containsKey(pluginType)) {
            return;
        }
        plugins.put(pluginType, ProxyUtil.wrap(plugin));
        Logger.debug("LOGSDK_SdkPluginManager", "addPlugin: " + pluginType + ", " + plugin);
    }

    /**
     * 通知各个插件对应事件
     */
    public final void notifyPlugins(Object... actionArgs) {
        CollectionUtils.forEachValue(plugins, new PluginActionCallback(this, actionArgs));
    }


    /**
     * Check if the specified plugin is in use.
     *
     * @param pluginId pluginId
     * @return is in  use
     */
    public final boolean isPluginInUse(int pluginId) {
        final ServiceController plugin = plugins.get(pluginId);
        // False both for unregistered ids and for plugins not marked in use.
        final boolean available = plugin != null && plugin.isInUse();
        Logger.debug("LOGSDK_SdkPluginManager", "isInUse, " + pluginId + ", " + available);
        return available;
    }

    /**
     * Get the specified plugin
     *
     * @param pluginType pluginType
     * @return {@link ServiceController }
     */
    public final ServiceController getPlugin(int pluginType) {
        return plugins.get(pluginType);
    }
}
