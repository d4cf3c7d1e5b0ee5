package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.ParameterNameParameterSubsystem;
import com.welsatix.core.parametertable.ParameterTableAccess;
import com.welsatix.core.parametertable.ParameterTableException;
import com.welsatix.core.parametertable.ParameterTableValueAccess;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chooses between MIG and MMA. On the FastMig X family the mode is shared by all subsystems
 * through the CC/CV mode on flag. On other families each subsystem's selected channel decides its
 * own mode.
 */
class ModeSelector implements ModeSelection
{
  private static final Logger logger = LoggerFactory.getLogger(ModeSelector.class);

  /** The CC/CV mode on parameter. */
  private static final ParameterName cccvModeOnName = ParameterNameParameterSubsystem.UI_CCCVModeOn;
  /** The subsystem to control when switching between CC or CV modes on multiple subsystems. */
  private static final KeBusSubsystem lastSubsystem = KeBusSubsystem.SUBSYSTEM_4;
  /** User 0 channel 0 indicates MIG selected. */
  private static final ChannelId migChannel = new ChannelId(User.USER_0, 0);
  /** MMA 0 channel 0 indicates MMA selected. */
  private static final ChannelId mmaChannel = new ChannelId(User.MMA_0, 0);

  /** The channel (and mode) selection. */
  private final ChannelSelection channelSelection;
  /** The machine information. */
  private final WeldingMachineInformation machineInformation;
  /** The parameter table. */
  private final ParameterTableAccess parameterTable;
  /** The database change notifier. */
  private final DatabaseChangeNotifier changeNotifier; 

  @Inject
  public ModeSelector(ChannelSelection channelSelection, WeldingMachineInformation machineInformation, ParameterTableAccess parameterTable, DatabaseChangeNotifier changeNotifier)
  {
    this.channelSelection = channelSelection;
    this.machineInformation = machineInformation;
    this.parameterTable = parameterTable;
    this.changeNotifier = changeNotifier;

    // Register to parameter changes for logging purpose.
    for (int i = KeBusSubsystem.SUBSYSTEM_FIRST.getValue(); i <= KeBusSubsystem.SUBSYSTEM_LAST.getValue(); ++i)
    {
      KeBusSubsystem subsystem = KeBusSubsystem.fromValue(i);
      parameterTable.getAccess(subsystem).registerChangeMonitor(cccvModeOnName, ParameterTableValueAccess.ChangeSource.ANY, new ParameterChanged(), Boolean.class);
    }
  }

  @Override
  public Mode getMode(KeBusSubsystem subsystem)
  {
    if (isFastMigFamily())
    {
      // With FastMig X machines the mode is MMA when CCCVModeOn is set on any subsystem.
      boolean tandem = isCccvModeOnAny();
      return tandem ? Mode.MMA : Mode.MIG;
    }
    else
    {
      // With other families mode is selected per subsystem.
      return channelSelection.getChannelId(subsystem).getMode();
    }
  }

  @Override
  public void setMode(KeBusSubsystem subsystem, Mode mode)
  {
    // Parameters are written only when the mode actually differs, so setting the current mode
    // again costs no writes, pause or notifications.
    if (!mode.equals(getMode(subsystem)))
    {
      changeMode(subsystem, mode);
    }
  }

  @Override
  public boolean isSelectionEnabled()
  {
    // Mode selection is not enabled on FastMig X machines.
    return !isFastMigFamily();
  }

