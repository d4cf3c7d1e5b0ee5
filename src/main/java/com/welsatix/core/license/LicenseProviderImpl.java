/*
 * Builds and caches one LicenseCollection per KeBus subsystem, describing which licensed functions
 * are enabled, how many minutes remain on each, which welding processes map to which function, and
 * which files are licensed. Each collection combines a status file and a timer file read through
 * KeFS with the welding machine family and the MIG unit family. The two families feed device rules
 * that can fix a function's state without consulting the files. Three static tables drive the
 * build: function-to-parameter rows, function-to-dependency lists and process-to-function rows.
 * getCollection creates a collection lazily, the file-change observer refreshes it and reset drops
 * it, all under a single lock.
 */
package com.welsatix.core.license;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.DataContainer;
import com.welsatix.core.Pair;
import com.welsatix.core.kebus.KeBusDeviceSubsystem;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.kebus.ResettableBySubsystem;
import com.welsatix.core.kefs.CachePolicy;
import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSFile;
import com.welsatix.core.kefs.KeFSFiles;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.ParameterNameLicenseStatus;
import com.welsatix.core.parameter.ParameterNameLicenseTimer;
import com.welsatix.core.parameter.ParameterValueSource;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.weldingmachine.DatabaseDeviceMonitor;
import com.welsatix.core.weldingmachine.Family;
import com.welsatix.core.weldingmachine.LicenseFileChangeMonitor;
import com.welsatix.core.weldingmachine.WeldingMachineInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A single instance means one cache and one observer registration serve every caller. The inject
 * adapter also flags its binding as a singleton.
 */
@Singleton
class LicenseProviderImpl implements ResettableBySubsystem, LicenseProvider {

    private static final Logger logger = LoggerFactory.getLogger(LicenseProviderImpl.class);

    /**
     * This timeout, in milliseconds, is passed to getFamilyFor on every build. Builds run while
     * lock is held, so other getCollection, reload and reset calls wait behind it.
     */
    private final long timeoutMillis = 5000;

