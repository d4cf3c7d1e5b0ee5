package com.welsatix.core.panelsettings;

import com.welsatix.core.AbstractLazyLoadHolder;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameterset.ParameterSet;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one device's panel settings, loaded lazily through the loader, and tracks whether local
 * changes still have to be sent to the machine. The save flag and the loaded config are touched
 * under lock.
 */
class KeFSSystemConfigHolder extends AbstractLazyLoadHolder<SystemConfig> implements SystemConfigHolder
{
    static final Logger logger =
            LoggerFactory.getLogger(KeFSSystemConfigHolder.class);
    final Executor executor;

    private final Object lock = new Object();

    private final KeFSPanelSettingsLoader loader;
    private final DatabaseDeviceInfo deviceInfo;
    /**
     * True while local data has not been written to the machine. Set by setData, checkDirty and
     * isCleared; cleared by a successful save or by reload.
     */
    private boolean saveNeeded = false;

    /**
     * A single instance is reused for every machine-side change, and it is handed to executor
     * instead of being run on the notifying thread.
     */
    final Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            reload();
        }
    };

    @Override
    protected SystemConfig load() {
        // Returns null when loading fails, because the exception is logged rather than rethrown.
        return KeFSSystemConfigHolder.this.loadSettings();
    }

    /**
     * Creates the holder. The constructor does not make contact with
     * the welding machine, so it can finish immediately.
     *
     * @param deviceInfo Device data for identifying the device
     */
    public KeFSSystemConfigHolder(Executor executor, KeFSPanelSettingsLoader loader, DatabaseDeviceInfo deviceInfo)
    {
        this.executor = executor;
        this.loader = loader;
        this.deviceInfo = deviceInfo;
    }

    public KeBusSubsystem getBusSubsystem()
    {
        return deviceInfo.getSubsystem();
    }

    protected SystemConfig loadSettings()
    {
        logger.debug("Start to load panel settings.");

        SystemConfig panel = null;
        // If the load throws, no observer is registered, so a failed load never triggers reloads.
        try
        {
            panel = loader.loadPanelSettings(this.deviceInfo);
            logger.debug("Panel settings loaded.");
            // Reloads the settings if something changes them in the welding machine
            panel.addObserver(new ParameterSetObserver(this));

        }
        catch(PanelSettingsException exception) {
            logger.warn("Failed to load panel settings.", exception);
        }

        return panel;
    }

    // SystemConfigHolder

    /**
     * {@inheritDoc}
     * <p/>
     * Picks up local changes of the data before answering.
     */
    @Override
    public boolean isModified()
    {
        synchronized(lock) {
            checkDirty();
            return isSaveNeeded();
        }
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Returns false if nothing was saved; a failure is logged.
     */
    @Override
    public boolean hasChanges()
    {
        synchronized(lock)
        {
            boolean success = false;

            // Saves nothing before the first load and returns false.
            if(isLoaded())
            {
                // Pick up local changes before saving.
                checkDirty();

                // The flag is cleared only after a successful save, so a failed save keeps the
                // changes pending for the next call.
                if(isSaveNeeded() && saveSettings())
                {
                    unmarkForSave();
                    success = true;
                }
            }

            return success;
        }
    }

    @Override
    public boolean isCleared()
    {
        synchronized(lock)
        {
            // Defaults are applied in memory only; they reach the machine on the next hasChanges
            // call.
            boolean success = clearSettings();

            if(success) {
                // Panel settings have already been cleared, just need to be sent to machine.
                markForSave();
            }

            return success;
        }
    }

    // ParameterSetHolder

    @Override
    public byte[] getData()
    {
        // Checked before taking the lock; callers must have loaded first.
        if(!isLoaded())
            throw new IllegalStateException("Not loaded");

        synchronized(lock) {
            checkDirty();
            return ((SystemConfig) this.get()).getData();
        }
    }

    @Override
    public void setData(byte[] data)
    {
        if(!isLoaded())
            throw new IllegalStateException("Not loaded");

        synchronized(lock)
        {
            try {
                // If applying fails, the save flag is left as it was and the failure is rethrown
                // unchecked.
                loader.applyPanelSettingsData((SystemConfig) this.get(), data);
                markForSave();
            }
            catch(PanelSettingsException e) {
                throw new RuntimeException("Failed to set panel settings data.", e);
            }
        }
    }

    /**
     * Call with lock held, since it reads the shared config and may set the save flag.
     */
    private void checkDirty()
    {
        // Check if the data changed locally
        if(((SystemConfig) get()).updateFromFile())
        {
            // Need to send the changes to the machine
            markForSave();
        }
    }

    /**
     * Reloads panel settings. If the caller has bumped into a modified value,
     * the change will be discarded and reloaded values will be obtained from
     * the machine.
     */
    final void reload()
    {
        synchronized(lock)
        {
            // reloading gets rid of possible local modifications
            unmarkForSave();

            // The flag was already cleared above, so pending local changes are dropped even when
            // nothing is loaded or the reload fails.
            if(isLoaded()) {
                logger.debug("Start to reload panel settings.");
                try {
                    loader.reloadPanelSettings(getBusSubsystem(), (SystemConfig) this.get());
                    logger.debug("Panel settings reloaded.");
                }
                catch(PanelSettingsException exception) {
                    logger.warn("Failed to reload panel settings.", exception);
                }
            }
        }
    }

    /**
     * Runs under lock from hasChanges. It returns false instead of throwing, so the caller keeps
     * the save flag set.
     */
    private boolean saveSettings()
    {
        boolean success = false;

        try {
            logger.debug("Start to save panel settings.");
            loader.savePanelSettings(getBusSubsystem(), (SystemConfig) get());

            success = true;
            logger.debug("Panel settings saved.");
        }
        catch(PanelSettingsException e) {
            logger.warn("Failed to save panel settings.", e);
        }

        return success;
    }

    /**
     * Any exception gives false, so isCleared marks for save only after defaults were actually
     * applied.
     */
    private boolean clearSettings()
    {
        boolean success = false;

        try {
            logger.debug("Clearing panel settings.");
            loader.applyDefaults((SystemConfig) get());
            success = true;
            logger.debug("Panel settings cleared");
        }
        catch(PanelSettingsException exception) {
            logger.warn("Failed to clear panel settings.", exception);
        }
        catch(Exception exception) {
            logger.warn("Failed to clear panel settings.", exception);
        }

        return success;
    }

    private boolean isSaveNeeded()
    {
        return this.saveNeeded;
    }

    private void markForSave()
    {
        this.saveNeeded = true;
        logger.debug("Panel settings marked for save.");
    }

    private void unmarkForSave()
    {
        this.saveNeeded = false;
    }

    /**
     * Reloads the parameter set if its data is changed in the actual machine.
     */
    static final class ParameterSetObserver implements ParameterSet.Observer
    {
        final KeFSSystemConfigHolder holder;

        ParameterSetObserver(KeFSSystemConfigHolder holder)
        {
            this.holder = holder;
        }

        @Override
        public void onReset()
        {
            // Nothing to do here.
        }

        @Override
        public void onChanged()
        {
            // The change came from the welding machine:
            // reload the settings in the background.
            logger.info("Panel settings changed in welding machine, reloading.");
            // Queued here; reload then takes lock on the executor's thread.
            holder.executor.execute(holder.reloadTask);
        }
    }

}
