/*
 * Looks up a field by name on a class or any of its ancestors and reads it from an instance. Found
 * fields go into a small static cache keyed by name and class. getFieldValue calls findField,
 * which tries the cache, then public fields, then declared fields, then recurses to the
 * superclass.
 */
package com.tencent.mtt.log.hook.view;

import java.lang.reflect.Field;
import java.util.HashMap;

final class ReflectionHelper {
    private static HashMap<String, Field> fieldsByClass = new HashMap();
    private static HashMap<String, Field> fieldCache = new HashMap();

    /**
     * A field found only on an ancestor is cached by the recursive call under the ancestor's key,
     * not under viewClass's key. Returns null when no class up the chain declares the name.
     */
    private static Field findField(Class<?> viewClass, String fieldName) {
        Field field = null;

        try {
            if (fieldName != null && fieldCache.size() > 0) {
                String key = fieldName + "@" + viewClass;
                field = fieldCache.get(key);
            }

            if (field == null) {
                field = viewClass.getField(fieldName);
                field.setAccessible(true);
                cacheField(viewClass, fieldName, field);
            }
        } catch (NoSuchFieldException e) {
            try {
                field = viewClass.getDeclaredField(fieldName);
                field.setAccessible(true);
                cacheField(viewClass, fieldName, field);
            } catch (NoSuchFieldException e1) {
                if (viewClass.getSuperclass() != null) {
                    field = findField(viewClass.getSuperclass(), fieldName);
                }
            }
        }

        return field;
    }

    public static Object getFieldValue(Object instance, Class<?> viewClass, String name) {
        if (instance != null) {
            Field findField = findField(viewClass, name);
            if (findField != null) {
                try {
                    return findField.get(instance);
                } catch (Exception e) {

                }
            }
        }
        return null;
    }

    private static void cacheField(Class<?> viewClass, String fieldId, Field field) {
        if (fieldId != null && field != null) {
            String key = fieldId + "@" + viewClass;
            // Clearing the whole map once it passes 32 entries keeps it at no more than 33
            // entries.
            if (fieldCache.size() > 32) {
                fieldCache.clear();
            }

            fieldCache.put(key, field);
        }

    }
}
