/*
 * Sends debug and error messages to Android's logcat, all under the single tag held in TAG.
 */
package com.base.utils;

import android.util.Log;

/**
 * Writes the app's debug and error lines to logcat under one tag.
 */
public class MyLog {
	private static final String TAG = "CallRecorder";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
