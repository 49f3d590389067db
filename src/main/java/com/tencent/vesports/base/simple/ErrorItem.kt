/*
 * Row holding the reload callback that ErrorViewDelegate hands to ErrorView; it does nothing by
 * default.
 */
package com.tencent.vesports.base.simple

class ErrorItem(val onReload: () -> Unit = {})
