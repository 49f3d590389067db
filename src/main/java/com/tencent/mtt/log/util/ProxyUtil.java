/*
 * Returns a dynamic proxy for ServiceController that calls through to the wrapped plugin for every
 * interface method, including toString, equals and hashCode.
 */
package com.tencent.mtt.log.util;

import com.tencent.mtt.log.api.LogApi.ServiceController;
import com.tencent.mtt.log.internal.logging.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps a plugin so that a failure inside it is logged instead of reaching the SDK.
 */
public final class ProxyUtil {

    public static ServiceController wrap(final ServiceController plugin) {
        return (ServiceController) Proxy.newProxyInstance(ServiceController.class.getClassLoader(),
                new Class[]{ServiceController.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        try {
                            // Only exceptions thrown by the plugin itself arrive wrapped in
                            // InvocationTargetException; reflection errors such as
                            // IllegalAccessException are not caught here.
                            return method.invoke(plugin, args);
                        } catch (InvocationTargetException e) {
                            Logger.error("LOGSDK_ProxyUtil", plugin + "." + method.getName(), e.getCause());
                            // The fallback is false for boolean methods and null otherwise; for
                            // any other primitive return type, the proxy throws
                            // NullPointerException when it unboxes that null.
                            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                        }
                    }
                });
    }
}
