/*
 * Provides a lazily created view binding for an activity as a read-only delegate. The delegate
 * calls the binder function on the first read and caches the result. A lifecycle observer clears
 * the cache on destroy, so the views are not held past the activity, and a read after destroy
 * binds again.
 */
package com.tencent.vesport.arch.viewbinding

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object ActivityViewBindings {
    /**
     * A property delegate that binds the activity's views on first read and keeps the binding
     * until the activity is destroyed. Read it only once the content view is set.
     */
    fun <VB : ViewBinding> viewBinding(
        activity: ComponentActivity,
        viewBinder: (ComponentActivity) -> VB
    ): ReadOnlyProperty<ComponentActivity, VB> = ActivityViewBindingProperty(activity, viewBinder)

    private class ActivityViewBindingProperty<VB : ViewBinding>(
        activity: ComponentActivity,
        private val viewBinder: (ComponentActivity) -> VB
    ) : ReadOnlyProperty<ComponentActivity, VB> {
        // Null before the first read and after onDestroy; getValue fills it.
        private var binding: VB? = null

        init {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        override fun getValue(thisRef: ComponentActivity, property: KProperty<*>): VB {
            return binding ?: viewBinder(thisRef).also { binding = it }
        }
    }
}
