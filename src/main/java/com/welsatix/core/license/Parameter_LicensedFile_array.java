/*
 * Serializes LicensedFile arrays as four-byte records, a short type followed by a short index. A
 * positive length fixes the element count; 0 leaves it open.
 */
package com.welsatix.core.license;

import com.welsatix.core.parameter.value.Parameter_base;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

class Parameter_LicensedFile_array extends Parameter_base<LicensedFile[]>
{
	private final int length;
	
	public Parameter_LicensedFile_array(int length)
	{
		this.length = length;
	}

	@Override
	protected void parseValue(ByteBuffer buffer)
	{
		List<LicensedFile> list = new ArrayList<LicensedFile>();
		// With length 3, exactly three records (12 bytes) are read whatever remains; with length
		// 0, records are read until the buffer is empty, and getShort throws
		// BufferUnderflowException if the remainder is not a multiple of four bytes.
		while ((list.size() < length) || ((length == 0) && (buffer.remaining() > 0)))
		{
			list.add(readFile(buffer));
		}

		this.value = list.toArray(new LicensedFile[0]);
	}

	@Override
	protected void writeValue(ByteBuffer buffer)
	{
		for (LicensedFile lf : this.value)
		{
			writeFile(lf, buffer);
		}
	}

	@Override
	public void setValue(LicensedFile[] value)
	{
		// A length of 0 accepts arrays of any size; otherwise sizes must match exactly, so length
		// 4 rejects a 3-element array.
		if ((value.length != this.length) && (this.length > 0))
		{
			throw new IllegalArgumentException("Array length " + value.length + " illegal for parameter, " + this.length
					+ " expected");
		}
		else
		{
			super.setValue(value);
		}
	}

	@Override
	public Class<LicensedFile[]> getValueClass()
	{
		return LicensedFile[].class;
	}

	private LicensedFile readFile(ByteBuffer buffer)
	{
		short fileType = buffer.getShort();
		short fileIndex = buffer.getShort();
		
		return new LicensedFile(fileIndex, fileType);
	}

	private void writeFile(LicensedFile file, ByteBuffer buffer)
	{
		buffer.putShort(file.getFileType());
		buffer.putShort(file.getFileIndex());
	}
}
