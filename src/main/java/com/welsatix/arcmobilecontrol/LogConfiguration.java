/*
 * Sets up log4j to write messages at DEBUG and above, in a timestamped pattern, to setup_panel.log
 * in the given directory, without sending them to Logcat.
 */
package com.welsatix.arcmobilecontrol;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import org.apache.log4j.Level;

public class LogConfiguration {
    public static void configure(String logPath) {
        LogConfigurator configurator = new LogConfigurator();

        // logPath must already end with a separator, as Paths.getLogsPath does, because the file
        // name is appended directly.
        configurator.setFileName(logPath + "setup_panel.log");
        configurator.setRootLevel(Level.DEBUG);
        configurator.setFilePattern("%d - [%p::%c] - %m%n");
        configurator.setUseLogCatAppender(false);
        configurator.setResetConfiguration(false);

        configurator.configure();
    }
}
