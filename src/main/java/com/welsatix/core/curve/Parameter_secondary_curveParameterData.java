/*
 * Decodes curve parameter data on demand from a byte array held by another parameter, starting at
 * an offset that a third parameter holds. parse and write do nothing, so each getValue call
 * decodes the bytes again from whatever the two holders currently return. readCurveParameterData
 * wraps the bytes from the offset to the end of the array and walks records whose first byte
 * selects the record layout in its low nibble and power-source compatibility in its high nibble.
 * Constant and XY records are collected until the end-of-data code appears, and setting a value
 * always throws.
 */
package com.welsatix.core.curve;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.TargetByteBuffer;
import com.welsatix.core.exceptions.NotImplementedException;
import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.value.ParameterValueHolder;
import com.welsatix.core.weldingmachine.PowerSourceCompatibility;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Parameter_secondary_curveParameterData implements ParameterValueHolder {

    private static final Logger logger = LoggerFactory.getLogger(Parameter_secondary_curveParameterData.class);

    /**
     * Must yield a byte array holding the curve data.
     */
    private final ParameterValueHolder<?> byteDataHolder;
    /**
     * Must yield a Long; baseOffset is subtracted from it to get an index into the byte array.
     */
    private final ParameterValueHolder<?> offsetHolder;
    private final int baseOffset;

    public Parameter_secondary_curveParameterData(ParameterValueHolder<?> byteDataHolder, ParameterValueHolder<?> offsetHolder, int baseOffset) {
        this.byteDataHolder = byteDataHolder;
        this.offsetHolder = offsetHolder;
        this.baseOffset = baseOffset;
    }

    @Override
    public void parse(ByteBuffer buffer) {
        // NOP
    }

    @Override
    public void write(ByteBuffer buffer) {
        // NOP
    }

    @Override
    public Object getValue() {
        return this.readCurveParameterData();
    }

    public CurveParameterData readCurveParameterData() {

        ByteBuffer buffer = this.getDataBuffer();

        List<CurveConstantParameter> constants = CollectionFactory.newArrayList();
        List<CurveXYParameter> xyParameters = CollectionFactory.newArrayList();

        // Leaves the loop only on END_OF_DATA; an unknown layout code or running out of bytes
        // throws a RuntimeException wrapping a ParseException.
        while (true) {
            try {
                byte methodAndCompatibility = buffer.get();

                // The masks also drop the sign extension of the byte, e.g. 0xF4 gives layout code
                // 4 and compatibility 0xF0; compatibility keeps its high-nibble position and is
                // not shifted down.
                int savingMethodCode = methodAndCompatibility & 0x0F;
                SavingMethod method = SavingMethod.fromCode(savingMethodCode);
                int compatibilityCode = methodAndCompatibility & 0xF0;

                PowerSourceCompatibility psCompatibility = PowerSourceCompatibility.fromValue(compatibilityCode);

                if (method == SavingMethod.CONSTANT_Y16) {
                    constants.add(this.readConstantParameter(buffer, psCompatibility));
                } else if (method == SavingMethod.PARAMETER_X16_Y16 || method == SavingMethod.PARAMETER_X16_Y16_POTMAX16_POTMIN16) {
                    xyParameters.add(readXYParameter(buffer, psCompatibility));
                } else if (method == SavingMethod.END_OF_DATA){
                    //End of data.
                    break;
                } else {
                    throw new RuntimeException(new ParseException(String.format("Invalid saving method in curve data: %d.", savingMethodCode)));
                }
            } catch (BufferUnderflowException e) {
                //We are past the end of the data.
                throw new RuntimeException(new ParseException(String.format("Not enough data in curve data."), e));
            }
        }

        return new CurveParameterData(constants, xyParameters);
    }

    public void setCurveParameterData(CurveParameterData data) {
        throw new NotImplementedException("Curve parameter data value setting is not available");
    }

    @Override
    public void setObject(Object object) {
        this.setCurveParameterData((CurveParameterData)object);
    }

    @Override
    public Class<CurveParameterData> getValueClass() {
        return CurveParameterData.class;
    }

    private ByteBuffer getDataBuffer() {

        byte[] originalData = (byte[])this.byteDataHolder.getValue();

        // Example: a stored offset of 120 with baseOffset 100 starts reading at array index 20,
        // covering the rest of the array.
        int offset = (int)((Long)this.offsetHolder.getValue()).longValue() - this.baseOffset;

        int length = originalData.length - offset;

        // An offset equal to the array length passes and yields an empty buffer, which then fails
        // on the first get with the not-enough-data error.
        if (offset < 0 || offset > originalData.length) {
            throw new RuntimeException(new ParseException("Invalid curve data offset."));
        }

        return TargetByteBuffer.wrapRange(originalData, offset, length);
    }

    private CurveConstantParameter readConstantParameter(ByteBuffer buffer, PowerSourceCompatibility psCompatibility) {
        // Constant record: layout byte, this unused byte, id short, value short, six bytes in
        // total.
        buffer.get(); // Skip the byte between the saving method and the parameter id.

        short id = buffer.getShort();
        short value = buffer.getShort();

        logger.trace("Constant curve parameter: id={}, value={}, psCompatibility={}.", id, value, psCompatibility);

        return CurveConstantParameter.create(id, value, psCompatibility);
    }

    private CurveXYParameter readXYParameter(ByteBuffer buffer, PowerSourceCompatibility psCompatibility) {

        // XY record: layout byte, knob bitmask, id short, point count byte, that many x/y short
        // pairs, then one max/min short pair per set bitmask bit.
        byte knobEffects = buffer.get();

        short id = buffer.getShort();
        byte pointCount = buffer.get();

        Map<Short, Short> xyPoints = CollectionFactory.newHashMap();
        List<CurveKnobEffect> knobParameters = CollectionFactory.newArrayList();

        for (int i = 0; i < pointCount; i++) {
            short x = buffer.getShort();
            short y = buffer.getShort();
            logger.trace("XY point x={} y={}.", x, y);
            // A repeated x keeps the last y read, and HashMap iteration does not keep the order of
            // the points in the data.
            xyPoints.put(x, y);
        }

        // Bits are tested from the lowest upward, so a mask of 0x05 reads knob 0 and then knob 2,
        // four bytes each.
        for(int knobCode = 0; knobCode < 8; knobCode++) {
            if (((1 << knobCode) & knobEffects) != 0) {
                CurveKnobEffect effect = readKnobEffect(buffer, knobCode);
                knobParameters.add(effect);
            }
        }

        logger.trace("XY curve parameter: id={}, psCompatibility={}, point count={}, knob count={}.", id, psCompatibility, pointCount, knobParameters.size());

        return CurveXYParameter.create(id, xyPoints, knobParameters, psCompatibility);
    }

    private CurveKnobEffect readKnobEffect(ByteBuffer buffer, int knobCode) {
        // Max comes before min in the data.
        short max = buffer.getShort();
        short min = buffer.getShort();
        logger.trace("Knob effect id={}, min={}, max={}.", knobCode, min, max);
        return new CurveKnobEffect(knobCode, min, max);
    }

    /**
     * Codes are compared with a 4-bit nibble, so UNKNOWN can never match and is only the fallback;
     * any nibble not listed here becomes UNKNOWN and is rejected.
     */
    private enum SavingMethod {
        CONSTANT_Y16(2),
        PARAMETER_X16_Y16(4),
        PARAMETER_X16_Y16_POTMAX16_POTMIN16(7),
        END_OF_DATA(15),
        UNKNOWN(255);

        private static final SavingMethod[] methods = values();

        public static SavingMethod fromCode(int code) {
            for (SavingMethod method : methods) {
                if (method.matchesCode(code)) {
                    return method;
                }
            }
            return UNKNOWN;
        }

        private final int value;

        private SavingMethod(int value) {
            this.value = value;
        }

        public boolean matchesCode(int code) {
            return code == this.value;
        }

    }

}
