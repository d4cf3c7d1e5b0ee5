/*
 * Tracks which device on the bus (its subsystem) the app is working with, together with the
 * welding mode, the user and channel, and the system config and memory channel holders loaded for
 * that device. Changes come from public setters and from three listeners: CAN connection state,
 * channel changes made on the machine, and devices added or removed by the monitor. These change
 * state under stateLock and usually notify observers afterwards; the observer set is copied under
 * its own lock. Choosing a subsystem runs selectSubsystem, then loadSubsystem, which reads the
 * channel, replaces the system config holder, then the memory channel holders, then restarts the
 * setup saver. The constructor calls init, which registers the listeners and replays devices the
 * monitor already knows.
 */
package com.welsatix.arcmobilecontrol.session;

import com.welsatix.core.Assert;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.LazyLoadHolder;
import com.welsatix.core.can.CanInterface;
import com.welsatix.core.can.CanInterfaceStatusListener;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.memorychannel.MemoryChannel;
import com.welsatix.core.memorychannel.MemoryChannelHolder;
import com.welsatix.core.memorychannel.MemoryChannelHolderFactory;
import com.welsatix.core.panelsettings.SystemConfig;
import com.welsatix.core.panelsettings.SystemConfigHolder;
import com.welsatix.core.panelsettings.SystemConfigHolderFactory;
import com.welsatix.core.parameterset.ParameterSetHolder;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.ChannelSelection;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;
import com.welsatix.core.weldingmachine.DatabaseDeviceMonitor;
import com.welsatix.core.weldingmachine.Mode;
import com.welsatix.core.weldingmachine.ModeSelection;
import com.welsatix.core.weldingmachine.User;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.welsatix.core.LazyLoadHolder$Observer;

@Singleton
class OnlineSetupSession implements SetupSession
{
    static final Logger log = LoggerFactory.getLogger(OnlineSetupSession.class);

    /**
     * Placeholder subsystem meaning no device is selected; it also keeps subsystems non-empty when
     * no device suits the current mode.
     */
    static final KeBusSubsystem UNKNOWN_SUBSYSTEM = KeBusSubsystem.SUBSYSTEM_UNKNOWN;


    /**
     * Guarded by observersLock, kept apart from stateLock so observer callbacks can run without
     * the state lock.
     */
    private final Set<Observer> observers = CollectionFactory.newHashSet();
    private final Object observersLock = new Object();
    /**
     * Guards devices, subsystems, supportedModes and the holder list, and serializes every state
     * change.
     */
    final Object stateLock = new Object();

    /**
     * Volatile because getSystemConfig reads it without a lock; null whenever the current
     * subsystem is UNKNOWN_SUBSYSTEM.
     */
    private volatile SystemConfigHolder systemConfigHolder;
    /**
     * Either an unmodifiable list of ten holders for the current user or null; getMemoryChannels
     * reads it under stateLock.
     */
    private List<MemoryChannelHolder> memoryChannelHolders;

    /**
     * Every device the monitor reports, whatever modes it supports.
     */
    final Set<DatabaseDeviceInfo> devices = CollectionFactory.newHashSet();
    /**
     * Union of modes over all devices, rebuilt only by updateSupportedModes.
     */
    private final Set<Mode> supportedModes = CollectionFactory.newTreeSet();
    /**
     * Subsystems selectable in the current mode, in sorted order; holds UNKNOWN_SUBSYSTEM alone
     * when none fits.
     */
    final Set<KeBusSubsystem> subsystems = CollectionFactory.newTreeSet();

    private volatile Mode mode = Mode.MIG;
    volatile DatabaseDeviceInfo activeDevice = null;
    volatile KeBusSubsystem subsystem = UNKNOWN_SUBSYSTEM;
    /**
     * Channel 0 of USER_0 is also the fallback readChannel uses when the machine's channel does
     * not match the mode.
     */
    private volatile ChannelId channelId = new ChannelId(User.USER_0, 0);

    private final CanInterface canInterface;
    private final SetupSaver setupSaver;
    private final ChannelSelection channelSelection;
    private final ModeSelection modeSelection;
    private final SystemConfigHolderFactory systemConfigHolderFactory;
    private final MemoryChannelHolderFactory memoryChannelHolderFactory;
    private final DatabaseDeviceMonitor deviceMonitor;

