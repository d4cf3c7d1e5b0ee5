/*
 * Immutable value object carrying the five welding parameters for a new memory channel backup.
 * JsonConfigBackupStorage passes it on to MemoryChannelBackupData, which copies each value into
 * its own fields.
 */
package com.welsatix.arcmobilecontrol.backups;

import java.math.BigDecimal;

public class MemoryChannelBackupParameters {

    private final BigDecimal wireFeedSpeed;
    private final BigDecimal plateThickness;
    private final BigDecimal current;
    private final BigDecimal voltage;
    private final BigDecimal fineTuning;

    /**
     * Stores the arguments as given, without null or range checks, so any of them may be null.
     */
    public MemoryChannelBackupParameters(BigDecimal wireFeedSpeed,
                                         BigDecimal plateThickness,
                                         BigDecimal current,
                                         BigDecimal voltage,
                                         BigDecimal fineTuning) {

        this.wireFeedSpeed = wireFeedSpeed;
        this.plateThickness = plateThickness;
        this.current = current;
        this.voltage = voltage;
        this.fineTuning = fineTuning;
    }

    public BigDecimal getWireFeedSpeed() {
        return wireFeedSpeed;
    }

    public BigDecimal getPlateThickness() {
        return plateThickness;
    }

    public BigDecimal getCurrent() {
        return current;
    }

    public BigDecimal getVoltage() {
        return voltage;
    }

    public BigDecimal getFineTuning() {
        return fineTuning;
    }

    /**
     * Compares field by field with BigDecimal.equals, so two nulls match, but values that differ
     * only in scale, such as 5.0 and 5.00, do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MemoryChannelBackupParameters)) return false;

        MemoryChannelBackupParameters that = (MemoryChannelBackupParameters) o;

        if (current != null ? !current.equals(that.current) : that.current != null) return false;
        if (fineTuning != null ? !fineTuning.equals(that.fineTuning) : that.fineTuning != null) return false;
        if (plateThickness != null ? !plateThickness.equals(that.plateThickness) : that.plateThickness != null)
            return false;
        if (voltage != null ? !voltage.equals(that.voltage) : that.voltage != null) return false;
        if (wireFeedSpeed != null ? !wireFeedSpeed.equals(that.wireFeedSpeed) : that.wireFeedSpeed != null)
            return false;

        return true;
    }

    /**
     * Combines the five field hashes as result = 31 * result + h, using 0 for null. If only
     * wireFeedSpeed is set, with hash h, the result is h * 923521, that is h * 31^4; if all fields
     * are null, it is 0.
     */
    @Override
    public int hashCode() {
        int result = wireFeedSpeed != null ? wireFeedSpeed.hashCode() : 0;
        result = 31 * result + (plateThickness != null ? plateThickness.hashCode() : 0);
        result = 31 * result + (current != null ? current.hashCode() : 0);
        result = 31 * result + (voltage != null ? voltage.hashCode() : 0);
        result = 31 * result + (fineTuning != null ? fineTuning.hashCode() : 0);
        return result;
    }
}
