package me.tides.tlib.managers;

import java.util.logging.Logger;

/**
 * Writes to the server's logger with the plugin's prefix.
 */
public class LogManager {

    /**
     * Put in front of every line, at INFO and at WARNING alike.
     */
    private static final String PREFIX = "[TLib] ";
    private Logger logger;

    public LogManager(Logger logger) {
        this.logger = logger;
    }

    public void info(String message) {
        logger.info(PREFIX + message);
    }

    public void warn(String message) {
        logger.warning(PREFIX + message);
    }

    /**
     * Logs the message framed as a header, the way the enable and disable lines are.
     */
    public void hfr(String message) {
        // hfr("Done") logs "[TLib] [---------- Done ---------]" at INFO.
        info("[---------- " + message + " ---------]");
    }
}
