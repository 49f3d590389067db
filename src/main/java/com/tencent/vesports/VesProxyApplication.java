package com.tencent.vesports;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The manifest's application. Hilt_VesProxyApplication builds the application component; its Tinker base
 * hands the lifecycle on to VesportsApplication.
 */
@HiltAndroidApp
public class VesProxyApplication extends Hilt_VesProxyApplication {
}
