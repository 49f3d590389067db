/*
 * Listener type with no members, held by ListenActivateImageButton.
 */
package com.tencent.vesports.widget.state

interface OnViewActivatedChangedListener
