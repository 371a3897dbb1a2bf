package com.belnoro.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the outside logging library: writes to java.util.logging under the caller's class
 * name.
 */
public final class BiitCommonLogger {

	private BiitCommonLogger() {
	}

	public static void errorMessageNotification(Class<?> caller, Throwable throwable) {
		Logger.getLogger(caller.getName()).log(Level.SEVERE, throwable.getMessage(), throwable);
	}

	public static void severe(Class<?> caller, String message) {
		Logger.getLogger(caller.getName()).severe(message);
	}
}