    private final CanInterfaceStatusListener statusListener = new CanInterfaceStatusListener()
    {
        @Override
        public void onStatus(String status)
        {
        }

        @Override
        public void onConnectionStateChanged(CanInterface.ConnectionState connectionState)
        {
            final boolean changed;
            synchronized (stateLock)
            {
                // Any state other than NOT_CONNECTED counts as a connection. While the subsystem
                // is unknown, loading leaves both holders null, so isLoaded stays false and each
                // later connected state triggers another load.
                changed = connectionState != CanInterface.ConnectionState.NOT_CONNECTED &&
                          (!isLoaded());
                if (changed)
                {
                    loadSubsystem(getSubsystem());
                }
            }
            if (changed)
            {
                // Called after the lock is released, so observers do not run while holding
                // stateLock.
                notifyObservers();
            }
        }
    };

    private final ChannelSelection.Observer channelSelectionObserver = new ChannelSelection.Observer()
    {
        @Override
        public void onChannelChanged(KeBusSubsystem subsystem, ChannelId channelId)
        {
            synchronized (stateLock)
            {
                // Only a MIG channel of another user on the current subsystem forces a reload; a
                // channel change within the same user is ignored here.
                if (channelId.getMode().equals(Mode.MIG) &&
                    subsystem.equals(getSubsystem()) &&
                    !channelId.getUser().equals(getUser()))
                {
                    log.info("{} selected from welding machine.", channelId.getUser());
                    // synchronized is reentrant, so refresh can take stateLock again; on this path
                    // observers are notified while stateLock is still held.
                    refresh();
                }
            }
        }
    };

    private final DatabaseDeviceMonitor.Observer deviceMonitorObserver = new DatabaseDeviceMonitor.Observer()
    {
        @Override
        public void onDeviceInfoAdded(DatabaseDeviceInfo deviceInfo)
        {
            final KeBusSubsystem subsystem = deviceInfo.getDeviceId().getSubsystem();

            final boolean changed;
            synchronized (stateLock)
            {
                changed = devices.add(deviceInfo);

                // Because isDeferred returns false, this reduces to isUsableIn. A device whose
                // modes do not include the current mode is recorded in devices but not offered as
                // a subsystem.
                if ((!(changed && isDeferred())) && isUsableIn(deviceInfo))
                {
                    subsystems.add(subsystem);

                    // Example: in MIG with no devices, subsystems is {UNKNOWN}. A MIG device on
                    // subsystem S arrives, giving {UNKNOWN, S}. The placeholder is dropped and S
                    // is selected, which loads its holders. A duplicate report leaves changed
                    // false, so nothing is selected and observers are not told.
                    if (changed && subsystems.contains(UNKNOWN_SUBSYSTEM))
                    {
                        subsystems.remove(UNKNOWN_SUBSYSTEM);
                        // devices already contains the new device, so findDevice inside
                        // selectSubsystem can find it.
                        selectSubsystem(subsystem);
                    }
                }
            }
            if (changed)
            {
                log.info("{} connected.", deviceInfo);
                notifyObservers();
            }
        }

        @Override
        public void onDeviceInfoRemoved(DatabaseDeviceInfo deviceInfo)
        {
            final KeBusSubsystem subsystem = deviceInfo.getDeviceId().getSubsystem();

            final boolean changed;
            synchronized (stateLock)
            {
                changed = devices.remove(deviceInfo);

                if (!(changed && isDeferred()))
                {
                    // Runs even when the device was not known. The subsystem leaves the selectable
                    // set before any reselection.
                    subsystems.remove(subsystem);

                    if (changed && subsystems.isEmpty())
                    {
                        subsystems.add(UNKNOWN_SUBSYSTEM);
                    }

                    if (subsystem.equals(getSubsystem()))
                    {
                        log.warn("Current subsystem ({}) disconnected, select new subsystem.", getSubsystem());
                        // Clearing subsystem and activeDevice first stops selectSubsystemForMode
                        // from keeping the departed device. If no device fits the mode, it returns
                        // UNKNOWN_SUBSYSTEM, and selecting that saves and drops the holders and
                        // stops the saver.
                        OnlineSetupSession.this.subsystem = UNKNOWN_SUBSYSTEM;
                        activeDevice = null;
                        selectSubsystem(selectSubsystemForMode(getMode()));
                    }
                }
            }
            if (changed)
            {
                log.info("{} disconnected.", deviceInfo);
                notifyObservers();
            }
        }
    };

