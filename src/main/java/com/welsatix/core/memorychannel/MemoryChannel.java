package com.welsatix.core.memorychannel;

import com.welsatix.core.Destroyable;
import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.parameterset.ParameterSet;
import com.welsatix.core.weldingmachine.ChannelId;

/**
 * Memory channel.
 */
public interface MemoryChannel extends Destroyable, ParameterSet {
    void setNumericParameter(NumericParameter parameter);

    void setText(String text);

    /**
     * The loader sets this to true when the data came from defaults and to false when it came from
     * the channel file.
     */
    void setUsingDefaults(boolean isDefault);

    ChannelId getChannelId();

    int getNumber();

    String getName();

    WeldingProcess getWeldingProcess();

    WeldingCurve getCurve();

    /**
     * @return True if the memory channel is read-only.
     */
    boolean isReadOnly();

    boolean isDefault();

    /**
     * @return True while the channel is empty: it holds defaults set by setUsingDefaults(true) and
     *         has not been edited or renamed since. Local edits are found by updateFromFile.
     */
    boolean isEmpty();
}
