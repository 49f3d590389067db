package com.tencent.vesports.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object ActivityUtils {
    fun startActivity(context: Context, clazz: Class<*>, extras: Bundle?) {
        val intent = Intent(context, clazz)
        extras?.let { intent.putExtras(it) }
        startActivity(context, intent)
    }

    /**
     * A context that is not an Activity (the application, for one) starts the page in a new task.
     */
    fun startActivity(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
