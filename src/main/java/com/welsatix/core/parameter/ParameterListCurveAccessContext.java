/*
 * Keeps a live view of the curve-related values in one parameter list and tells registered
 * listeners when any of them change. The constructor looks up the active curve parameter, the user
 * wire feed speed and the MIG knob parameters, caches their current values and adds an observer to
 * each. A fine tuning calibration point can be attached or cleared later. Each observer compares
 * the new value with its cached copy under valueLock and calls notifyObservers only when it
 * differs; notifyObservers runs every listener under lock. getValue reads the parameters afresh
 * for calculateValue, and destroy removes the parameter observers.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.Destroyable;
import com.welsatix.core.curve.AbstractCurveAccessWrapper;
import com.welsatix.core.curve.CurveAccess;
import com.welsatix.core.curve.CurveAccessContext;
import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.exceptions.NotImplementedException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ParameterListCurveAccessContext extends AbstractCurveAccessWrapper implements Destroyable, CurveAccessContext {

    private static final Logger LOG = LoggerFactory.getLogger(ParameterListCurveAccessContext.class);

    /**
     * Must be resolved before anything else, because the process type of its curve decides which
     * other parameters are looked up.
     */
    private final ActiveCurveParameter curveParameter;

    private final NumericParameter wireFeedSpeedParameter;

    /**
     * Unmodifiable and built once; a knob whose memory channel parameter is missing from the list
     * has no entry, so the map can hold fewer than six knobs.
     */
    private final Map<ParameterNameKnob, NumericParameter> knobParameters;

    /**
     * Null until setFineTuningCalibrationPoint is called and again after
     * clearFineTuningCalibrationPoint, which is why getKnobValues checks it.
     */
    private NumericParameter fineTuningCalibrationPoint;

    /**
     * Guarded by lock; as a set it keeps one entry when the same listener is added twice.
     */
    private final Set<CurveAccessContext.Observer> observers = CollectionFactory.newHashSet();

    private final Object lock = new Object();

    /**
     * Kept so that destroy can hand removeObserver the same instance that initCurve registered;
     * the wire feed speed observer is kept for the same reason.
     */
    private Parameter$Observer curveObserver;

    private Parameter$Observer wireFeedSpeedObserver;

    /**
     * Keyed like knobParameters, so destroy can pair each knob's parameter with its own observer.
     */
    private final Map<ParameterNameKnob, Parameter$Observer> knobObservers = CollectionFactory.newHashMap();

    // dynamically updated current values
    final Object valueLock = new Object();

    /**
     * Cached values here exist only to decide whether a change is worth a notification; each
     * observer reads and writes its copy under valueLock.
     */
    WeldingCurve curve;

    Long wireFeedSpeedValue;

    /**
     * getKnobValues does not use this cache; it asks the parameters directly.
     */
    Map<ParameterNameKnob, Long> knobValues = CollectionFactory.newHashMap();

    /**
     * Keeps its last value after the point is cleared.
     */
    Long fineTuningCalibrationValue;

    /**
     * One shared instance serves whichever point is attached, so detachCalibrationPoint can pass
     * the same object to removeObserver.
     */
    private final Parameter$Observer calibrationPointObserver = new Parameter$Observer() {
        @Override
        public void onChanged() {
            Long newValue = getFineTuningCalibrationValue();
            boolean changed;
            synchronized (valueLock) {
                // Comparing before storing keeps repeated reports silent: a value going from 5 to
                // 5 notifies nobody, while 5 to 6 notifies once.
                changed = !newValue.equals(fineTuningCalibrationValue);
                fineTuningCalibrationValue = newValue;
            }
            // The notification is made after valueLock is released, so valueLock is not held while
            // listeners run.
            if (changed) {
                notifyObservers();
            }
        }
    };

    public ParameterListCurveAccessContext(ParameterList parameterList) {
        // If the curve's process type is not MIG, getWireFeedSpeedParameter throws
        // NotImplementedException, so construction fails before any observer is added.
        curveParameter = getCurveParameter(parameterList);
        final WeldingProcess.Type type = getCurve().getProcessType();

        wireFeedSpeedParameter = getWireFeedSpeedParameter(parameterList, type);
        knobParameters = createKnobParameters(parameterList, type);

        // Each init step caches the current value before it registers its observer; the
        // calibration point is not set up here.
        initCurve();
        initWireFeedSpeed();
        initKnobValues();
    }

    @Override
    public void destroy() {
        // The calibration point is cleared first, while the field still refers to it; clearing
        // does nothing if no point was ever set.
        clearFineTuningCalibrationPoint();
        curveParameter.removeObserver(curveObserver);
        wireFeedSpeedParameter.removeObserver(wireFeedSpeedObserver);
        // Only knobs that got an observer in initKnobValues are visited, and these are exactly the
        // keys of knobParameters.
        for (ParameterNameKnob knob : knobObservers.keySet()) {
            knobParameters.get(knob).removeObserver(knobObservers.get(knob));
        }
    }

    public void setFineTuningCalibrationPoint(NumericParameter calibrationPoint) {
        // Only the panel setting FineTuningCalibrationPoint is accepted, and any other parameter
        // is rejected before any state changes.
        if (!calibrationPoint.getName().equals(ParameterNamePanelSettings.FineTuningCalibrationPoint)) {
            throw new IllegalArgumentException("Wrong parameter.");
        }
        // clear existing old parameter if applicable
        if (fineTuningCalibrationPoint != null && !fineTuningCalibrationPoint.equals(calibrationPoint)) {
            clearFineTuningCalibrationPoint();
        }
        fineTuningCalibrationPoint = calibrationPoint;
        attachCalibrationPoint();
        // Listeners are told every time, because getKnobValues now includes a calibration entry.
        notifyObservers();
    }

    public void clearFineTuningCalibrationPoint() {
        if (fineTuningCalibrationPoint != null) {
            detachCalibrationPoint();
            fineTuningCalibrationPoint = null;
        }
    }

    @Override
    public void addObserver(CurveAccessContext.Observer observer) {
        synchronized (lock) {
            observers.add(observer);
        }
    }

    @Override
    public Long getValue(ParameterNameCurveAccess id) {
        // Takes wire feed speed and knobs from the parameters themselves rather than from the
        // cached fields, so the result does not wait for an observer to run.
        return calculateValue(id, getWireFeedSpeed(), getKnobValues());
    }

    @Override
    protected CurveAccess getDelegate() {
        // Fails through Assert when the curve parameter holds no curve or the curve has no access
        // object; otherwise returns that access as the base class delegate.
        WeldingCurve curve = getCurve();
        Assert.assertNotNull(curve, "No curve.");
        CurveAccess access = curve.getAccess();
        Assert.assertNotNull(access, "No curve access in curve.");
        return access;
    }

    final WeldingCurve getCurve() {
        return curveParameter.getCurve();
    }

    final Long getWireFeedSpeed() {
        // The parameter's minimum raw value is used as its current setting, just as for the knobs
        // and the calibration point.
        return wireFeedSpeedParameter.getMinimumRaw();
    }

    private Map<ParameterNameKnob, Long> getKnobValues() {
        final Map<ParameterNameKnob, Long> map = CollectionFactory.newHashMap();
        for (ParameterNameKnob knob : knobParameters.keySet()) {
            map.put(knob, knobParameters.get(knob).getMinimumRaw());
        }
        // The calibration entry is present only while a point is attached, so with all six MIG
        // knobs found and a point set, the map has seven entries.
        if (fineTuningCalibrationPoint != null) {
            map.put(ParameterNameKnob.FINE_TUNING_CALIBRATION_POINT, getFineTuningCalibrationValue());
        }
        return map;
    }

    final Long getFineTuningCalibrationValue() {
        // Precondition: a point is attached; callers check the field or run only through the
        // observer of an attached point.
        return fineTuningCalibrationPoint.getMinimumRaw();
    }

    private void initCurve() {
        // The starting curve is cached before the observer is added, so the first change that is
        // reported is compared against it.
        curve = getCurve();
        curveParameter.addObserver(curveObserver = new Parameter$Observer() {
            @Override
            public void onChanged() {
                WeldingCurve newCurve = getCurve();
                boolean changed;
                synchronized (valueLock) {
                    changed = !newCurve.equals(curve);
                    curve = newCurve;
                }
                if (changed) {
                    notifyObservers();
                }
            }
        });
    }

    private void initWireFeedSpeed() {
        wireFeedSpeedValue = getWireFeedSpeed();
        wireFeedSpeedParameter.addObserver(wireFeedSpeedObserver = new Parameter$Observer() {

            @Override
            public void onChanged() {
                final Long newValue = getWireFeedSpeed();
                boolean changed;
                synchronized (valueLock) {
                    changed = !newValue.equals(wireFeedSpeedValue);
                    wireFeedSpeedValue = newValue;
                }
                if (changed) {
                    notifyObservers();
                }
            }
        });
    }

    private void initKnobValues() {
        for (final ParameterNameKnob knob : knobParameters.keySet()) {
            final NumericParameter parameter = knobParameters.get(knob);
            // Each anonymous observer captures its own knob and parameter, so it updates only that
            // knob's cache entry.
            knobValues.put(knob, parameter.getMinimumRaw());
            final Parameter$Observer observer = new Parameter$Observer() {

                @Override
                public void onChanged() {
                    final Long newValue = parameter.getMinimumRaw();
                    boolean changed;
                    synchronized (valueLock) {
                        changed = !newValue.equals(knobValues.get(knob));
                        knobValues.put(knob, newValue);
                    }
                    if (changed) {
                        notifyObservers();
                    }
                }
            };
            knobObservers.put(knob, observer);
            parameter.addObserver(observer);
        }
    }

    private void attachCalibrationPoint() {
        // Setting the cached value before adding the observer gives the first change report a
        // baseline to compare against.
        fineTuningCalibrationValue = fineTuningCalibrationPoint.getMinimumRaw();
        fineTuningCalibrationPoint.addObserver(calibrationPointObserver);
    }

    private void detachCalibrationPoint() {
        fineTuningCalibrationPoint.removeObserver(calibrationPointObserver);
    }

    private static NumericParameter getWireFeedSpeedParameter(ParameterList parameterList,
            WeldingProcess.Type type) {
        // Only MIG is supported; any other process type fails here, during construction.
        if (type != WeldingProcess.Type.MIG) {
            throw new NotImplementedException(
                    String.format("Memory channel curve access not implemented for process type %s.",
                            type));
        }
        return parameterList.getParameter(ParameterNameMemoryChannel.UserWireFeedSpeed, NumericParameter.class);
    }

    private static ActiveCurveParameter getCurveParameter(ParameterList parameterList) {
        return parameterList.getParameter(ParameterNameComposite.WELDING_CURVE, ActiveCurveParameter.class);
    }

    private static Map<ParameterNameKnob, NumericParameter> createKnobParameters(
            ParameterList parameterList, WeldingProcess.Type type) {
        final Map<ParameterNameKnob, NumericParameter> map = CollectionFactory.newHashMap();
        if (type == WeldingProcess.Type.MIG) {
            putKnobParameter(map, parameterList, ParameterNameKnob.BASE_CURRENT_PERCENT,
                    ParameterNameMemoryChannel.BaseCurrentPercent);
            putKnobParameter(map, parameterList, ParameterNameKnob.FINE_TUNING, ParameterNameMemoryChannel.FineTuning);
            putKnobParameter(map, parameterList, ParameterNameKnob.FORMING_PULSE_PERCENT,
                    ParameterNameMemoryChannel.FormingPulsePercent);
            putKnobParameter(map, parameterList, ParameterNameKnob.DYNAMIC, ParameterNameMemoryChannel.Dynamics);
            putKnobParameter(map, parameterList, ParameterNameKnob.START_POWER, ParameterNameMemoryChannel.StartPower);
            putKnobParameter(map, parameterList, ParameterNameKnob.START_VOLTAGE,
                    ParameterNameMemoryChannel.StartVoltage);
        } else {
            throw new NotImplementedException(
                    String.format("Memory channel curve access not implemented for process type %s.",
                            type));
        }

        // Being unmodifiable, the map cannot change after construction, which keeps it in step
        // with knobObservers for destroy.
        return Collections.unmodifiableMap(map);
    }

    private static void putKnobParameter(Map<ParameterNameKnob, NumericParameter> map,
            ParameterList parameterList, ParameterNameKnob knob, ParameterNameMemoryChannel parameterName) {
        // A missing parameter is logged as a warning and skipped instead of failing, so the
        // context still works with the knobs that are present.
        if (parameterList.containsParameter(parameterName)) {
            map.put(knob, parameterList.getParameter(parameterName, NumericParameter.class));
        } else {
            LOG.warn("Did not find parameter {} for knob {}.", parameterName, knob);
        }
    }

    final void notifyObservers() {
        // Listeners run while lock is held, so addObserver on another thread waits until the round
        // is finished.
        synchronized (lock) {
            for (CurveAccessContext.Observer observer : observers) {
                observer.onChanged();
            }
        }
    }
}
