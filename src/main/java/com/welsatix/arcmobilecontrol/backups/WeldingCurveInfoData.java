/*
 * Serializable snapshot of a WeldingCurve that lets a memory channel backup store its curve in
 * JSON and rebuild it later. The constructor copies the curve's dir, id, name, description,
 * category and revision into the fields listed, in that order. createCurve turns those fields back
 * into a KeFSWeldingCurve for a given family and subsystem.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.curve.KeFSWeldingCurve;
import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceSubsystem;
import com.welsatix.core.kefs.KeFSCurveFile;
import com.welsatix.core.weldingmachine.Family;

import java.io.Serializable;

class WeldingCurveInfoData implements Serializable {

    private short fileType;
    private short fileId;
    private String gasInfo;
    private String materialInfo;
    private String curveInfo;
    private long wireDiameter;

    public WeldingCurveInfoData() {
    }

    public WeldingCurveInfoData(WeldingCurve curve) {
        fileType = curve.getDir();
        fileId = curve.getId();
        gasInfo = curve.getName();
        materialInfo = curve.getDescription();
        curveInfo = curve.getCategory();
        wireDiameter = curve.getRevision();
    }

    /**
     * Finds the curve file on the MIGUNIT device of the given subsystem; if KeFSCurveFile.create
     * returns null, this throws IllegalStateException, which makes loading the backup fail.
     */
    public WeldingCurve createCurve(Family family, int subsystem) {
        KeBusDeviceId device = new KeBusDeviceId(subsystem, KeBusDeviceSubsystem.MIGUNIT.getValue());
        KeFSCurveFile curveFile = KeFSCurveFile.create(device, fileType, fileId);

        if (curveFile == null) {
            throw new IllegalStateException("Invalid curve file type or file id.");
        }
        return new KeFSWeldingCurve(curveFile, null, gasInfo, materialInfo, curveInfo, wireDiameter, family);
    }
}
