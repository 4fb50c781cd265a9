package xie.core.util;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import xie.gui.core.Application;

/**
 * Wrapper class for logging errors
 */
public class xLog {
    private static Logger logger = Logger.getLogger("global");
    private static ApplicationHandler applicationHandler = null;
    private static Level xLogLvl = Level.ALL;
    private static boolean log2file = true;

    public xLog() {
    }


    /**
     * Runs lazily on the first error, trace, warn or response call. setLogToFile, setLevel and the
     * display methods need it to have run, or applicationHandler is null.
     */
    public static void xLogInit() throws IOException {

        logger.setLevel(xLogLvl);
        // Only the first handler of the parent logger is removed, so that output reaches the
        // application handler instead of that default handler as well.
        if (logger.getParent().getHandlers().length > 0) {
            logger.getParent().removeHandler(logger.getParent().getHandlers()[0]);
        }

        applicationHandler = new ApplicationHandler();
        if (log2file) {
            applicationHandler.initFileHandlers();
        }

        logger.addHandler(applicationHandler);
    }

    /**
     * sets log to file
     *
     * @param log2file
     */
    public static void setLogToFile(boolean log2file) {

        applicationHandler.setLogToFile(log2file);
    }

    /**
     * appends the passed text to error log
     *
     * @param text
     */
    public static void error(String text) {

        // The error count rises even when initialisation fails with IOException.
        Application.incError();
        try {
            if (applicationHandler == null) {
                xLogInit();
            }
            logger.severe("xLog(Error)" + text);
        } catch (IOException ex) {
            Logger.getLogger(xLog.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * appends the passed text to trace log
     *
     * @param text
     */
    public static void trace(String text) {

        try {
            if (applicationHandler == null) {
                xLogInit();
            }
            logger.info("xLog(Trace)" + text);
        } catch (IOException ex) {
            Logger.getLogger(xLog.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * appends the passed text to warn log
     *
     * @param text
     */
    public static void warn(String text) {

        try {
            if (applicationHandler == null) {
                xLogInit();
            }
            // Warnings go out at FINER, so they appear only while the handler level admits FINER.
            // The initial level is ALL.
            logger.finer("xLog(Warn)" + text);
        } catch (IOException ex) {
            Logger.getLogger(xLog.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * initialises logging if needed; the xe response itself is not logged
     *
     * @param text
     */
    public static void response(String text) {

        try {
            if (applicationHandler == null) {
                xLogInit();
            }
            if (Application.xeMode) {
            }

        } catch (IOException ex) {
            Logger.getLogger(xLog.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * sets the log level in the application handler
     *
     * @param lvl
     */
    public static void setLevel(Level lvl) {
        xLogLvl = lvl;

        // The logger itself stays at ALL, and filtering is left to the handler.
        logger.setLevel(Level.ALL);
        applicationHandler.setLogLevel(xLogLvl);
    }

    public static String errorLogDisplay() {
        return applicationHandler.getErrorLog();

    }

    public static String traceLogDisplay() {
        return applicationHandler.getTraceLog();

    }

    public static String warnLogDisplay() {
        return applicationHandler.getWarnLog();

    }
}
