/*
 * Relays license file change signals from every subsystem's parameter table to registered
 * observers. The constructor attaches one shared change monitor to System_DatabaseChanged and
 * System_LicenseTimerFileChanged on each subsystem from first to last, using ChangeSource.OTHER.
 * The monitor tells the two parameters apart by name and fans out to the observer set. Observers
 * are added and notified under the same lock, so observer callbacks run while it is held.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.ParameterNameParameterSubsystem;
import com.welsatix.core.parametertable.ParameterTableAccess;
import com.welsatix.core.parametertable.ParameterTableValueAccess;

import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ParameterTableLicenseFileChangeMonitor implements LicenseFileChangeMonitor
{
  static final Logger logger = LoggerFactory.getLogger(ParameterTableLicenseFileChangeMonitor.class);

  /** Parameter that changes when the license status file has been changed. */
  static final ParameterName databaseChangedName = ParameterNameParameterSubsystem.System_DatabaseChanged;
  /** Parameter that changes when the license timer file has been changed. */
  static final ParameterName licenseTimerFileChangedName = ParameterNameParameterSubsystem.System_LicenseTimerFileChanged;

  /**
   * Guarded by lock in addObserver and in both notify methods.
   */
  private final Set<LicenseFileChangeMonitor.Observer> observers = CollectionFactory.newHashSet();
  private final Object lock = new Object();
  /**
   * One instance serves both parameters on every subsystem, so the name argument decides which
   * notification runs and the subsystem argument is passed on to observers.
   */
  private final ParameterTableValueAccess.ChangeMonitor<Long> changeMonitor = new ParameterTableValueAccess.ChangeMonitor<Long>()
  {
    @Override
    public void onValueChanged(KeBusSubsystem subsystem, ParameterName name, Long value)
    {
      if (name.equals(databaseChangedName))
      {
        logger.debug("License status file changed on {}.", subsystem);
        notifyLicenseFileChanged(subsystem);
      }
      if (name.equals(licenseTimerFileChangedName))
      {
        logger.debug("License timer file changed on {}.", subsystem);
        notifyLicenseTimerChanged(subsystem);
      }
    }
  };

  @Inject
  public ParameterTableLicenseFileChangeMonitor(ParameterTableAccess parameterTable)
  {
    for (int i = KeBusSubsystem.SUBSYSTEM_FIRST.getValue(); i <= KeBusSubsystem.SUBSYSTEM_LAST.getValue(); ++i)
    {
      KeBusSubsystem subsystem = KeBusSubsystem.fromValue(i);
      // Only the registrations keep a link to the parameter table; the parameterTable reference
      // itself is not stored after construction.
      parameterTable.getAccess(subsystem).registerChangeMonitor(databaseChangedName, ParameterTableValueAccess.ChangeSource.OTHER, changeMonitor, Long.class);
      parameterTable.getAccess(subsystem).registerChangeMonitor(licenseTimerFileChangedName, ParameterTableValueAccess.ChangeSource.OTHER, changeMonitor, Long.class);

    }
  }

  @Override
  public void addObserver(Observer observer)
  {
    synchronized (lock)
    {
      observers.add(observer);
    }
  }

  private void notifyLicenseFileChanged(KeBusSubsystem subsystem)
  {
    synchronized (lock)
    {
      for (Observer observer : observers)
      {
        // An observer that blocks here keeps the lock, which delays addObserver and the other
        // notification until it returns.
        observer.onLicenseFileChanged(subsystem);
      }
    }
  }

  final void notifyLicenseTimerChanged(KeBusSubsystem subsystem)
  {
    synchronized (lock)
    {
      for (Observer observer : observers)
      {
        // A change to the timer file parameter reaches observers as onLicenseFileRemoved.
        observer.onLicenseFileRemoved(subsystem);
      }
    }
  }

}
