/*
 * KeFS file whose type and id words are read as bit fields describing a curve. Instances come only
 * from from or create, which return null unless bit 15 of the type is set and its low two bits are
 * zero. The private constructor copies device, type and id from the checked file.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.parameter.CurveGroup;
import com.welsatix.core.parameter.MaterialGroup;
import com.welsatix.core.parameter.ProductFamily;
import com.welsatix.core.parameter.WeldingProcess;

public class KeFSCurveFile extends KeFSFile {
    private static final long serialVersionUID = 1L;

    private KeFSCurveFile(KeFSFile file) {
        super(file.getDevice(), file.getFileType(), file.getFileId());
    }

    private static boolean isCurveFile(KeFSFile file) {
        int fileType = file.getFileType();
        // getFileType widens the short with sign, so 0x8000 becomes -32768, which still has bit 15
        // set in the int.
        boolean curveFile = (fileType & (1 << 15)) == (1 << 15);
        boolean idValid = (fileType & 0x0003) == 0x0000;
        return curveFile && idValid;
    }

    public static KeFSCurveFile create(KeBusDeviceId device, short fileType, short fileId) {
        return from(new KeFSFile(device, fileType, fileId));
    }

    public static KeFSCurveFile from(KeFSFile file) {
        return isCurveFile(file) ? new KeFSCurveFile(file) : null;
    }

    public ProductFamily getProductFamily() {
        // Type layout: bit 15 curve flag, bits 12-14 family, 6-11 process, 2-5 material group, 0-1
        // zero. For example, type 0x8000 yields 0 for each of these fields.
        return ProductFamily.fromValue((getFileType() >> 12) & 0x07);
    }

    public WeldingProcess getWeldingProcess() {
        return WeldingProcess.fromValue((getFileType() >> 6) & 0x3F);
    }

    public MaterialGroup getMaterialGroup() {
        return MaterialGroup.fromValue((getFileType() >> 2) & 0x0F);
    }

    public CurveGroup getCurveGroup() {
        // Id layout: bits 12-15 curve group, 5-11 number, 0-4 version. For example, id 0x1025
        // gives group 1, number 1, version 5.
        return CurveGroup.fromValue((getFileId() >> 12) & 0x0F);
    }

    public int getNumber() {
        return (getFileId() >> 5) & 0x7F;
    }

    public int getVersion() {
        return (getFileId() >> 0) & 0x1F;
    }

    @Override
    public String toString() {
        return String
                .format("KeFS curve file (device %s system=%s method=%s, material group=%s, curve group=%s, number=%s version=%s)",
                        getDevice(), getProductFamily(), getWeldingProcess(), getMaterialGroup(), getCurveGroup(), getNumber(),
                        getVersion());
    }
}
