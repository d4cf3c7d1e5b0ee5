package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameter.value.ParameterValueAccess;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The parameter providing the welding process.
 * <p>
 * Whenever {@link WeldingProcess#PULSEMIG} is among the options, this parameter adds a
 * {@link WeldingProcess#DOUBLEPULSEMIG} option. When double pulse is selected,
 * {@link #getProcess()} and {@link #getSelectedOption()} report double pulse MIG,
 * while the curve filter is set to {@link WeldingProcess#PULSEMIG}.
 */
public class WeldingProcessParameter extends CurveFilterParameter {
    private static final Logger logger = LoggerFactory.getLogger(WeldingProcessParameter.class);

    private static final ParameterName processParameterName = ParameterNameMemoryChannel.WeldingProcess;

    /**
     * Kept apart from the control selection because double pulse exists only here; the control
     * holds PULSEMIG in its place.
     */
    private WeldingProcess process;

    public WeldingProcessParameter(CurveFilterControl control, ParameterValueAccess access) throws ParameterConversionException {
        super(CurveFilterControl.CurveFilter.WELDING_PROCESS, control);
        // Reads the stored process at once, so the control must already hold a welding process
        // selection.
        writeValue(access);
    }

    @Override
    public List<Option> getOptions() {
        List<Option> options = super.getOptions();
        if (containsProcess(options, WeldingProcess.PULSEMIG)) {
            // The TreeSet keeps the filter's ordering and drops any option the comparator ranks
            // equal to one already present.
            Set<Option> allOptions = new TreeSet<Option>(getFilter().getComparator());
            allOptions.addAll(options);
            allOptions.add(doublePulseOption());
            options = CollectionFactory.copyList(allOptions);
        }
        return options;
    }

    @Override
    public Option getSelectedOption() {
        synchronized (getValueLock()) {
            Option selectedOption = super.getSelectedOption();
            WeldingProcess selectedProcess = processOf(selectedOption);
            WeldingProcess currentProcess = getProcess();
            // Precondition: the control's option matches the process, and PULSEMIG in the control
            // is accepted for double pulse.
            Assert.assertTrue(sameProcess(currentProcess, selectedProcess), "Channel and curve processes are not in sync.");

            // The filtered result process may be "normal" PULSEMIG. If the process is double pulse,
            // then return the custom double pulse option.
            if (currentProcess == WeldingProcess.DOUBLEPULSEMIG) {
                return doublePulseOption();
            }
            return selectedOption;
        }
    }

    @Override
    protected void storeValue(ParameterValueAccess access) {
        // Stored as a Long because readProcess reads the channel value back as a Long.
        Long value = Long.valueOf((long) getProcess().getValue());
        access.setValue(processParameterName, value);
    }

    @Override
    protected boolean readValue(ParameterValueAccess access) {
        WeldingProcess camProcess = readProcess(access);
        applyProcess(camProcess);
        // False when the curve overrode the channel process. DOUBLEPULSEMIG over a PULSEMIG curve
        // counts as a match and is kept.
        return getProcess().equals(camProcess);
    }

    @Override
    protected void setFilterOption(CurveFilterControl.CurveFilter filter, Option option) {
        WeldingProcess newProcess = processOf(option);
        // The process is set first, so a control change reported back while this runs sees
        // PULSEMIG as matching double pulse and keeps it.
        setProcess(newProcess);

        // Don't change total filtered to doublePulse. Only change filtered param to PULSEMIG.
        Option filteredOption = option;
        if (newProcess == WeldingProcess.DOUBLEPULSEMIG) {
            // Always found, because getOptions offers double pulse only when PULSEMIG is present.
            filteredOption = findOption(getOptions(), WeldingProcess.PULSEMIG);
        }
        getControl().setSelectedOption(filter, filteredOption);
    }

    // Syncs the process with the option selected in the control.
    @Override
    protected void onControlChanged() {
        // Uses the base selection directly. This class's getSelectedOption asserts that the two
        // are in sync, which does not hold until the process is updated here.
        WeldingProcess weldingProcess = processOf(super.getSelectedOption());
        if (!sameProcess(getProcess(), weldingProcess)) {
            setProcess(weldingProcess);
        }
        super.onControlChanged();
    }

    /** Returns the current welding process parameter setting. */
    public WeldingProcess getProcess() {
        synchronized (getValueLock()) {
            return process;
        }
    }

    /** Sets the given process and marks the parameter dirty in case of a change. */
    private void setProcess(WeldingProcess newProcess) {
        synchronized (getValueLock()) {
            if (!newProcess.equals(process)) {
                process = newProcess;
                markDirty();
            }
        }
    }

    /**
     * Called by {@link #readValue(ParameterValueAccess)}.
     * Checks if the given process matches the current welding curve and uses the process
     * of the welding curve if not.
     */
    private void applyProcess(WeldingProcess newProcess) {
        // Override the given process with the one resolved by the curve params.
        WeldingProcess weldingCurveProcess = processOf(getControl().getSelectedOption(CurveFilterControl.CurveFilter.WELDING_PROCESS));
        // The curve process wins. A channel DOUBLEPULSEMIG is kept only over a PULSEMIG curve.
        if (!sameProcess(newProcess, weldingCurveProcess)) {
            logger.warn("Welding process in the memory channel ({}) is not the same as in the welding curve ({}). "
                     + "Using the welding process from the welding curve.", newProcess, weldingCurveProcess);
            newProcess = weldingCurveProcess;
        }

        setProcess(newProcess);

        selectOption(findOption(getOptions(), getProcess()));
        notifyObservers();
    }

    private static WeldingProcess readProcess(ParameterValueAccess access) {
        // The stored Long is narrowed to int, and unknown codes become UNKNOWN.
        return WeldingProcess.fromValue(access.getValue(processParameterName, Long.class).intValue());
    }

    /** True, if they are the same, or the only difference is regular PULSEMIG instead of custom doublePulse. */
    private static boolean sameProcess(WeldingProcess channelProcess, WeldingProcess curveProcess) {
        // Asymmetric: a channel PULSEMIG against a DOUBLEPULSEMIG curve does not match.
        return channelProcess == curveProcess
                || channelProcess == WeldingProcess.DOUBLEPULSEMIG && curveProcess == WeldingProcess.PULSEMIG;
    }

    private static WeldingProcess processOf(Option option) {
        return option.getKeyAs(WeldingProcess.class);
    }

    private static boolean containsProcess(List<Option> options, WeldingProcess process) {
        for (Option option: options) {
            if (processOf(option) == process) {
                return true;
            }
        }
        return false;
    }

    private static Option findOption(List<Option> options, WeldingProcess process) {
        Option found = null;
        for (Option option: options) {
            if (processOf(option) == process) {
                found = option;
                break;
            }
        }
        // The assertion fails when no option carries the process.
        Assert.assertNotNull(found, "Option with " + process + " not found.");
        return found;
    }

    private static Option doublePulseOption() {
        return WeldingProcess.DOUBLEPULSEMIG.toOption();
    }

}
