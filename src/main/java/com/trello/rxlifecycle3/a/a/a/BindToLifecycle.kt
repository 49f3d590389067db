/*
 * Extension that composes an n with the bindToLifecycle transformer of a lifecycle provider, which
 * is created anew for owner on each call.
 */
package com.trello.rxlifecycle3.a.a.a

import androidx.lifecycle.LifecycleOwner
import b.a.n
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle

fun <T> n<T>.bindToLifecycle(owner: LifecycleOwner): n<T> {
    return this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle<T>())
}
