/*
 * Immutable pair of a short file type and a short file index, equal to another instance exactly
 * when class, type and index all match.
 */
package com.welsatix.core.license;

class LicensedFile
{
	private final short fileIndex;
	private final short fileType;

	/**
	 * Takes the index first and the type second, the reverse of the order
	 * Parameter_LicensedFile_array reads and writes them.
	 */
	public LicensedFile(short fileIndex, short fileType)
	{
		this.fileIndex = fileIndex;
		this.fileType = fileType;
	}

	public short getFileIndex()
	{
		return this.fileIndex;
	}

	public short getFileType()
	{
		return this.fileType;
	}

	/**
	 * Example: type 2 and index 5 give (2 + 31) * 31 + 5 = 1028.
	 */
	@Override
	public int hashCode()
	{
		return (this.fileType + 31) * 31 + this.fileIndex;
	}

	@Override
	public boolean equals(Object obj)
	{

		if (this != obj)
		{

			if (obj == null)
			{
				return false;
			}
			else
			{

				if (this.getClass() != obj.getClass())
				{
					return false;
				}
				else
				{
					LicensedFile other = (LicensedFile) obj;

					if (this.fileType != other.fileType)
					{
						return false;
					}
					else
					{

						if (this.fileIndex != other.fileIndex)
						{
							return false;
						}
						else
						{
							return true;
						}

					}

				}

			}

		}
		else
		{
			return true;
		}

	}
}
