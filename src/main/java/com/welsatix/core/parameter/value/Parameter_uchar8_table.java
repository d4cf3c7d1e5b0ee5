/*
 * Holds a rows-by-columns byte table, read and written row by row.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.ParseException;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;

public class Parameter_uchar8_table extends Parameter_base<byte[][]> {

    private final int columns;
    private final int rows;

    public Parameter_uchar8_table(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    protected void parseValue(ByteBuffer buffer) throws ParseException {
        // The reflective newInstance builds a rows by columns array, the same as new
        // byte[rows][columns].
        value = (byte[][]) Array.newInstance(byte.class, new int[] { rows, columns });

        // Row-major order: with 2 rows and 3 columns, the bytes fill value[0][0..2] and then
        // value[1][0..2], taking 6 bytes.
        for (int j = 0; j < rows; j++) {
            for (int i = 0; i < columns; i++) {
                if (buffer.remaining() > 0) {
                    value[j][i] = buffer.get();
                } else {
                    throw new ParseException("Insufficient data for parsing uchar8 table");
                }
            }
        }
    }

    @Override
    protected void writeValue(ByteBuffer buffer) {
        for (byte[] row : value) {
            // Every row is written using the first row's length, which is the column count that
            // setValue checks.
            for (int i = 0; i < this.value[0].length; i++) {
                buffer.put(row[i]);
            }
        }
    }

    @Override
    public void setValue(byte[][] value) {

        int valueRows = value.length;
        int valueColumns = 0;
        if (value.length > 0) {
            // Only the first row's length is compared. An empty table counts as 0 columns and
            // matches only when rows is 0 and columns is 0.
            valueColumns = value[0].length;
        }

        if (valueRows != rows || valueColumns != columns) {
            throw new IllegalArgumentException("Incorrect dimensions " + valueColumns + ", "
                    + valueRows + " for table, " + columns + ", " + rows + " expected");
        }
        super.setValue(value);
    }

    @Override
    public Class<byte[][]> getValueClass() {
        return byte[][].class;
    }
}
