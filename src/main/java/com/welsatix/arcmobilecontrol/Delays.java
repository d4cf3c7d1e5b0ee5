/*
 * Blocks the calling thread, by default for one second; an interruption ends the sleep early and
 * is swallowed.
 */
package com.welsatix.arcmobilecontrol;

public class Delays {
    public static void pause() {
        pause(1000);
    }

    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }
}
