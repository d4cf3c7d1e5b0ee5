/*
 * Destroyable source that reports changes to its observer through onSourceChanged.
 */
package com.welsatix.core.parameterset;

import com.welsatix.core.Destroyable;

public interface SourceMonitor extends Destroyable {

    public interface Observer {
        void onSourceChanged();
    }

    void addObserver(Observer observer);
}