    @Inject
    public OnlineSetupSession(
        CanInterface canInterface,
        SetupSaver setupSaver,
        ModeSelection modeSelection,
        ChannelSelection channelSelection,
        SystemConfigHolderFactory systemConfigHolderFactory,
        MemoryChannelHolderFactory memoryChannelHolderFactory,
        DatabaseDeviceMonitor deviceMonitor
    )
    {
        this.canInterface = canInterface;
        this.setupSaver = setupSaver;
        this.channelSelection = channelSelection;
        this.modeSelection = modeSelection;
        this.systemConfigHolderFactory = systemConfigHolderFactory;
        this.memoryChannelHolderFactory = memoryChannelHolderFactory;
        this.deviceMonitor = deviceMonitor;

        // Registers the listeners and, when already connected, loads and notifies, all before the
        // constructor returns.
        init();
    }

    @Override
    public void addObserver(Observer observer)
    {
        synchronized (observersLock)
        {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(Observer observer)
    {
        synchronized (observersLock)
        {
            observers.remove(observer);
        }
    }

    @Override
    public Mode getMode()
    {
        return mode;
    }

    @Override
    public void setMode(Mode newMode)
    {
        // supportedModes is filled only here, so it must be rebuilt before the check. A mode no
        // device supports is ignored without notifying anyone.
        updateSupportedModes();
        if ((!newMode.equals(mode)) &&
            supportedModes.contains(newMode))
        {
            synchronized (stateLock)
            {
                // Passes false, so storeMode changes only the local mode and writes nothing to the
                // machine.
                changeMode(newMode, false);
            }
            notifyObservers();
        }
    }

    @Override
    public boolean isSubsystemSelectable()
    {
        // False only in MMA mode when the active device supports a single mode.
        return !isSoleMmaDevice();
    }

    @Override
    public List<KeBusSubsystem> getAvailableSubsystems()
    {
        final List<KeBusSubsystem> result;
        synchronized (stateLock)
        {
            // The current subsystem can be absent from the selectable set after a mode change or
            // removal. Example: subsystems {A} with current B yields [A, B] in sorted order.
            if (!subsystems.contains(getSubsystem()))
            {
                final Set<KeBusSubsystem> extendedSubsystems = CollectionFactory.copyTreeSet(subsystems);
                extendedSubsystems.remove(UNKNOWN_SUBSYSTEM);
                extendedSubsystems.add(getSubsystem());
                // A copy is returned in every case, so callers cannot change the session's set.
                result = CollectionFactory.copyList(extendedSubsystems);
            }
            else
            {
                result = CollectionFactory.copyList(subsystems);
            }
        }
        return result;
    }

    @Override
    public KeBusSubsystem getSubsystem()
    {
        return subsystem;
    }

    @Override
    public DatabaseDeviceInfo getDeviceInfo()
    {
        return activeDevice;
    }

    @Override
    public void setSubsystem(KeBusSubsystem newSubsystem)
    {
        // Compared outside the lock. selectSubsystem ignores a subsystem that is not selectable,
        // yet observers are still notified.
        if (!newSubsystem.equals(subsystem))
        {
            synchronized (stateLock)
            {
                selectSubsystem(newSubsystem);
            }
            notifyObservers();
        }
    }

    @Override
    public void refresh()
    {
        synchronized (stateLock)
        {
            // Re-reads the channel and recreates both holder kinds, saving their pending changes
            // first, then restarts the saver.
            loadSubsystem(subsystem);
        }
        notifyObservers();
    }

    @Override
    public User getUser()
    {
        return getChannelId().getUser();
    }

    @Override
    public boolean isUserSelectable()
    {
        // Needs a known subsystem and MIG mode; hasActiveDevice checks the subsystem, not the
        // activeDevice field.
        return hasActiveDevice() && getMode().equals(Mode.MIG);
    }

    @Override
    public void setUser(User newUser)
    {
        if (!newUser.equals(getUser()))
        {
            log.info("Selected {}.", newUser);

            synchronized (stateLock)
            {
                // With no active device, channelId is left unchanged, so getUser still returns the
                // old user even though observers are notified.
                if (hasActiveDevice())
                {
                    final KeBusSubsystem activeSubsystem = getSubsystem();
                    // New users always start on channel 0. storeChannel updates channelId before
                    // loadMemoryChannels builds holders for newUser.
                    storeChannel(activeSubsystem, new ChannelId(newUser, 0));
                    loadMemoryChannels(activeSubsystem, newUser);
                    // The existing system config holder is kept; only the memory channels change
                    // before the saver restarts.
                    saveSetup(activeSubsystem, getSystemConfig(), getMemoryChannels());
                }
            }

            notifyObservers();
        }
    }

    public ChannelId getChannelId()
    {
        return channelId;
    }

    /**
     * Sets the channel of the current user.
     * Ignored if the channel belongs to another user or no device is active.
     */
    @Override
    public void setChannel(ChannelId newChannelId)
    {
        Assert.assertNotNull(newChannelId, "Channel id is null.");

        // Observers are not notified on this path, and with no active device the call changes
        // nothing.
        if (newChannelId.getUser().equals(getUser()) && (!newChannelId.equals(channelId)))
        {
            synchronized (stateLock)
            {
                if (hasActiveDevice())
                {
                    storeChannel(getSubsystem(), newChannelId);
                }
            }
        }
    }

    public boolean isLoaded()
    {
        // True only after a known subsystem has been loaded, since both holders are null
        // otherwise.
        return systemConfigHolder != null && memoryChannelHolders != null;
    }

    @Override
    public SystemConfigHolder getSystemConfig()
    {
        return systemConfigHolder;
    }

    @Override
    public List<MemoryChannelHolder> getMemoryChannels()
    {
        synchronized (stateLock)
        {
            return memoryChannelHolders;
        }
    }


    private boolean hasActiveDevice()
    {
        synchronized (stateLock)
        {
            return isKnownSubsystem(getSubsystem());
        }
    }

    private boolean isConnected()
    {
        return canInterface.isConnected();
    }

    private void init()
    {
        // Connection state is read before taking the lock.
        final boolean connected = isConnected();

        synchronized (stateLock)
        {
            // subsystem is still the placeholder here, so subsystems starts as {UNKNOWN}.
            subsystems.add(subsystem);
            canInterface.addStatusListener(statusListener);
            channelSelection.addObserver(channelSelectionObserver);

            if (connected)
            {
                loadSubsystem(getSubsystem());
            }

            // addObserver returns the devices already known; they go through the same handler as
            // later arrivals. The monitor is started only after that.
            for (DatabaseDeviceInfo deviceInfo : deviceMonitor.addObserver(deviceMonitorObserver))
            {
                deviceMonitorObserver.onDeviceInfoAdded(deviceInfo);
            }

            deviceMonitor.start();
        }

        if (connected)
        {
            notifyObservers();
        }
    }

    private void changeMode(
        Mode selectedModeOnPanel,
        boolean isUserSelection)
    {
        log.info("Change mode to {}.", selectedModeOnPanel);

        // Computing the new subsystem also rebuilds subsystems for the new mode.
        final KeBusSubsystem previousSubsystem = subsystem;
        final KeBusSubsystem newSubsystem = selectSubsystemForMode(selectedModeOnPanel);

        // For MMA the mode is stored against the previous subsystem; otherwise it goes to the
        // newly chosen one.
        if (selectedModeOnPanel == Mode.MMA)
        {
            storeMode(previousSubsystem, selectedModeOnPanel, isUserSelection);
        }
        else
        {
            storeMode(newSubsystem, selectedModeOnPanel, isUserSelection);
        }

        // storeMode has already updated mode, which readChannel needs, because it checks the
        // machine's channel against the new mode.
        if (!newSubsystem.equals(previousSubsystem))
        {
            selectSubsystem(newSubsystem);
        }
        else if (hasActiveDevice())
        {
            // With the same subsystem, only the channel and memory channels are reloaded; the
            // system config holder stays.
            readChannel(newSubsystem);
            loadMemoryChannels(newSubsystem, getUser());
            saveSetup(newSubsystem, getSystemConfig(), getMemoryChannels());
        }
    }

    private void selectSubsystem(KeBusSubsystem newSubsystem)
    {
        // Subsystems outside the selectable set are silently ignored.
        if (subsystems.contains(newSubsystem))
        {
            log.info("Selected {}.", newSubsystem);

            subsystem = newSubsystem;
            // Set before loading because loadSystemConfig and loadMemoryChannels assert that a
            // device is active for a known subsystem.
            activeDevice = findDevice(subsystem);
            loadSubsystem(subsystem);
        }
    }

    final void loadSubsystem(KeBusSubsystem inSubsystem)
    {
        // The channel is read first so the user taken from it drives the memory channel load. The
        // system config is loaded before the memory channels, which need it.
        readChannel(inSubsystem);
        User user = getUser();
        loadSystemConfig(inSubsystem);
        loadMemoryChannels(inSubsystem, user);
        saveSetup(inSubsystem, getSystemConfig(), getMemoryChannels());
    }

    private void loadSystemConfig(KeBusSubsystem inSubsystem)
    {
        if (systemConfigHolder != null)
        {
            // Pending changes get a bounded wait; the old holder is destroyed even when saving
            // fails.
            if (!saveHolder(systemConfigHolder))
            {
                log.warn("Could not save pending system config changes.");
            }
            systemConfigHolder.destroy();
        }
        if (isKnownSubsystem(inSubsystem))
        {
            Assert.assertNotNull(activeDevice, "No active device.");
            systemConfigHolder = systemConfigHolderFactory.createHolder(activeDevice);
        }
        else
        {
            systemConfigHolder = null;
        }
    }

    private void loadMemoryChannels(KeBusSubsystem inSubsystem, User user)
    {
        if (memoryChannelHolders != null)
        {
            for (MemoryChannelHolder memoryChannelHolder : memoryChannelHolders)
            {
                if (!saveHolder(memoryChannelHolder))
                {
                    log.warn("Could not save pending memory channel changes.");
                }
                memoryChannelHolder.destroy();
            }
        }
        // The old holders are always saved and destroyed first; new ones are created only for a
        // known subsystem.
        if (isKnownSubsystem(inSubsystem))
        {
            Assert.assertNotNull(activeDevice, "No active device.");
            memoryChannelHolders = CollectionFactory.newArrayList();

            final SystemConfigHolder systemConfigHolder = getSystemConfig();
            Assert.assertNotNull(systemConfigHolder, "Should have system config holder now.");

            // one holder for each of the user's memory channels
            for (int n = 0; n < 10; n++)
            {
                // Example: USER_0 gives channels (USER_0, 0) through (USER_0, 9).
                ChannelId channelId = new ChannelId(user, n);
                MemoryChannelHolder memoryChannelHolder =
                    memoryChannelHolderFactory.createHolder(activeDevice, channelId);
                // Each holder gets its own observer tied to the current system config holder, so
                // the config is applied to the channel once it is loaded.
                memoryChannelHolder.addObserver(new MemoryChannelHolderObserver(systemConfigHolder));
                memoryChannelHolders.add(memoryChannelHolder);
            }
            memoryChannelHolders = Collections.unmodifiableList(memoryChannelHolders);
        }
        else
        {
            memoryChannelHolders = null;
        }
    }

    private boolean saveHolder(ParameterSetHolder<?> holder)
    {
        // Returns the result of waitUntilIdle with a limit of 10000L; false is treated as unsaved
        // changes.
        return setupSaver.waitUntilIdle(holder, 10000L);
    }

    private void saveSetup(KeBusSubsystem inSubsystem, SystemConfigHolder systemConfig, List<MemoryChannelHolder> memoryChannels)
    {
        // A known subsystem restarts the saver with the new holders; otherwise the saver is
        // stopped.
        if (isKnownSubsystem(inSubsystem))
        {
            setupSaver.start(inSubsystem, systemConfig, memoryChannels);
        }
        else
        {
            setupSaver.stop();
        }
    }

    private Mode readMode(KeBusSubsystem inSubsystem)
    {
        Mode selectedModeOnPanel;
        // Without a known subsystem there is no machine to ask, so NONE is reported.
        if (isKnownSubsystem(inSubsystem))
        {
            selectedModeOnPanel = modeSelection.getMode(inSubsystem);
        }
        else
        {
            selectedModeOnPanel = Mode.NONE;
        }
        log.info("Mode on {} is {}.", inSubsystem, selectedModeOnPanel);
        return selectedModeOnPanel;
    }

    private void storeMode(KeBusSubsystem inSubsystem, Mode selectedModeOnPanel, boolean isUserSelection)
    {
        // Only user selections of a real mode are written to the machine; the local mode is set in
        // every case.
        if (isUserSelection && !selectedModeOnPanel.equals(Mode.NONE))
        {
            modeSelection.setMode(inSubsystem, selectedModeOnPanel);
        }
        mode = selectedModeOnPanel;
    }

    private void readChannel(KeBusSubsystem inSubsystem)
    {
        // For an unknown subsystem, channelId is left unchanged.
        if (isKnownSubsystem(inSubsystem))
        {
            final ChannelId channelOnPanel = channelSelection.getChannelId(inSubsystem);

            // Example: in MMA mode with a MIG channel on the machine, the session falls back to
            // channel 0 of USER_0.
            if (channelOnPanel.getMode().equals(mode))
            {
                channelId = channelOnPanel;
            }
            else
            {
                log.debug("Active channel on machine does not match current mode, using default channel instead.");
                channelId = new ChannelId(User.USER_0, 0);
            }
        }
    }

    private void storeChannel(KeBusSubsystem inSubsystem, ChannelId mode)
    {
        final Mode selectedModeOnPanel = readMode(inSubsystem);
        // The channel is sent to the machine only if the machine's mode equals the channel's mode.
        // The local channelId is updated either way.
        if (selectedModeOnPanel.equals(mode.getMode()))
        {
            channelSelection.setChannelId(inSubsystem, mode);
        }
        else
        {
            log.debug("Active mode on machine does not match selected channel, cannot set selected channel to machine.");
        }
        channelId = mode;
    }

    private KeBusSubsystem selectSubsystemForMode(Mode mode)
    {
        log.debug("Update devices for {} mode.", mode);

        KeBusSubsystem selectedSubsystem = null;

        // Whether selection is enabled changes which modes getModes reports for each device.
        final boolean extendedMode = modeSelection.isSelectionEnabled();
        // The current subsystem is kept if its device supports the new mode, unless an MMA-only
        // device is found below.
        if (activeDevice != null && activeDevice.getModes(extendedMode).contains(mode))
        {
            log.debug("Active subsystem {} can be used for new mode.", subsystem);
            selectedSubsystem = subsystem;
        }

        // subsystems is rebuilt from scratch for this mode.
        subsystems.clear();

        for (DatabaseDeviceInfo deviceInfo : devices)
        {
            if (deviceInfo.getModes(extendedMode).contains(mode))
            {
                final KeBusSubsystem newSubsystem = deviceInfo.getDeviceId().getSubsystem();
                log.debug("{} can be used in new mode.", newSubsystem);
                subsystems.add(newSubsystem);

                // A device with exactly one mode wins in MMA mode, even over the kept subsystem.
                // Example: devices A {MIG, MMA} and B {MMA} both qualify, and B is chosen.
                if (mode.equals(Mode.MMA) && deviceInfo.getAllModes().size() == 1)
                {
                    log.debug("System Card ({}) found for MMA mode, select it.", newSubsystem);
                    selectedSubsystem = newSubsystem;
                }
                else if (selectedSubsystem == null)
                {
                    log.debug("Subsystem ({}) supporting new mode found, select it.", newSubsystem);
                    selectedSubsystem = newSubsystem;
                }
            }
        }

        // Every path yields a non-null result: a kept subsystem, a matching one, or the
        // placeholder.
        if (subsystems.isEmpty())
        {
            subsystems.add(UNKNOWN_SUBSYSTEM);
            selectedSubsystem = UNKNOWN_SUBSYSTEM;
        }

        log.info("Using {} in {} mode.", selectedSubsystem, mode);

        return selectedSubsystem;
    }

    private DatabaseDeviceInfo findDevice(KeBusSubsystem inSubsystem)
    {
        // Returns the first device on the subsystem, or null when none matches, as for
        // UNKNOWN_SUBSYSTEM.
        DatabaseDeviceInfo selectedDevice = null;

        for (DatabaseDeviceInfo deviceInfo : devices)
        {
            if (deviceInfo.getDeviceId().getSubsystem().equals(inSubsystem))
            {
                selectedDevice = deviceInfo;
                break;
            }
        }
        return selectedDevice;
    }

    private boolean isKnownSubsystem(KeBusSubsystem inSubsystem)
    {
        return !UNKNOWN_SUBSYSTEM.equals(inSubsystem);
    }

    private boolean isSoleMmaDevice()
    {
        synchronized (stateLock)
        {
            return getMode().equals(Mode.MMA) &&
                   activeDevice != null &&
                   activeDevice.getAllModes().size() == 1;
        }
    }

    private boolean isUsableIn(DatabaseDeviceInfo deviceInfo)
    {
        // Checks all modes the device has, not the ones filtered by getModes.
        final Set<Mode> modes = deviceInfo.getAllModes();

        return modes.contains(getMode());
    }

    /**
     * Filled when a mode is asked for, not when a device comes or goes: isSelectionEnabled waits
     * for the machine's family, which the device monitor's thread should not do.
     */
    private void updateSupportedModes()
    {
        synchronized (stateLock)
        {
            final boolean extendedMode = modeSelection.isSelectionEnabled();
            // Rebuilt from scratch; with no devices it stays empty, so setMode ignores every mode.
            supportedModes.clear();
            for (DatabaseDeviceInfo deviceInfo : devices)
            {
                supportedModes.addAll(deviceInfo.getModes(extendedMode));
            }
        }
    }

    final boolean isDeferred()
    {
        // Returns false, so the !(changed && isDeferred()) checks in the device handlers always
        // pass.
        return false;
    }

    final void notifyObservers()
    {
        final Set<Observer> observerSet;
        synchronized (observersLock)
        {
            // Observers are called on a copy, so they can add or remove observers during onChanged
            // without holding observersLock.
            observerSet = CollectionFactory.copyHashSet(observers);
        }

        for (Observer observer : observerSet)
        {
            observer.onChanged();
        }
    }

    static void applySystemConfig(final SystemConfig systemConfig, MemoryChannel memoryChannel)
    {
        // Copies the fine-tuning calibration point from the system config into the memory channel.
        memoryChannel.setNumericParameter(systemConfig.getFineTuningCalibrationPoint());
    }

    /**
     * Applies the system config to a memory channel once the channel is loaded,
     * waiting for the system config as well if needed.
     */
    static class MemoryChannelHolderObserver implements LazyLoadHolder$Observer<MemoryChannel>
    {
        private final SystemConfigHolder systemConfigHolder;

        public MemoryChannelHolderObserver(SystemConfigHolder systemConfigHolder)
        {
            this.systemConfigHolder = systemConfigHolder;
        }

        @Override
        public void onLoaded(LazyLoadHolder<MemoryChannel> source, MemoryChannel memoryChannel)
        {
            // Removes itself first, so each load applies the system config only once.
            source.removeObserver(this);

            if (systemConfigHolder.isLoaded())
            {
                applySystemConfig(systemConfigHolder.get(), memoryChannel);
            }
            else
            {
                // Applying is deferred until the system config loads, with one observer for each
                // waiting memory channel.
                systemConfigHolder.addObserver(new SystemConfigHolderObserver(memoryChannel));
            }
        }
    }

    static class SystemConfigHolderObserver implements LazyLoadHolder$Observer<SystemConfig>
    {
        private final MemoryChannel memoryChannel;

        public SystemConfigHolderObserver(MemoryChannel memoryChannel)
        {
            this.memoryChannel = memoryChannel;
        }

        @Override
        public void onLoaded(LazyLoadHolder<SystemConfig> source, SystemConfig systemConfig)
        {
            // Removes itself so the config is applied to this memory channel only once.
            source.removeObserver(this);

            applySystemConfig(systemConfig, memoryChannel);
        }
    }
}
