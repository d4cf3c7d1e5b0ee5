/*
 * Base parameter set that ties a parameter list to a parsed parameter file and passes change
 * notifications on to its observers. Raw bytes enter through loadData, which parses them into the
 * file and writes the values into every parameter. updateFromFile lets each parameter take values
 * from the file, and getData serializes the file back to bytes. The constructor wires the supplied
 * source monitor so that each source change becomes an onChanged call to every registered
 * observer. One private lock guards all access to the observer set.
 */
package com.welsatix.core.parameterset;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.Destroyable;
import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.parameter.ParameterList;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameter.value.ParameterFileBase;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractParameterSet implements Destroyable, ParameterSet {

    private static final Logger logger = LoggerFactory.getLogger(AbstractParameterSet.class);

    private final Set<Observer> observers = CollectionFactory.newHashSet();
    private final Object lock = new Object();

    private final DatabaseDeviceInfo deviceInfo;
    private final ParameterFileBase parameterFile;
    private final ParameterList parameterList;

    private final SourceMonitor sourceMonitor;

    public AbstractParameterSet(
            DatabaseDeviceInfo deviceInfo, ParameterFileBase parameterFile, ParameterList parameterList,
            SourceMonitor sourceMonitor) {
        this.deviceInfo = deviceInfo;
        this.parameterFile = parameterFile;
        this.parameterList = parameterList;
        this.sourceMonitor = sourceMonitor;

        // This observer stays registered for the object's whole lifetime, and destroy later
        // destroys the monitor itself.
        sourceMonitor.addObserver(new SourceMonitor.Observer() {
            @Override
            public void onSourceChanged() {
                notifyObserversUpdated();
            }
        });
    }

    @Override
    public void addObserver(Observer observer) {
        synchronized (lock) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(Observer observer) {
        synchronized (lock) {
            observers.remove(observer);
        }
    }

    @Override
    public DatabaseDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public ParameterList getParameterList() {
        return parameterList;
    }

    @Override
    public boolean updateFromFile() {
        boolean changed = false;

        for (Parameter parameter : getParameterList().getParameters()) {
            // The call sits outside the or, so every parameter is offered the file values even
            // after an earlier one reported a change.
            boolean parameterChanged = parameter.isValueAccepted(parameterFile.getValueAccess());
            changed |= parameterChanged;

            if (parameterChanged) {
                logger.debug("{} value changed.", parameter.getName());
            }
        }

        return changed;
    }

    @Override
    public byte[] getData() {
        return parameterFile.toBytes();
    }

    @Override
    public void destroy() {
        parameterList.destroy();
        synchronized (lock) {
            observers.clear();
        }
        sourceMonitor.destroy();
    }

    @Override
    public void loadData(byte[] data) throws ParseException, ParameterConversionException {
        // Parse the file data.
        parameterFile.parse(data);

        // Apply the parsed values to each parameter, then refresh them.
        List<Parameter> list = getParameters();
        // Every parsed value is written before any parameter is refreshed, so each refresh runs
        // with the whole file already applied. A parse failure throws before any parameter is
        // touched.
        for (Parameter parameter : list) {
            parameter.writeValue(parameterFile.getValueAccess());
        }

        for (Parameter parameter : list) {
            parameter.refresh();
        }
    }

    protected ParameterFileBase getParameterFile() {
        return parameterFile;
    }

    protected List<Parameter> getParameters() {
        return getParameterList().getParameters();
    }

    protected void notifyObserversUpdated() {
        synchronized (lock) {
            // Callbacks run while the lock is held, so an observer must not add or remove
            // observers from inside them, since the set is being iterated.
            for (Observer observer: observers) {
                observer.onChanged();
            }
        }
    }

    public void notifyObserversReloaded() {
        synchronized (lock) {
            for (Observer observer: observers) {
                observer.onReset();
            }
        }
    }
}