  private void changeMode(KeBusSubsystem subsystem, Mode mode)
  {
    logger.info("Change mode to {}.", mode);

    if (isFastMigFamily())
    {
      if (mode.equals(Mode.MIG))
      {
        // All four flags are cleared because getMode reports MMA while any one of them is set.
        // Leaving a single flag on would keep the machine in MMA.
        setCccvModeOn(KeBusSubsystem.SUBSYSTEM_1, false);
        setCccvModeOn(KeBusSubsystem.SUBSYSTEM_2, false);
        setCccvModeOn(KeBusSubsystem.SUBSYSTEM_3, false);
        setCccvModeOn(lastSubsystem, false);
        pause(200); // Time to set parameter.
        // Notifications come after the pause, so listeners read the already cleared flags.
        notifyDatabaseChange(KeBusSubsystem.SUBSYSTEM_1);
        notifyDatabaseChange(KeBusSubsystem.SUBSYSTEM_2);
        notifyDatabaseChange(KeBusSubsystem.SUBSYSTEM_3);
      }
      else if (mode.equals(Mode.MMA))
      {
        // The flag is set on the requested subsystem and on the last subsystem. The MMA channel is
        // selected on the last subsystem before its flag is set.
        setCccvModeOn(subsystem, true);
        // This will switch to MMA mode.
        selectChannel(lastSubsystem, mmaChannel);
        setCccvModeOn(lastSubsystem, true);
        pause(200); // Time to set parameter.
        notifyDatabaseChange(lastSubsystem);
      }
      else
      {
        // Should not happen.
        throw new IllegalArgumentException("Unknown mode");
      }
    }
    else
    {
      if (mode.equals(Mode.MIG))
      {
        selectChannel(subsystem, migChannel);
      }
      else if (mode.equals(Mode.MMA))
      {
        selectChannel(subsystem, mmaChannel);
      }
      else
      {
        // Should not happen.
        throw new IllegalArgumentException("Unknown mode");
      }
    }
  }

  private boolean isFastMigFamily()
  {
    // The family is looked up and logged on every getMode, setMode and isSelectionEnabled call.
    Family family = machineInformation.getFamilyFor(3000L);
    logger.debug("PS family is {}", family);
    return family.equals(Family.FASTMIG_X);
  }

  private boolean isCccvModeOnAny()
  {
    boolean value = false;
    // Only subsystems 1 to 4 are checked, and the loop stops at the first one whose flag is set.
    for (int i = KeBusSubsystem.SUBSYSTEM_1.getValue(); i <= KeBusSubsystem.SUBSYSTEM_4.getValue(); ++i)
    {
      if (isCccvModeOn(KeBusSubsystem.fromValue(i)))
      {
        value = true;
        break;
      }
    }
    return value;
  }

  private boolean isCccvModeOn(KeBusSubsystem subsystem)
  {
    boolean value = false;
    // A read that throws ParameterTableException counts as off.
    try
    {
      value = parameterTable.getAccess(subsystem).getValue(cccvModeOnName, Boolean.class);
    }
    catch (ParameterTableException e)
    {
    }
    return value;
  }

  private void setCccvModeOn(KeBusSubsystem subsystem, boolean value)
  {
    // A ParameterTableException is swallowed, so changeMode goes on with its remaining steps
    // whether or not the write succeeded.
    try
    {
      parameterTable.getAccess(subsystem).setValue(cccvModeOnName, value); // CCCVModeOn = OFF => MIG mode enabled.
    }
    catch (ParameterTableException e)
    {
    }
  }

  private void selectChannel(KeBusSubsystem subsystem, ChannelId channel)
  {
    channelSelection.setChannelId(subsystem, channel);
  }

  private void notifyDatabaseChange(KeBusSubsystem subsystem)
  {
    changeNotifier.notifyDatabaseChange(subsystem);
  }

  private void pause(long millis)
  {
    // An interrupt ends the sleep early and is kept set on the thread for the caller to see.
    try
    {
      Thread.sleep(millis);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Logs every change of the flag. It is registered with ChangeSource.ANY, so changes from any
   * source are logged.
   */
  private class ParameterChanged implements ParameterTableValueAccess.ChangeMonitor<Boolean>
  {
    @Override
    public void onValueChanged(KeBusSubsystem subsystem, ParameterName name, Boolean value)
    {
      logger.info("CCCVModeOn={} in {}.", value, subsystem);
    }
  }
}
