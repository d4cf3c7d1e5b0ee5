package com.welsatix.arcmobilecontrol.session;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.memorychannel.MemoryChannelHolder;
import com.welsatix.core.panelsettings.SystemConfigHolder;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;
import com.welsatix.core.weldingmachine.Mode;
import com.welsatix.core.weldingmachine.User;

import java.util.List;

/**
 * Session for setup handling.
 */
public interface SetupSession
{
    /**
     * No contract is given at this level. Callers should rely only on what the implementing
     * session does.
     */
    void refresh();

    /**
     * Gets list of wirefeeder subsystems that user can select from.
     *
     * @return available subsystems
     */
    List<KeBusSubsystem> getAvailableSubsystems();

    /**
     * Gets selected wirefeeder subsystem.
     *
     * @return wirefeeder
     */
    KeBusSubsystem getSubsystem();

    /**
     * Sets selected wirefeeder subsystem.
     *
     * @param subsystem wirefeeder subsystem
     */
    void setSubsystem(KeBusSubsystem subsystem);

    /**
     * Gets selected user.
     * @return user
     */
    User getUser();

    /**
     * Sets selected user.
     * @param user user to select
     */
    void setUser(User user);

    /**
     * Gets selected mode.
     * @return mode
     */
    Mode getMode();

    /**
     * Sets selected mode.
     * @param mode mode to select
     */
    void setMode(Mode mode);

    /**
     * Sets selected channel.
     * @param channelId channel to select
     */
    void setChannel(ChannelId channelId);

    /**
     * Gets if user is selectable or does user have some predefined state.
     * @return true <code>true</code>, if user is selectable, otherwise <code>false</code>
     */
    boolean isUserSelectable();

    /**
     * Gets if subsystem is selectable or does subsystem have some predefined state.
     * @return true <code>true</code>, if wirefeeder is selectable, otherwise <code>false</code>
     */
    boolean isSubsystemSelectable();

    /**
     * Gets system config currently set to panel.
     * @return system config holder
     */
    SystemConfigHolder getSystemConfig();

    /**
     * Gets memory channels currently set to panel.
     * @return memory channel holder
     */
    List<MemoryChannelHolder> getMemoryChannels();

    /**
     * Gets device info for the currently selected subsystem.
     * @return device info
     */
    DatabaseDeviceInfo getDeviceInfo();

    /**
     * Add observer to session to notify if session params change or subsystem changes.
     * @param observer observer
     */
    void addObserver(Observer observer);

    /**
     * Removes observer from session and stops notifying observer from changes.
     * @param observer observer
     */
    void removeObserver(Observer observer);

    /**
     * Registered with addObserver and removed with removeObserver. Per the docs above, it is
     * called when session parameters or the selected subsystem change. An observer that is never
     * removed keeps receiving calls for the session's lifetime, and the session is a singleton in
     * SetupSessionModule.
     */
    interface Observer
    {
        /**
         * Notifies observer about session changes.
         */
        void onChanged();
    }
}
