/*
 * Switches status bar icons between dark and light for an activity's window. setLightStatusBar
 * picks a route by API level and ROM, setStatusBarMode maps that route to one of three setters,
 * and each setter reports whether it applied the change. API 23 and above use the decor view's
 * system UI flags; older MIUI and Flyme builds are reached through reflection on vendor classes
 * and fields, and any reflective failure is printed and reported as false.
 */
package com.tencent.vesports.base.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarUtils {
    public static boolean setLightStatusBar(Activity activity, boolean dark) {
        // Below API 19 no route is tried and false is returned.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 23) {
                // API 23 wins even on MIUI or Flyme, so the vendor paths run only on API 19 to 22.
                setStatusBarMode(activity, 3, dark);
            } else if (RomUtils.isMiui()) {
                setStatusBarMode(activity, 0, dark);
            } else if (RomUtils.isFlyme()) {
                setStatusBarMode(activity, 1, dark);
            } else {
                return false;
            }
            // True means a route was chosen; the setter's own result is not checked here.
            return true;
        }
        return false;
    }

    // type 0: MIUI, type 1: Flyme, anything else: system UI flag (API 23+)
    private static boolean setStatusBarMode(Activity activity, int type, boolean dark) {
        if (type == 0) {
            return setMiuiDarkMode(activity, dark);
        }
        if (type != 1) {
            return setMarshmallowDarkMode(activity, dark);
        }
        return setMeizuDarkMode(activity, dark);
    }

    private static boolean setMiuiDarkMode(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            Class clazz = activity.getWindow().getClass();
            Class<?> cls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the argument passed to getInt is ignored.
            int darkModeFlag = cls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(cls);
            // getDeclaredMethod searches only the window's concrete class, not its superclasses;
            // if the method is absent, the exception path returns false.
            Method method = clazz.getDeclaredMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            method.setAccessible(true);
            if (dark) {
                // The second argument is the flag in both branches; the first is the flag when
                // dark and 0 otherwise.
                method.invoke(window, Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag));
            } else {
                method.invoke(window, 0, Integer.valueOf(darkModeFlag));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean setMeizuDarkMode(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                // Only the one bit changes: a value of 0b100 with bit 0b010 becomes 0b110 when
                // dark and stays 0b100 when light.
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Writing the edited params back is what makes the window apply the new flag.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean setMarshmallowDarkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                int oldSystemUiVisibility = decorView.getSystemUiVisibility();
                int newSystemUiVisibility = oldSystemUiVisibility;
                if (dark) {
                    newSystemUiVisibility |= 8192;
                } else {
                    // -8193 is the complement of 8192, so this clears that single bit and keeps
                    // all other flags.
                    newSystemUiVisibility &= -8193;
                }
                // The setter is skipped when the bit already has the requested state, yet the
                // method still returns true.
                if (decorView.getSystemUiVisibility() != newSystemUiVisibility) {
                    decorView.setSystemUiVisibility(newSystemUiVisibility);
                }
                return true;
            }
        }
        // Reached below API 23 or when the window has no decor view.
        return false;
    }
}
