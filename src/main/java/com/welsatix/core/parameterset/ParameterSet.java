package com.welsatix.core.parameterset;

import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.ParameterList;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

public interface ParameterSet {

    /**
     * AbstractParameterSet sends onChanged when its source changes and onReset when
     * notifyObserversReloaded is called.
     */
    public interface Observer {
        void onReset();
        void onChanged();
    }

    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    /****
     * Returns the database device information this parameter set targets.
     */
    public DatabaseDeviceInfo getDeviceInfo();

    /**
     * Returns a reference to the parameters contained in this parameter set.
     */
    public ParameterList getParameterList();

    /**
     * Returns true if at least one parameter accepted a new value from the file.
     */
    public boolean updateFromFile();

    public byte[] getData();

    public void loadData(byte[] data) throws ParseException, ParameterConversionException;
}
