/*
 * Reads and writes an array of curve info records packed back to back in a byte buffer. Each
 * record holds two shorts (dir, id), a process-code byte, three strings of at most 21 bytes, and a
 * two-byte end mark. parseValue calls readCurveInfo until elementCount records are read, or until
 * the buffer is empty when elementCount is zero. writeValue emits the same layout and always ends
 * each record with endMark.
 */
package com.welsatix.core.curve;

import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.value.Parameter_base;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

class Parameter_CurveInfo_array extends Parameter_base<CurveInfo[]> {

    /**
     * Largest number of bytes a string field takes; a string of exactly this length is stored
     * without a terminating zero.
     */
    private final int stringLength = 21;
    private final short endMark = 3338;
    /**
     * Either mark is accepted when reading, but only endMark is ever written.
     */
    private final short altEndMark = 2573;
    private final int elementCount;

    public Parameter_CurveInfo_array(int elementCount) {
        this.elementCount = elementCount;
    }

    @Override
    protected void parseValue(ByteBuffer buffer) throws ParseException {
        List<CurveInfo> curves = new ArrayList<CurveInfo>();
        // With elementCount zero, a trailing partial record makes a ByteBuffer get throw
        // BufferUnderflowException instead of stopping the loop.
        while(curves.size() < this.elementCount || (this.elementCount == 0 && buffer.remaining() > 0)) {
            CurveInfo curve = this.readCurveInfo(buffer);
            curves.add(curve);
        }

        this.value = curves.toArray(new CurveInfo[curves.size()]);
    }

    @Override
    protected void writeValue(ByteBuffer buffer) {
        for (CurveInfo curve : this.value) {
            this.writeCurveInfo(curve, buffer);
        }
    }

    @Override
    public void setValue(CurveInfo[] value) {
        // A zero elementCount accepts arrays of any length.
        if (value.length != this.elementCount && this.elementCount > 0) {
            throw new IllegalArgumentException("Array length " + value.length + " illegal for parameter, " + this.elementCount + " expected");
        }
        super.setValue(value);
    }

    @Override
    public Class<CurveInfo[]> getValueClass() {
        return CurveInfo[].class;
    }

    private CurveInfo readCurveInfo(ByteBuffer buffer) throws ParseException {
        short dir = buffer.getShort();
        short id = buffer.getShort();
        byte processCode = buffer.get();
        String name = this.readString(buffer);
        String category = this.readString(buffer);
        String description = this.readString(buffer);
        short endLine = buffer.getShort();
        if (endLine != this.endMark && endLine != this.altEndMark) {
            throw new ParseException("Could not find end line mark from curve info line, got " + endLine);
        }

        return new CurveInfo(dir, id, processCode, name, category, description);
    }

    private void writeCurveInfo(CurveInfo curve, ByteBuffer buffer) {
        buffer.putShort(curve.getDir());
        buffer.putShort(curve.getId());
        buffer.put(curve.getProcessCode());
        this.writeString(curve.getName(), buffer);
        this.writeString(curve.getCategory(), buffer);
        this.writeString(curve.getDescription(), buffer);
        buffer.putShort(this.endMark);
    }

    private String readString(ByteBuffer buffer) {
        // Reads bytes until a zero byte or until 21 bytes are consumed, so "ABC" followed by zero
        // consumes 4 bytes, and an unterminated 21-byte field consumes exactly 21; the zero itself
        // is not appended.
        StringBuilder strB = new StringBuilder("");
        int idx = 0;
        byte c;
        do {
            c = buffer.get();

            idx++;

            if (c != 0) {
                strB.append((char) c);
            }
        } while (c != 0 && idx < this.stringLength);
        return strB.toString();
    }

    private void writeString(String value, ByteBuffer buffer) {
        // Mirrors readString: longer values are cut to 21 characters, each char keeps only its low
        // 8 bits, and the zero terminator is written only for values shorter than 21.
        for (int i = 0; i < value.length() && i < this.stringLength; i++) {
            buffer.put((byte) value.charAt(i));
        }

        if (value.length() < this.stringLength) {
            buffer.put((byte) 0);
        }
    }

}
