/*
 * Turns file-system open and close events into source-change notifications for one tracked file.
 * It registers itself with the monitor on construction and unregisters on destroy.
 */
package com.welsatix.core.parameterset;

import com.welsatix.core.kefs.KeFSFile;
import com.welsatix.core.kefs.KeFSMonitor;
import com.welsatix.core.kefs.KeFSMonitor.Listener;

public class KeFSSourceMonitor implements Listener, SourceMonitor {

    private Observer observer;

    private final KeFSMonitor monitor;
    private final KeFSFile file;

    public KeFSSourceMonitor(KeFSMonitor monitor, KeFSFile file) {
        this.monitor = monitor;
        this.file = file;

        monitor.addListener(this);
    }

    @Override
    public void destroy() {
        monitor.removeListener(this);
    }

    @Override
    public void addObserver(Observer observer) {
        // Only one observer is kept, and a later call replaces the earlier one.
        this.observer = observer;
    }

    @Override
    public void onFileOpened(KeFSFile file) {
        notifyIfTracked(file);
    }

    @Override
    public void onFileClosed(KeFSFile file) {
        notifyIfTracked(file);
    }

    private void notifyIfTracked(KeFSFile changedFile) {
        // Events that arrive before an observer is set, or that concern any file not equal to the
        // tracked one, are dropped.
        if (observer != null && changedFile.equals(file)) {
            observer.onSourceChanged();
        }
    }
}
