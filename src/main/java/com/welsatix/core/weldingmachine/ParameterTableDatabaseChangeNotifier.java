/*
 * Tells a subsystem that its database changed by raising the UI_DatabaseChanged counter in that
 * subsystem's parameter table by one. The current value is read and the incremented value is
 * written back, each with a timeout of 2000. If the write fails, the same new value is queued
 * instead. If the read fails, nothing is sent and only a warning is logged.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ParameterNameParameterSubsystem;
import com.welsatix.core.parametertable.ParameterTableAccess;
import com.welsatix.core.parametertable.ParameterTableException;
import com.welsatix.core.parametertable.ParameterTableValueAccess;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ParameterTableDatabaseChangeNotifier implements DatabaseChangeNotifier
{
  private static final Logger logger = LoggerFactory.getLogger(ParameterTableDatabaseChangeNotifier.class);
  /** The parameter table. */
  private final ParameterTableAccess parameterTable;

  /**
   * Creates instance.
   * 
   * @param parameterTable The parameter table.
   */
  @Inject
  ParameterTableDatabaseChangeNotifier(ParameterTableAccess parameterTable)
  {
    this.parameterTable = parameterTable;
  }

  @Override
  public void notifyDatabaseChange(KeBusSubsystem subsystem)
  {
    ParameterTableValueAccess subsystemAccess = parameterTable.getAccess(subsystem);
    try
    {
      // A failed or timed-out read goes to the outer catch, so no increment is tried without a
      // known starting value.
      long databaseChanged = subsystemAccess.getValueWithTimeout(ParameterNameParameterSubsystem.UI_DatabaseChanged, Long.class, 2000).longValue();
      try
      {
        // For example, a read of 7 writes 8, and the same 8 is queued if this write throws.
        subsystemAccess.setValueWithTimeout(ParameterNameParameterSubsystem.UI_DatabaseChanged, Long.valueOf(databaseChanged + 1L), 2000);
      }
      catch (ParameterTableException exception)
      {
        logger.info("Failed to notify of database change. Enqueue the notification.", exception);
        subsystemAccess.queueValue(ParameterNameParameterSubsystem.UI_DatabaseChanged, Long.valueOf(databaseChanged + 1L));
      }
    }
    catch (ParameterTableException exception)
    {
      logger.warn("Failed to notify of database change.", exception);
    }
  }
}
