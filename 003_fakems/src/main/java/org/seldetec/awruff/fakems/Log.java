package org.seldetec.awruff.fakems;

/**
 * Prints the agent's messages to standard output.
 * Info, warning and error messages are always printed. Debug messages and error stack traces only print when verbose mode is enabled.
 */
public class Log {

    /**
     * install() writes this before the transformer is registered.
     */
    private static boolean verbose;
    private static final String PREFIX = "[Fakems] ";

    public static void setVerbose(boolean value) {
        Log.verbose = value;
    }

    public static void info(String message) {
        System.out.println(PREFIX + message);
    }

    public static void debug(String message) {
        if (verbose) {
            System.out.println(PREFIX + message);
        }
    }

    /**
     * Warnings go to standard output like everything else, not standard error.
     */
    public static void warn(String message) {
        System.out.println(PREFIX + "WARN " + message);
    }

    public static void error(String message, Throwable e) {
        // Without verbose mode only the throwable's toString is printed.
        System.out.println(PREFIX + "ERROR " + message + " " + e);
        if (verbose) {
            e.printStackTrace(System.out);
        }
    }
}
