/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package com.tencent.vesports.base.simple

interface ActionListener {
    fun onAction()
}
