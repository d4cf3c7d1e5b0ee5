package com.welsatix.core.curve;

/**
 * One record of the curve wizard file: the curve file's directory (file type) and id, a code
 * byte and three texts. The code is the wire thickness in tenths of a millimetre. The texts come
 * in the same order as the gas, material and curve info texts of a curve data file, and become
 * the curve's title, variant and sub-variant.
 */
class CurveInfo {

    private final short dir;
    private final short id;
    private final byte processCode;
    private final String name;
    private final String category;
    private final String description;

    public CurveInfo(short dir, short id, byte processCode, String name, String category, String description) {
        this.dir = dir;
        this.id = id;
        this.processCode = processCode;
        this.name = name;
        this.category = category;
        this.description = description;
    }

    public short getDir() {
        return dir;
    }

    public short getId() {
        return id;
    }

    public byte getProcessCode() {
        return processCode;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    /**
     * KeFS file type of the curve file, the same as getDir().
     */
    public short getFileType() {
        return dir;
    }

    /**
     * KeFS file id of the curve file, the same as getId().
     */
    public short getFileId() {
        return id;
    }

    /**
     * First text (gas).
     */
    public String getTitle() {
        return name;
    }

    /**
     * Second text (material).
     */
    public String getVariant() {
        return category;
    }

    /**
     * Third text (curve info).
     */
    public String getSubVariant() {
        return description;
    }

    /**
     * The code byte read as unsigned, in tenths of a millimetre: 12 means 1.2 mm.
     */
    public int getThickness() {
        return processCode & 0xFF;
    }
}
