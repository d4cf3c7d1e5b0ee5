/*
 * Takes backups of a loaded memory channel, of system settings, and of a wire feeder, then hands
 * them to ConfigBackupStorage with the current time, family and subsystem code. A wire feeder
 * backup is the system settings plus per-channel data read through WeldingMachineConfiguration;
 * loadSystemConfig is the method that stores it. Restores write backup bytes back into the holder,
 * but only after the backup's family equals the device's family. Each public method first checks
 * that the holder is non-null and loaded. Machine and holder failures come back as BackupException
 * with the original as cause.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.memorychannel.MemoryChannel;
import com.welsatix.core.memorychannel.MemoryChannelHolder;
import com.welsatix.core.panelsettings.SystemConfig;
import com.welsatix.core.panelsettings.SystemConfigHolder;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.parameter.ParameterList;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.ParameterNameCurveAccess;
import com.welsatix.core.parameter.ParameterNameMemoryChannel;
import com.welsatix.core.parameterset.ParameterSet;
import com.welsatix.core.parameterset.ParameterSetHolder;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;
import com.welsatix.core.weldingmachine.Family;
import com.welsatix.core.weldingmachine.WeldingMachineConfiguration;
import com.welsatix.core.weldingmachine.WeldingMachineException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

class ConfigBackupOperator implements ConfigBackupOperations {

    private final WeldingMachineConfiguration configuration;

    /**
     * Receives each new backup. The configuration field above is used only to read and write
     * per-channel data for wire feeder backups.
     */
    private final ConfigBackupStorage storage;

    @Inject
    public ConfigBackupOperator(ConfigBackupStorage storage, WeldingMachineConfiguration configuration) {

        this.storage = storage;

        this.configuration = configuration;
    }

    @Override
    public void saveMemoryChannel(MemoryChannelHolder holder) throws BackupException {

        // Must come before holder.get(), which is only meaningful once the holder is loaded.
        requireLoadedChannel(holder);

        MemoryChannel channel = holder.get();

        // An empty channel is refused before anything reaches storage.
        if (channel.isEmpty()) {
            throw new BackupException("Cannot backup empty channel.");
        }
        DatabaseDeviceInfo deviceInfo = channel.getDeviceInfo();

        // getDeviceCode fills the storage's deviceType parameter. extractParameters gives summary
        // values, some of which may be null, and holder.getData gives the raw bytes that
        // restoreMemoryChannel later writes back.
        storage.createMemoryChannelBackup(now(),
                deviceInfo.getFamily(),
                getDeviceCode(deviceInfo),
                channel.getChannelId(),
                channel.getWeldingProcess(),
                channel.getCurve(),
                channel.getName(),
                extractParameters(channel),
                holder.getData());
    }

    @Override
    public void saveSystemConfig(SystemConfigHolder holder) throws BackupException {

        requireLoadedSettings(holder);

        DatabaseDeviceInfo deviceInfo = holder.get().getDeviceInfo();

        storage.createSystemSettingsBackup(now(),
                deviceInfo.getFamily(),
                getDeviceCode(deviceInfo),
                holder.getData());
    }

    @Override
    public void loadSystemConfig(SystemConfigHolder holder) throws BackupException {

        requireLoadedSettings(holder);

        DatabaseDeviceInfo deviceInfo = holder.get().getDeviceInfo();

        // loadChannelData runs before the storage call, so if reading the machine fails, nothing
        // is stored.
        storage.createWireFeederBackup(now(),
                deviceInfo.getFamily(),
                getDeviceCode(deviceInfo),
                holder.getData(),
                loadChannelData(deviceInfo));
    }

    @Override
    public void restoreMemoryChannel(MemoryChannelBackup backup, MemoryChannelHolder holder) throws BackupException {

        requireLoadedChannel(holder);

        MemoryChannel channel = holder.get();

        // The family check comes first, so a backup from another family never reaches the holder.
        verifyFamily(backup, channel);

        restoreParameters(backup.getFileData(), holder);

        // A null backup name becomes an empty text. The text is set only after the data restore
        // succeeds, so a failed restore leaves the name unchanged.
        channel.setText(backup.getName() != null ? backup.getName() : "");
    }

    @Override
    public void restoreSystemSettings(SystemSettingsBackup backup, SystemConfigHolder holder) throws BackupException {

        requireLoadedSettings(holder);

        verifyFamily(backup, holder.get());

        restoreParameters(backup.getSettingsData(), holder);
    }

    @Override
    public void restoreWireFeeder(WireFeederBackup backup, SystemConfigHolder holder) throws BackupException {

        requireLoadedSettings(holder);

        SystemConfig systemConfig = holder.get();

        verifyFamily(backup, systemConfig);

        // Channel data goes to the machine before the settings go into the holder. If the channel
        // write fails, the settings are not touched. If the settings restore fails, the channel
        // data has already been written.
        restoreChannelData(systemConfig.getDeviceInfo(), backup.getChannelData());

        restoreParameters(backup.getSettingsData(), holder);
    }

    private Map<ChannelId, byte[]> loadChannelData(DatabaseDeviceInfo deviceInfo) throws BackupException {

        try {
            return configuration.readChannelData(deviceInfo);
        }
        catch (WeldingMachineException e) {
            // Turns the machine-layer exception into the BackupException that callers already
            // handle, and keeps it as the cause.
            throw new BackupException("Failed to load channel data for backup.", e);
        }
    }

    private void restoreChannelData(DatabaseDeviceInfo deviceInfo, Map<ChannelId, byte[]> channelData) throws BackupException {

        try {
            configuration.writeChannelData(deviceInfo, channelData);
        }
        catch (WeldingMachineException e) {
            throw new BackupException("Failed to restore channel data from backup.", e);
        }
    }

    /**
     * The wire feeder's number (the device id's subsystem) is what storage receives as subsystem.
     */
    private static int getDeviceCode(DatabaseDeviceInfo deviceInfo) {
        return deviceInfo.getDeviceId().getSubsystem().getValue();
    }

    private void requireLoadedChannel(MemoryChannelHolder holder) throws BackupException {

        // A null holder and an unloaded holder both give the same exception.
        if (holder == null || !holder.isLoaded()) {
            throw new BackupException("Channel not loaded.");
        }
    }

    private static void requireLoadedSettings(SystemConfigHolder holder) throws BackupException {

        if (holder == null || !holder.isLoaded()) {
            throw new BackupException("System settings not loaded.");
        }
    }

    private static void verifyFamily(Backup backup, ParameterSet parameterSet) throws BackupException {

        checkFamilyMatch(backup.getFamily(), parameterSet.getDeviceInfo().getFamily());
    }

    private static void checkFamilyMatch(Family backupFamily, Family deviceFamily) throws BackupException {

        // equals is called on the backup's family, so a null backup family throws
        // NullPointerException instead of BackupException.
        if (!backupFamily.equals(deviceFamily)) {
            throw new BackupException("Family mismatch.");
        }
    }

    private static void restoreParameters(byte[] backupData, ParameterSetHolder holder) throws BackupException {

        try {
            // Any Exception from setData is caught, unchecked ones included, so callers see only
            // BackupException.
            holder.setData(backupData);
        }
        catch (Exception e) {
            throw new BackupException("Failed to restore data from backup.", e);
        }
    }

    private static MemoryChannelBackupParameters extractParameters(MemoryChannel channel) {

        ParameterList parameters = channel.getParameterList();

        // Each value is null when none of its listed parameters is present and active.
        BigDecimal wfs = readScaledValue(parameters, ParameterNameMemoryChannel.UserWireFeedSpeed);

        BigDecimal thickness = readScaledValue(parameters, ParameterNameCurveAccess.INFO_PLATE_THICKNESS_FPB);

        // Fallback order for current: the user value first, then the mean current info.
        BigDecimal current = readScaledValue(parameters, ParameterNameMemoryChannel.UserCurrent,
                ParameterNameCurveAccess.INFO_MEAN_CURRENT);

        // Voltage tries three names in turn: user voltage, mean voltage info, then MIG voltage.
        BigDecimal voltage = readScaledValue(parameters, ParameterNameMemoryChannel.UserVoltage,
                ParameterNameCurveAccess.INFO_MEAN_VOLTAGE, ParameterNameCurveAccess.MIG_VOLTAGE);

        BigDecimal fineTuning = readScaledValue(parameters, ParameterNameMemoryChannel.FineTuning);

        return new MemoryChannelBackupParameters(wfs, thickness, current, voltage, fineTuning);
    }

    // Returns the value of the first present and active parameter, scaled to its increment; null if none.
    private static BigDecimal readScaledValue(ParameterList parameters, ParameterName... parameterNames) {

        // Names are tried in the order given. A present but inactive parameter is skipped, and the
        // next name is tried.
        for (ParameterName parameterName : parameterNames) {

            if (parameters.containsParameter(parameterName)) {

                // The parameter is read as a NumericParameter, whatever name led to it.
                NumericParameter parameter = parameters.getParameter(parameterName, NumericParameter.class);

                if (parameter.isActive()) {

                    BigDecimal value = parameter.getMinimum();

                    // ROUND_DOWN truncates toward zero. For example, at scale 1, 12.37 becomes
                    // 12.3 and -12.37 becomes -12.3.
                    return value.setScale(parameter.getIncrement().indexOf(value), BigDecimal.ROUND_DOWN);
                }
            }
        }
        // Also reached when no names are passed.
        return null;
    }

    private static Date now() {
        // Each call takes a fresh wall-clock time, so every backup carries its own creation
        // timestamp.
        return new Date();
    }
}
