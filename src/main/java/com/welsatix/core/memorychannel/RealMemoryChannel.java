/*
 * Memory channel backed by a parameter file, whose name, curve, welding process and two optional
 * flags come from its parameter list. The constructor subscribes observers to the curve parameter,
 * the process parameter and any flag parameters that are present, and each observer fires
 * notifyObserversReloaded when its parameter changes. The empty flag tracks whether the channel
 * holds user data. setText with a non-blank new name, or an updateFromFile that reloads something,
 * clears the flag and notifies observers, while setUsingDefaults can set it either way.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.ActiveCurveParameter;
import com.welsatix.core.parameter.BooleanParameter;
import com.welsatix.core.parameter.CurveFilterControl;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.parameter.ParameterList;
import com.welsatix.core.parameter.ParameterNameComposite;
import com.welsatix.core.parameter.ParameterNameMemoryChannel;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.parameter.WeldingProcessParameter;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameterset.AbstractParameterSet;
import com.welsatix.core.parameterset.SourceMonitor;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RealMemoryChannel extends AbstractParameterSet implements MemoryChannel {

    private static final Logger logger = LoggerFactory.getLogger(RealMemoryChannel.class);
    
    private final ChannelId channelId;
    private final ActiveCurveParameter curveParameter;
    private final WeldingProcessParameter processParameter;
    private final BooleanParameter fusionParameter;
    private final BooleanParameter penetrationParameter;
    
    /**
     * True while the channel holds no user data; after construction only markNotEmpty and
     * setUsingDefaults change it.
     */
    private boolean empty;
    /**
     * Set by setText and consumed by the next updateFromFile, so a single name edit counts as one
     * reload.
     */
    private boolean nameChanged = false;
    /**
     * Built by createName at construction and rebuilt after every loadData.
     */
    private MemoryChannelName channelName;
    
    public RealMemoryChannel(DatabaseDeviceInfo deviceInfo, ChannelId channelId, MemoryChannelFile parameterFile,
            ParameterList parameterList, SourceMonitor sourceMonitor, boolean empty) {
        super(deviceInfo, parameterFile, parameterList, sourceMonitor);
        this.channelId = channelId;
        
        curveParameter = parameterList.getParameter(ParameterNameComposite.WELDING_CURVE, ActiveCurveParameter.class);
        processParameter = parameterList.getParameter(CurveFilterControl.CurveFilter.WELDING_PROCESS, WeldingProcessParameter.class);
        // WiseFusionOn and WisePenetrationOn may be missing from the list; the fields are then
        // null, no observer is added for them, and isReadOnly and isDefault report false.
        if(parameterList.containsParameter(ParameterNameMemoryChannel.WiseFusionOn)) {
            fusionParameter = parameterList.getParameter(ParameterNameMemoryChannel.WiseFusionOn, BooleanParameter.class);
        } else {
            fusionParameter = null;
        }
        if(parameterList.containsParameter(ParameterNameMemoryChannel.WisePenetrationOn)) {
            penetrationParameter = parameterList.getParameter(ParameterNameMemoryChannel.WisePenetrationOn, BooleanParameter.class);
        } else {
            penetrationParameter = null;
        }
        
        this.empty = empty;
        createName();
        
        curveParameter.addObserver(new RealMemoryChannel$CurveObserver(this));
        
        processParameter.addObserver(new RealMemoryChannel$ProcessObserver(this));
        
        if(fusionParameter != null) {
            fusionParameter.addObserver(new RealMemoryChannel$FusionObserver(this));
        }
        
        if(penetrationParameter != null) {
            penetrationParameter.addObserver(new RealMemoryChannel$PenetrationObserver(this));
        }
    }

    @Override
    public boolean updateFromFile() {
        // Reads and clears the pending name change first, so it is reported exactly once even if
        // the file brings nothing new.
        boolean reloaded = nameChanged;
        nameChanged = false;
        
        if(reloaded) {
            logger.debug("Memory channel name changed.");
        }
        
        // The |= operator does not short-circuit, so the file is still reloaded when a name change
        // has already made the result true.
        reloaded |= super.updateFromFile();
        
        // Any reload, whether of the name or of the file, means the channel now has data.
        if(reloaded) {
            markNotEmpty();
        }
        
        return reloaded;
    }
    
    @Override
    public ChannelId getChannelId() {
        return channelId;
    }

    @Override
    public int getNumber() {
        return getChannelId().getChannel();
    }

    @Override
    public String getName() {
        return channelName.getChannelName();
    }

    @Override
    public void setText(String text) {
        // Compares trimmed values, so padding from the fixed-width name or surrounding spaces
        // alone is not a change. For example, stored "ABC" plus padding and text " ABC " are
        // equal. The untrimmed text is what gets stored.
        String oldValue = getName().trim();
        String newValue = text.trim();
        if(!newValue.contentEquals(oldValue)) {
            channelName.setChannelName(text);
            nameChanged = true;
            // A name changed to blanks is stored and flagged for the next update but leaves the
            // empty flag as it is.
            if(!newValue.isEmpty()) {
                markNotEmpty();
            }
        }
    }

    @Override
    public WeldingProcess getWeldingProcess() {
        return processParameter.getProcess();
    }

    @Override
    public WeldingCurve getCurve() {
        return curveParameter.getCurve();
    }

    /**
     * Reports the WiseFusionOn value, or false when the list has no such parameter.
     */
    @Override
    public boolean isReadOnly() {
        return fusionParameter != null ? fusionParameter.getValue() : false;
    }

    /**
     * Reports the WisePenetrationOn value, or false when the list has no such parameter.
     */
    @Override
    public boolean isDefault() {
        return penetrationParameter != null ? penetrationParameter.getValue() : false;
    }

    @Override
    public boolean isEmpty() {
        return empty;
    }

    /**
     * Notifies observers only when the flag actually changes, so repeating the current value is
     * silent.
     */
    @Override
    public void setUsingDefaults(boolean empty) {
        if(empty != this.empty) {
            this.empty = empty;
            notifyObserversReloaded();
        }
    }
    
    /**
     * Returns a new list with the curve parameter first, followed by the base class's parameters
     * in their own order. Entries equal to the curve are skipped, so the curve appears once.
     */
    @Override
    protected List<Parameter> getParameters() {
        List<Parameter> list = CollectionFactory.newArrayList();
        list.add(curveParameter);
        for(Parameter p : super.getParameters()) {
            if(p.equals(curveParameter) == false) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * After the base class loads the bytes, the name helper is rebuilt on the file's value access.
     * MemoryChannelNumber is then overwritten with this channel's id, so the loaded data carries
     * this channel's number whatever the bytes held.
     */
    @Override
    public void loadData(byte[] bytes) throws ParseException, ParameterConversionException {
        super.loadData(bytes);
        createName();
        getParameterFile().getValueAccess().setValue(ParameterNameMemoryChannel.MemoryChannelNumber, (long)getChannelId().getId());
    }

    @Override
    public void setNumericParameter(NumericParameter numericParameter) {
        getParameterList().addNumericParameter(numericParameter);
    }
    
    /**
     * Only the change from empty to not empty is logged and notified; later calls do nothing.
     */
    private void markNotEmpty() {
        if(empty) {
            logger.info("{} not empty anymore.", getChannelId());
            empty = false;
            notifyObserversReloaded();
        }
    }
    
    private void createName() {
        channelName = new MemoryChannelName(getParameterFile().getValueAccess());
    }
}
