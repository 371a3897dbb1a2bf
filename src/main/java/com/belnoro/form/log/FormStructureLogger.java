package com.belnoro.form.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs the form structure's errors to java.util.logging under the caller's class name.
 */
public final class FormStructureLogger {

    private FormStructureLogger() {
    }

    public static void errorMessage(String className, Throwable throwable) {
        Logger.getLogger(className).log(Level.SEVERE, throwable.getMessage(), throwable);
    }

    public static void severe(String className, String message) {
        Logger.getLogger(className).severe(message);
    }
}
