/*
 * Exposes the active welding curve as a read-only dropdown whose options are the licensed curves
 * of one process type, narrowed by the current value of every curve filter. The curve is read from
 * two memory-channel values (type and ID), with the collection's default curve as fallback, and is
 * written back to the same two values. Picking a curve resyncs every filter to it and rebuilds the
 * option list. Changing one filter either finds the best-matching replacement curve or only
 * rebuilds options. filterValues is guarded by filterLock and the filter observers by
 * observerLock2; license changes re-notify those observers.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.curve.CurveException;
import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.curve.WeldingCurveCollection;
import com.welsatix.core.exceptions.NotImplementedException;
import com.welsatix.core.license.LicenseCollection;
import com.welsatix.core.license.LicenseFunction;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.symbol.SymbolUI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActiveCurveParameter extends OptionParameter implements CurveFilterControl {

    private static final Logger LOG = LoggerFactory.getLogger(ActiveCurveParameter.class);

    // Parameters from which the active curve is loaded / saved
    private static final ParameterName activeCurveTypeName = ParameterNameMemoryChannel.ActiveCurveType;
    private static final ParameterName activeCurveIdName = ParameterNameMemoryChannel.ActiveCurveID;

    /**
     * Match mode for whole-curve checks: syncing filters to a curve, testing the current curve
     * against a filter change, and building the main option list.
     */
    private static final MatchMode matchMode = MatchMode.MATCH_ALL_OPTION_AND_VALUE;

    /**
     * Chooses the mode for the preceding-filter checks. The welding-process filter compares option
     * and value; every other filter compares the option only.
     */
    private static final MatchModeSelector matchModeSelector = new MatchModeSelector() {

        @Override
        public MatchMode select(CurveFilter filter) {
            return filter == CurveFilter.WELDING_PROCESS
                    ? MatchMode.MATCH_ALL_OPTION_AND_VALUE
                    : MatchMode.MATCH_ALL_OPTION;
        }
    };

    /**
     * Guards filterValues. Other code reads the map through copyFilterValues or getSelectedOption,
     * so no caller iterates the live map.
     */
    private final Object filterLock;
    private final WeldingProcess.Type processType;
    private final WeldingCurveCollection curveCollection;
    private final LicenseCollection licenseCollection;
    /**
     * Guards observers2, the CurveFilterControl observers. These are kept apart from the parent's
     * observers, which notifyObservers reaches.
     */
    private final Object observerLock2;
    private final Set<CurveFilterControl.Observer> observers2;
    private final LicenseCollection.Observer licenseObserver;
    /**
     * Null until the first curve is applied through setSelectedOption(Option).
     */
    private WeldingCurve selectedCurve;
    /**
     * Holds one entry per CurveFilter. initFilters seeds each with null, and syncFilters fills
     * them once a curve is applied.
     */
    private final Map<CurveFilter, Option> filterValues;
    /**
     * Holds the curves that match all filter values. refreshOptions replaces the whole list rather
     * than changing it in place.
     */
    private List<Option> options;

    /**
     * @throws ParameterConversionException
     *             if the stored curve is not found and no default curve
     *             exists either.
     */
    public ActiveCurveParameter(ParameterValueAccess values,
            WeldingCurveCollection curveCollection,
            LicenseCollection licenceCollection, WeldingProcess.Type processType) throws ParameterConversionException {

        super(ParameterDescription.createInformationWithSymbol(ParameterNameComposite.WELDING_CURVE, SymbolUI.LIST));
        this.observerLock2 = new Object();

        this.filterLock = new Object();
        // Starts empty so getOptions returns a list, not null, before any curve is applied.
        this.options = Collections.emptyList();
        this.observers2 = CollectionFactory.newHashSet();
        this.filterValues = CollectionFactory.newHashMap();
        // A license change only notifies the filter observers. getOptions(CurveFilter) re-reads
        // the licensed curves on every call, but the cached options list stays as it is until the
        // next refresh.
        this.licenseObserver = new LicenseCollection.Observer() {
            @Override
            public void onFunctionChanged(LicenseFunction licence) {
                // Do nothing.
            }

            @Override
            public void onChanged() {
                notifyObservers2();
            }
        };

        this.processType = processType;
        this.curveCollection = curveCollection;
        this.licenseCollection = licenceCollection;
        // Filters are seeded before any curve can be applied, so syncFilters finds a key for every
        // CurveFilter.
        initFilters();
        writeValue(values);
        licenceCollection.addObserver(licenseObserver);
    }

    @Override
    public List<Option> getOptions() {
        return options;
    }

    @Override
    public void setSelectedOption(Option option) {
        // The option key is the WeldingCurve itself, as built by toOption.
        WeldingCurve curve = option.getKeyAs(WeldingCurve.class);

        synchronized (getValueLock()) {
            selectedCurve = curve;
        }

        // Filters are synced before refreshOptions, so the rebuilt list uses the new curve's
        // filter values. Both steps finish before any observer is notified.
        syncFilters(curve);
        refreshOptions();
        LOG.debug("Active curve set to {}.", selectedCurve);
        super.setSelectedOption(option);
        notifyObservers2();
    }

    @Override
    public boolean isAdjustable() {
        return false;
    }

    @Override
    public Parameter$OptionStyle getOptionStyle() {
        return Parameter$OptionStyle.DROPDOWN;
    }

    @Override
    protected void storeValue(ParameterValueAccess values) {
        // Masking keeps only the low 16 bits, so each stored Long lies in 0 to 65535.
        Long dirValue = (long) (selectedCurve.getDir() & 0xffff);
        Long idValue = (long) (selectedCurve.getId() & 0xffff);
        values.setValue(activeCurveTypeName, dirValue);
        values.setValue(activeCurveIdName, idValue);
    }

    @Override
    protected boolean readValue(ParameterValueAccess values) throws ParameterConversionException {
        boolean noFault = true;
        WeldingCurve initialCurve;

        try {
            initialCurve = ActiveCurveParameter.readCurve(values, curveCollection);
        } catch (CurveException e) {
            noFault = false;
            LOG.info("Curve not found. Using default curve.", e);

            // A missing stored curve is not fatal: the process type's default is used and the
            // method returns false. Only a missing default raises ParameterConversionException.
            try {
                initialCurve = curveCollection.getDefaultCurve(processType);
            } catch (CurveException e2) {
                throw new ParameterConversionException(getName(), "No default curve.", e2);
            }
        }

        // applyCurve throws NotImplementedException if the curve belongs to another process type.
        applyCurve(initialCurve);

        // A default was substituted for the stored curve, so the parameter is marked dirty and the
        // new value gets written back.
        if (!noFault) {
            markDirty();
        }

        return noFault;
    }

    public WeldingCurve getCurve() {
        return selectedCurve;
    }

    /**
     * Offers the available curves that match the filters before this one, sorted and de-duplicated
     * by this filter's comparator. A searchable filter gets an "all" entry first. A curve for
     * which createOption returns null adds nothing.
     */
    @Override
    public List<Option> getOptions(CurveFilter filter) {
        TreeSet<Option> treeOptions = new TreeSet<>(filter.getComparator());
        Map<CurveFilter, Option> filterOptions = copyFilterValues();

        for (WeldingCurve curve : getAvailableCurves()) {
            if (filter.matchesPreceding(matchModeSelector.select(filter), curve, filterOptions)) {
                Option newOption = filter.createOption(curve);

                if (newOption != null) {
                    treeOptions.add(newOption);
                }
            }
        }

        List<Option> optionList = CollectionFactory.newArrayList();
        if (filter.isSearchable()) {
            optionList.add(FilterOption.createAll());
        }
        optionList.addAll(treeOptions);

        return optionList;
    }

    @Override
    public Option getSelectedOption(CurveFilter filter) {
        // The assertion holds only after syncFilters has run for a curve; until then every entry
        // is null.
        synchronized (filterLock) {
            Option selected = filterValues.get(filter);
            Assert.assertNotNull(selected, "Did not get curve filter value.");
            return selected;
        }
    }

    @Override
    public void setSelectedOption(CurveFilter filter, Option option) {
        // This is false when the same option was already stored for this filter.
        boolean valuesChanged = replaceFilterValue(filter, option);
        Map<CurveFilter, Option> filterOptions = copyFilterValues();
        WeldingCurve currentCurve = getCurve();
        // curveValid is true when the current curve does not match the new option, meaning a
        // replacement curve must be found.
        boolean curveValid = !filter.matchesOption(matchMode, currentCurve, option);

        // If the current curve no longer matches the filter, select a new curve
        // from the available curves that matches the filter. Otherwise, update
        // the options of the filters.

        if (curveValid) {
            LOG.debug("{} changed, need to change active curve.", filter);
            WeldingCurve newCurve = null;
            // Starts below zero so the first candidate is taken even when it matches no following
            // filter.
            int currentActiveness = -1;
            // The number of filters after this one; a candidate that matches all of them cannot be
            // beaten.
            int levels = filter.countFollowing();

            for (WeldingCurve curve : getAvailableCurves()) {
                // A candidate must agree with the preceding filter values and with the newly
                // chosen option.
                if (filter.matchesPreceding(matchModeSelector.select(filter), curve, filterOptions)
                        && filter.matchesOption(matchModeSelector, curve, option)) {
                    // The score is how many following filters the candidate still matches. For
                    // example, with levels 3, a first curve scoring 1 is replaced by a later one
                    // scoring 3, and the loop stops there.
                    int curveActiveness = filter.countMatchingFollowing(
                            matchModeSelector.select(filter), curve, filterOptions);

                    if (curveActiveness > currentActiveness) {

                        currentActiveness = curveActiveness;
                        newCurve = curve;

                        /*
                         * The more following filters are matched, the more
                         * active is the combination. Most active combination has
                         * all following filters matched and can thus be
                         * selected immediately instead of looping through all
                         * curves.
                         */

                        if (currentActiveness >= levels) {
                            break;
                        }
                    }
                }
            }

            Assert.assertNotNull(newCurve, "Could not find a curve matching the new filter values.");

            // applyCurve ends in setSelectedOption(Option), which resyncs the filters, rebuilds
            // the options and notifies both kinds of observer.
            applyCurve(newCurve);
        } else if (valuesChanged) {
            // The current curve still fits, so only the options and observers are refreshed, and
            // only if the filter value actually changed.
            refreshOptions();
            notifyObservers();
            notifyObservers2();
        }
    }

    @Override
    public void addObserver(CurveFilterControl.Observer observer) {
        synchronized (observerLock2) {
            observers2.add(observer);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Undoes the registration made at the end of the constructor.
        licenseCollection.removeObserver(licenseObserver);
    }

    private void refreshOptions() {
        // Both the curves and the filter values are read once, so the list reflects a single
        // snapshot.
        options = buildOptions(getAvailableCurves(), copyFilterValues());
    }

    protected void notifyObservers2() {
        // Observers are called while observerLock2 is held.
        synchronized (observerLock2) {
            for (CurveFilterControl.Observer observer2 : observers2) {
                observer2.onChanged();
            }
        }
    }

    private void initFilters() {
        synchronized (filterLock) {
            for (CurveFilter filter : CurveFilter.values()) {
                filterValues.put(filter, null);
            }
        }
    }

    private Map<CurveFilter, Option> copyFilterValues() {
        synchronized (filterLock) {
            return new HashMap<>(filterValues);
        }
    }

    private void syncFilters(WeldingCurve curve) {
        synchronized (filterLock) {
            // A filter value is replaced only if it is unset or no longer matches the curve, so a
            // value that still matches stays. When a filter cannot build an option from the curve,
            // it gets "all".
            for (CurveFilter filter : filterValues.keySet()) {
                Option current = filterValues.get(filter);

                if (current == null || !filter.matchesOption(ActiveCurveParameter.matchMode, curve, current)) {
                    Option filterOption = filter.createOption(curve);

                    if (filterOption == null) {
                        filterOption = FilterOption.createAll();
                    }

                    filterValues.put(filter, filterOption);
                }
            }
        }
    }

    private boolean replaceFilterValue(CurveFilter filter, Option option) {
        synchronized (filterLock) {
            // put returns the previous value. The result is true whenever that value differs from
            // option, including when it was null.
            return !option.equals(filterValues.put(filter, option));
        }
    }

    private List<WeldingCurve> loadCurves() {
        return curveCollection.getCurvesByType(processType);
    }

    private boolean isLicensed(WeldingCurve curve) {
        return licenseCollection.isLicensed(curve);
    }

    /**
     * Gives the licensed curves of this process type. The selected curve is also included even
     * when unlicensed, so the current choice stays in the list.
     */
    private List<WeldingCurve> getAvailableCurves() {
        List<WeldingCurve> availableCurves = new ArrayList<>();

        for (WeldingCurve curve : loadCurves()) {
            if (isLicensed(curve)) {
                availableCurves.add(curve);
            }
        }

        if (selectedCurve != null && !isLicensed(selectedCurve)) {
            availableCurves.add(selectedCurve);
        }

        return availableCurves;
    }

    private void applyCurve(WeldingCurve curve) {
        // Curves of another process type are rejected before anything is selected.
        if (curve.getProcessType() != processType) {
            throw new NotImplementedException(
                    String.format("%s not supported. Only %s type processes supported.",
                            curve.getProcess(), processType));
        }

        setSelectedOption(toOption(curve));
    }

    private static WeldingCurve readCurve(ParameterValueAccess values, WeldingCurveCollection curveCollection) throws CurveException {
        Long dirLong = values.getValue(activeCurveTypeName, Long.class);
        Long idLong = values.getValue(activeCurveIdName, Long.class);
        // shortValue keeps the low 16 bits and undoes the masking in storeValue. For example,
        // 65535 reads back as -1.
        short curveDir = dirLong.shortValue();
        short curveId = idLong.shortValue();

        LOG.debug("Initial curve: type={}, id={}.", curveDir, curveId);

        return curveCollection.findCurve(curveDir, curveId);
    }

    private static List<Option> buildOptions(List<WeldingCurve> curves, Map<CurveFilter, Option> filterOptions) {
        // The tree set sorts by Option's natural order and drops duplicates before the list copy
        // is made.
        Set<Option> optionSet = CollectionFactory.newTreeSet();

        for (WeldingCurve curve : curves) {
            if (CurveFilter.matchesAll(matchMode, curve, filterOptions)) {
                Option option = toOption(curve);
                optionSet.add(option);
            }
        }
        return CollectionFactory.copyList(optionSet);
    }

    private static Option toOption(WeldingCurve curve) {
        // The curve itself is the option key, and setSelectedOption(Option) reads it back with
        // getKeyAs.
        return Option.createOption(curve, curve.getVersion());
    }
}
