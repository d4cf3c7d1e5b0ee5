/*
 * Holds one memory channel backup in a form Gson can write and read, keeping a plain channel
 * number and a WeldingCurveInfoData in the JSON and rebuilding the ChannelId and WeldingCurve
 * objects from them. The public constructor fills both the stored and the transient fields, so a
 * new backup needs no rebuild. After loading, the storage calls reset() to rebuild the transient
 * fields. The channel file bytes live in a single ConfigFile that the storage writes and reads
 * separately.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.Family;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class MemoryChannelBackupData extends BackupData implements MemoryChannelBackup {

    private int channelNumber;
    private transient ChannelId channelId;

    private WeldingProcess weldingProcess;

    private WeldingCurveInfoData curve;
    private transient WeldingCurve cachedCurve;

    private BigDecimal wireFeedSpeed;
    private BigDecimal plateThickness;
    private BigDecimal current;
    private BigDecimal voltage;
    private BigDecimal fineTuning;

    private ConfigFile file;

    /**
     * Used when Gson creates an instance from JSON; the transient fields stay null until reset()
     * or a getter rebuilds them.
     */
    private MemoryChannelBackupData() {
    }

    public MemoryChannelBackupData(Date time, Family family, int subsystem, ChannelId channelId,
                                   WeldingProcess process, WeldingCurve curve, String description,
                                   MemoryChannelBackupParameters parameters, byte[] data) {
        super(time, family, description, subsystem);

        this.channelNumber = channelId.getId();
        this.channelId = channelId;

        this.weldingProcess = process;

        this.curve = new WeldingCurveInfoData(curve);
        this.cachedCurve = curve;

        this.wireFeedSpeed = parameters.getWireFeedSpeed();
        this.plateThickness = parameters.getPlateThickness();
        this.current = parameters.getCurrent();
        this.voltage = parameters.getVoltage();
        this.fineTuning = parameters.getFineTuning();

        this.file = new ConfigFile(data);
    }

    @Override
    public ChannelId getChannelId() {
        if (channelId == null) {
            channelId = new ChannelId(channelNumber);
        }
        return channelId;
    }

    @Override
    public WeldingProcess getWeldingProcess() {
        return weldingProcess;
    }

    @Override
    public WeldingCurve getWeldingCurve() {
        // Rebuilding uses the stored family and subsystem and can throw IllegalStateException when
        // the stored curve file type or id is not valid.
        if (cachedCurve == null) {
            cachedCurve = curve.createCurve(getFamily(), getSubsystem());
        }
        return cachedCurve;
    }

    @Override
    public BigDecimal getWireFeedSpeed() {
        return wireFeedSpeed;
    }

    @Override
    public BigDecimal getPlateThickness() {
        return plateThickness;
    }

    @Override
    public BigDecimal getCurrent() {
        return current;
    }

    @Override
    public BigDecimal getVoltage() {
        return voltage;
    }

    @Override
    public BigDecimal getFineTuning() {
        return fineTuning;
    }

    @Override
    public byte[] getFileData() {
        return file.getContent();
    }

    /**
     * Calling both getters here makes a bad stored curve fail while the storage loads the backup,
     * rather than at some later first use.
     */
    @Override
    public void reset() {
        getChannelId(); // Restore the transient objects from the serialized values.
        getWeldingCurve();
    }

    @Override
    public List<ConfigFile> getConfigFiles() {
        return Collections.singletonList(file);
    }
}