    /**
     * The order of these rows sets the iteration order of the LinkedHashMap in
     * buildFunctionStates. Every function named in functionDependencies, on either side of a pair,
     * needs a row here, or buildFunctionStateLists puts null into a list. All 18 functions
     * currently have a row.
     */
    private static final List<FunctionParameterDependencyItem> functionParameterDependencies =
        new ArrayList<FunctionParameterDependencyItem>() {

            // Required because the anonymous ArrayList subclass inherits Serializable; the value
            // is not used anywhere else.
            private static final long serialVersionUID = -4894679018551197130L;

            {
                // Most rows use checkAll, and two use a different device rule. The rule's result,
                // evaluated against the machine and MIG unit families, decides in
                // buildFunctionStates whether the status and timer files are read at all.
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_MMA,
                        ParameterNameLicenseStatus.MMA, ParameterNameLicenseTimer.MMA,
                        LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_MINILOG,
                        ParameterNameLicenseStatus.Minilog, ParameterNameLicenseTimer.Minilog,
                        LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_WISEFUSION,
                        ParameterNameLicenseStatus.WiseFusion, ParameterNameLicenseTimer.WiseFusion,
                        LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_WISEROOT,
                        ParameterNameLicenseStatus.WiseRoot, ParameterNameLicenseTimer.WiseRoot,
                        LicenseDeviceRule.checkAll));
                // This function uses a different device rule here than in
                // processFunctionDependencies, where its process row uses checkAll. The two tables
                // are evaluated separately, so they can disagree.
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_WISETHIN,
                        ParameterNameLicenseStatus.WiseThin, ParameterNameLicenseTimer.WiseThin,
                        LicenseDeviceRule.denyFastmigX));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_WISEPENETRATION,
                        ParameterNameLicenseStatus.WisePenetration,
                        ParameterNameLicenseTimer.WisePenetration, LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_WISEPULSE,
                        ParameterNameLicenseStatus.WisePulse, ParameterNameLicenseTimer.WisePulse,
                        LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_MATCHPIN,
                        ParameterNameLicenseStatus.MatchPIN, ParameterNameLicenseTimer.MatchPIN,
                        LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_WISEROOT_A,
                        ParameterNameLicenseStatus.WiseRoot_A, ParameterNameLicenseTimer.WiseRoot_A,
                        LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_WISETHIN_A,
                        ParameterNameLicenseStatus.WiseThin_A, ParameterNameLicenseTimer.WiseThin_A,
                        LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_WISEPENETRATION_A,
                        ParameterNameLicenseStatus.WisePenetration_A,
                        ParameterNameLicenseTimer.WisePenetration_A, LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_WISEFUSION_A,
                        ParameterNameLicenseStatus.WiseFusion_A,
                        ParameterNameLicenseTimer.WiseFusion_A, LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_MATCHCURVE,
                        ParameterNameLicenseStatus.MatchCurve, ParameterNameLicenseTimer.MatchCurve,
                        LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_DEMOMODE,
                        ParameterNameLicenseStatus.DemoMode, ParameterNameLicenseTimer.DemoMode,
                        LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_PIPEROOT,
                        ParameterNameLicenseStatus.PipeRoot, ParameterNameLicenseTimer.PipeRoot,
                        LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_CC,
                        ParameterNameLicenseStatus.CC, ParameterNameLicenseTimer.CC,
                        LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_CV,
                        ParameterNameLicenseStatus.CV, ParameterNameLicenseTimer.CV,
                        LicenseDeviceRule.checkAll));
                add(
                    new FunctionParameterDependencyItem(LicenseFunction.FUNCTION_WISEPULSEMIG,
                        ParameterNameLicenseStatus.WisePulseMig,
                        ParameterNameLicenseTimer.WisePulseMig, LicenseDeviceRule.allowFastmigPulse));
            }
        };

    /**
     * Each pair names a function and the functions whose states follow its own in its state list.
     * For example, FUNCTION_WISEFUSION yields the states of WISEFUSION, DEMOMODE and WISEFUSION_A,
     * in that order.
     */
    @SuppressWarnings("unchecked")
    private static final List<Pair<LicenseFunction, LicenseFunction[]>> functionDependencies =
        new ArrayList<Pair<LicenseFunction, LicenseFunction[]>>() {

            private static final long serialVersionUID = 1863760298828112456L;

            {
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(LicenseFunction.FUNCTION_MMA,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(LicenseFunction.FUNCTION_MINILOG,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(
                        LicenseFunction.FUNCTION_WISEFUSION,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE,
                            LicenseFunction.FUNCTION_WISEFUSION_A }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(LicenseFunction.FUNCTION_WISEROOT,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE,
                            LicenseFunction.FUNCTION_WISEROOT_A }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(LicenseFunction.FUNCTION_WISETHIN,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE,
                            LicenseFunction.FUNCTION_WISETHIN_A }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(
                        LicenseFunction.FUNCTION_WISEPENETRATION,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE,
                            LicenseFunction.FUNCTION_WISEPENETRATION_A }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(LicenseFunction.FUNCTION_WISEPULSE,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(LicenseFunction.FUNCTION_MATCHPIN,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(
                        LicenseFunction.FUNCTION_WISEROOT_A,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(
                        LicenseFunction.FUNCTION_WISETHIN_A,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(
                        LicenseFunction.FUNCTION_WISEPENETRATION_A,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(
                        LicenseFunction.FUNCTION_WISEFUSION_A,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(LicenseFunction.FUNCTION_MATCHCURVE,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(LicenseFunction.FUNCTION_PIPEROOT,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(LicenseFunction.FUNCTION_CC,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(LicenseFunction.FUNCTION_CV,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(
                        LicenseFunction.FUNCTION_WISEPULSEMIG,
                        new LicenseFunction[] { LicenseFunction.FUNCTION_DEMOMODE }));

                // DEMOMODE has an empty array, so its list holds only its own state.
                add(
                    new Pair<LicenseFunction, LicenseFunction[]>(LicenseFunction.FUNCTION_DEMOMODE,
                        new LicenseFunction[] {}));
            }
        };

    /**
     * buildProcessFunctionMap keeps a row only when the row's rule does not evaluate to ALLOWED. A
     * process whose rule returns ALLOWED for the current families is therefore absent from the
     * resulting map.
     */
    private static final List<ProcessFunctionDependencyItem> processFunctionDependencies =
        new ArrayList<ProcessFunctionDependencyItem>() {

            private static final long serialVersionUID = 2572007566291009981L;

            {
                add(
                    new ProcessFunctionDependencyItem(WeldingProcess.PIPEROOT,
                        LicenseFunction.FUNCTION_PIPEROOT, LicenseDeviceRule.checkAll));
                add(
                    new ProcessFunctionDependencyItem(WeldingProcess.PULSEMIG,
                        LicenseFunction.FUNCTION_WISEPULSEMIG, LicenseDeviceRule.allowFastmigPulse));
                add(
                    new ProcessFunctionDependencyItem(WeldingProcess.WISEROOT,
                        LicenseFunction.FUNCTION_WISEROOT, LicenseDeviceRule.checkAll));
                add(
                    new ProcessFunctionDependencyItem(WeldingProcess.WISETHIN,
                        LicenseFunction.FUNCTION_WISETHIN, LicenseDeviceRule.checkAll));
                add(
                    new ProcessFunctionDependencyItem(WeldingProcess.MMA,
                        LicenseFunction.FUNCTION_MMA, LicenseDeviceRule.checkAll));
                add(
                    new ProcessFunctionDependencyItem(WeldingProcess.CC,
                        LicenseFunction.FUNCTION_CC, LicenseDeviceRule.checkAll));
                add(
                    new ProcessFunctionDependencyItem(WeldingProcess.CV,
                        LicenseFunction.FUNCTION_CV, LicenseDeviceRule.checkAll));
            }
        };

    private final KeFS keFS;
    private final KeFSFiles keFSFiles;
    private final LicenseCollections licenseCollections;
    private final WeldingMachineInformation weldingMachineInformation;
    private final DatabaseDeviceMonitor databaseDeviceMonitor;

    /**
     * Built collections, keyed by subsystem, are read and written only inside synchronized(lock)
     * blocks. A subsystem stays in the map from its first getCollection until reset removes it.
     */
    private final Map<KeBusSubsystem, LicenseCollection> collections =
        CollectionFactory.newHashMap();

    /**
     * This private monitor guards collections and serializes builds, so concurrent getCollection,
     * reload and reset calls never interleave.
     */
    private final Object lock = new Object();

    /**
     * licenseFileChangeMonitor is not stored; it is used only to register the observer below.
     */
    @Inject
    public LicenseProviderImpl(KeFS keFS, KeFSFiles keFSFiles,
        LicenseCollections licenseCollections, WeldingMachineInformation weldingMachineInformation,
        DatabaseDeviceMonitor databaseDeviceMonitor, LicenseFileChangeMonitor licenseFileChangeMonitor) {

        this.keFS = keFS;
        this.keFSFiles = keFSFiles;
        this.licenseCollections = licenseCollections;
        this.weldingMachineInformation = weldingMachineInformation;
        this.databaseDeviceMonitor = databaseDeviceMonitor;

        // The callbacks call the public reload methods, which take the lock themselves, so
        // notifications from another thread are serialized with getCollection and reset. A changed
        // file reloads the status file and keeps the cached timer file. A removed file reloads the
        // timer file and keeps the cached status file. Notifications for a subsystem without a
        // collection are ignored.
        licenseFileChangeMonitor.addObserver(new LicenseFileChangeMonitor.Observer() {

                @Override
                public void onLicenseFileChanged(KeBusSubsystem subsystem) {
                    LicenseProviderImpl.this.reloadLicenseStatus(subsystem);
                }

                @Override
                public void onLicenseFileRemoved(KeBusSubsystem subsystem) {
                    LicenseProviderImpl.this.reloadLicenseTimer(subsystem);
                }
            });
    }

    @Override
    public LicenseCollection getCollection(KeBusSubsystem subsystem) {
        synchronized (lock) {
            LicenseCollection collection;
            if (collections.containsKey(subsystem)) {
                collection = collections.get(subsystem);
            } else {
                logger.debug("Create license collection for {}.", subsystem);

                collection =
                    loadCollection(subsystem, null, CachePolicy.RELOAD, CachePolicy.RELOAD);

                collections.put(subsystem, collection);
            }

            return collection;
        }
    }

    /**
     * Does nothing for a subsystem that has no collection yet; the first getCollection for it
     * reads both files fresh anyway.
     */
    public void reloadLicenseStatus(KeBusSubsystem subsystem) {
        synchronized (lock) {
            if (collections.containsKey(subsystem)) {
                logger.debug("Reload license status file for {}.", subsystem);

                // The returned reference is the collection passed in, so it is ignored.
                loadCollection(subsystem, collections.get(subsystem), CachePolicy.RELOAD,
                    CachePolicy.CACHE_IF_AVAILABLE);
            }
        }
    }

    /**
     * Counterpart of reloadLicenseStatus: fetches the timer file again and takes the status file
     * from the KeFS cache when one is available.
     */
    public void reloadLicenseTimer(KeBusSubsystem subsystem) {
        synchronized (lock) {
            if (collections.containsKey(subsystem)) {
                logger.debug("Reload license timer file for {}.", subsystem);

                loadCollection(subsystem, collections.get(subsystem), CachePolicy.CACHE_IF_AVAILABLE,
                    CachePolicy.RELOAD);
            }
        }
    }

    @Override
    public void reset(KeBusSubsystem subsystem) {
        synchronized (lock) {
            logger.debug("Remove license collection for {}.", subsystem);

            LicenseCollection collection = collections.remove(subsystem);
            if (collection != null) {
                collection.destroy();
            }
        }
    }

    /**
     * Builds every part of a collection. When collection is null it creates a new one; otherwise
     * it updates the given one. It returns whichever object was used, and every caller holds lock.
     * Both families are read again on each call, so a reload picks up device changes as well as
     * file changes.
     */
    private LicenseCollection loadCollection(KeBusSubsystem subsystem,
        LicenseCollection collection, CachePolicy statusPolicy, CachePolicy timerPolicy) {

        Family family = weldingMachineInformation.getFamilyFor(timeoutMillis);
        // The MIG family comes from the MIGUNIT device of this subsystem, while the machine family
        // is not tied to a subsystem.
        Family migFamily =
            databaseDeviceMonitor.getDeviceInfo(KeBusDeviceSubsystem.MIGUNIT, subsystem).getFamily();

        // A source is null when none of its candidate files could be read and parsed. Functions
        // that no rule forces then default to unlicensed with zero minutes, and the licensed file
        // list is empty.
        ParameterValueSource statusSource = loadStatusFile(subsystem, statusPolicy);
        ParameterValueSource timerSource = loadTimerFile(subsystem, timerPolicy);

        Map<LicenseFunction, LicenseFunctionState> states =
            buildFunctionStates(statusSource, timerSource, family, migFamily);
        // The state lists are derived from the per-function states, so these two steps must stay
        // in this order.
        Map<LicenseFunction, List<LicenseFunctionState>> stateLists =
            buildFunctionStateLists(states);
        List<LicensedFile> licensedFiles = loadLicensedFiles(statusSource);
        Map<WeldingProcess, LicenseFunction> processFunctionMap =
            buildProcessFunctionMap(family, migFamily);

        if (collection == null) {
            collection =
                licenseCollections.create(stateLists, licensedFiles, processFunctionMap);
        } else {
            licenseCollections.update(collection, stateLists, licensedFiles, processFunctionMap);
        }

        return collection;
    }

    /**
     * Tries the subsystem's primary file list and parses the first readable entry as a
     * LicenseFile. Returns null if none succeeds.
     */
    private ParameterValueSource loadStatusFile(KeBusSubsystem subsystem, CachePolicy policy) {
        List<KeFSFile> keFSFileList = keFSFiles.getPrimaryFileList(subsystem);

        LicenseFile licenseFile = new LicenseFile();
        if (!loadFile(keFSFileList, licenseFile, policy)) {
            return null;
        }

        return licenseFile;
    }

    /**
     * Same as loadStatusFile, but uses the secondary file list parsed into a LicenseTimerFile.
     */
    private ParameterValueSource loadTimerFile(KeBusSubsystem subsystem, CachePolicy policy) {
        List<KeFSFile> keFSFileList = keFSFiles.getSecondaryFileList(subsystem);

        LicenseTimerFile timerFile = new LicenseTimerFile();
        if (!loadFile(keFSFileList, timerFile, policy)) {
            return null;
        }

        return timerFile;
    }

    /**
     * Tries each candidate in list order and stops at the first that both reads and parses; any
     * exception moves on to the next candidate. For example, with the list [A, B] where reading A
     * throws, B is parsed and true is returned. Returns false for an empty list or when every
     * candidate fails.
     */
    private boolean loadFile(List<KeFSFile> keFSFileList, DataContainer dataContainer,
        CachePolicy policy) {
        for (KeFSFile keFSFile : keFSFileList) {
            try {
                byte[] data = keFS.readWithPolicy(keFSFile, null, policy);
                dataContainer.parse(data);

                return true;
            } catch (Exception e) {
                // try next
            }
        }

        return false;
    }

    /**
     * Reads the LicensedCurves array from the status file. A null source, a failing read or a null
     * array, which makes addAll throw, all give an empty, modifiable list.
     */
    private List<LicensedFile> loadLicensedFiles(ParameterValueSource statusSource) {
        List<LicensedFile> licensedFiles = CollectionFactory.newArrayList();

        if (statusSource != null) {
            try {
                LicensedFile[] array = statusSource.getValueAccess().getValue(
                    ParameterNameLicenseStatus.LicensedCurves, LicensedFile[].class);
                Collections.addAll(licensedFiles, array);
            } catch (Exception e) {
            }
        }

        return licensedFiles;
    }

    /**
     * Evaluates each process row's rule against both families and keeps the row unless the result
     * is ALLOWED. For example, if the rule for PULSEMIG returns ALLOWED, PULSEMIG is absent;
     * otherwise it maps to FUNCTION_WISEPULSEMIG. The map is wrapped as unmodifiable before it
     * reaches licenseCollections.
     */
    private Map<WeldingProcess, LicenseFunction> buildProcessFunctionMap(Family weldingDevice,
        Family migDevice) {
        Map<WeldingProcess, LicenseFunction> processFunctionMap =
            new HashMap<WeldingProcess, LicenseFunction>();

        for (ProcessFunctionDependencyItem dependency : processFunctionDependencies) {
            LicenseDeviceRule.Rule rule = dependency.deviceRule.evaluate(weldingDevice, migDevice);
            if (rule != LicenseDeviceRule.Rule.ALLOWED) {
                processFunctionMap.put(dependency.process, dependency.function);
            }
        }

        return Collections.unmodifiableMap(processFunctionMap);
    }

    /**
     * Produces one state per functionParameterDependencies row, in table order. ALLOWED gives
     * licensed with 0 minutes, and DENIED gives unlicensed with 0 minutes. Any other result reads
     * the status flag and the timer minutes. Each read falls back separately to false or 0 when
     * its source is null or the read throws, including when a null value fails to unbox.
     */
    private Map<LicenseFunction, LicenseFunctionState> buildFunctionStates(
        ParameterValueSource statusSource, ParameterValueSource timerSource, Family weldingDevice,
        Family migDevice) {
        Map<LicenseFunction, LicenseFunctionState> functionStates =
            CollectionFactory.newLinkedHashMap();

        for (FunctionParameterDependencyItem dependency : functionParameterDependencies) {
            boolean licensed = false;
            long remainingTimeMins = 0;

            LicenseDeviceRule.Rule rule = dependency.deviceRule.evaluate(weldingDevice, migDevice);
            if (rule == LicenseDeviceRule.Rule.ALLOWED) {
                licensed = true;
            } else if (rule != LicenseDeviceRule.Rule.DENIED) {
                if (statusSource != null) {
                    try {
                        licensed =
                            statusSource.getValueAccess().getValue(dependency.statusParameter, Boolean.class);
                    } catch (Exception e) {
                    }
                }
                if (timerSource != null) {
                    try {
                        remainingTimeMins =
                            timerSource.getValueAccess().getValue(dependency.timerParameter, Long.class);
                    } catch (Exception e) {
                    }
                }
            }

            LicenseFunctionState functionAccess = new LicenseFunctionState(licensed, remainingTimeMins);
            functionStates.put(dependency.function, functionAccess);
        }

        return functionStates;
    }

    /**
     * For each pair, the list holds the function's own state first, then the states of its
     * dependencies in array order, keyed in functionDependencies order. The lists share the same
     * LicenseFunctionState objects; the DEMOMODE state appears in all 18 lists.
     */
    private Map<LicenseFunction, List<LicenseFunctionState>> buildFunctionStateLists(
        Map<LicenseFunction, LicenseFunctionState> functionStates) {
        Map<LicenseFunction, List<LicenseFunctionState>> functionStateLists =
            CollectionFactory.newLinkedHashMap();

        for (Pair<LicenseFunction, LicenseFunction[]> entry : functionDependencies) {
            List<LicenseFunctionState> stateList = CollectionFactory.newArrayList();
            LicenseFunction function = entry.getLeft();

            stateList.add(functionStates.get(function));

            for (LicenseFunction dependency : entry.getRight()) {
                stateList.add(functionStates.get(dependency));
            }

            functionStateLists.put(function, stateList);
        }

        return functionStateLists;
    }

    /**
     * One row of functionParameterDependencies: the status and timer parameters to read for a
     * function and the device rule that can override them. All fields are final.
     */
    static class FunctionParameterDependencyItem {

        public final LicenseFunction function;
        public final ParameterName statusParameter;
        public final ParameterName timerParameter;
        public final LicenseDeviceRule deviceRule;

        FunctionParameterDependencyItem(LicenseFunction function, ParameterName statusParameter,
            ParameterName timerParameter, LicenseDeviceRule deviceRule) {
            this.function = function;
            this.statusParameter = statusParameter;
            this.timerParameter = timerParameter;
            this.deviceRule = deviceRule;
        }
    }

    /**
     * One row of processFunctionDependencies, linking a welding process to the function it needs,
     * subject to the device rule. All fields are final.
     */
    static class ProcessFunctionDependencyItem {

        public final WeldingProcess process;
        public final LicenseFunction function;
        public final LicenseDeviceRule deviceRule;

        ProcessFunctionDependencyItem(WeldingProcess process, LicenseFunction function,
            LicenseDeviceRule deviceRule) {
            this.process = process;
            this.function = function;
            this.deviceRule = deviceRule;
        }
    }
}
