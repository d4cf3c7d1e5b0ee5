/*
 * Read-only view of a saved memory channel: its channel id, welding process and curve, five
 * decimal welding parameters and the raw channel file bytes.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.weldingmachine.ChannelId;

import java.math.BigDecimal;

public interface MemoryChannelBackup extends Backup {

    ChannelId getChannelId();

    WeldingProcess getWeldingProcess();

    WeldingCurve getWeldingCurve();

    BigDecimal getWireFeedSpeed();

    BigDecimal getPlateThickness();

    BigDecimal getCurrent();

    BigDecimal getVoltage();

    BigDecimal getFineTuning();

    byte[] getFileData();
}
