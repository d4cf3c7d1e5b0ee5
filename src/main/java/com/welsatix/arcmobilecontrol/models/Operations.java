/*
 * Start and finish callbacks through which the copy buttons and their tasks report a copy run.
 */
package com.welsatix.arcmobilecontrol.models;

public interface Operations {

    void onCopyStarted();
    
    void onCopyFinished();

}
