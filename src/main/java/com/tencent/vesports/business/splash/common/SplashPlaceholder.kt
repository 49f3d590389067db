/*
 * Declares an empty class with no members, state or behavior.
 */
package com.tencent.vesports.business.splash.common

class SplashPlaceholder
