package com.welsatix.core.kebus;

/**
 * Enumeration of the command descriptions for the KeBus system messages, file
 * messages and parameter messages.
 * 
 */
public enum KeBusCommand {

	UNKNOWN(0x00),

	SYSTEM_CONFIG(0x02),
	SYSTEM_CLOCK(0x03),
	SYSTEM_SENDINFO(0x04),
	SYSTEM_INFO_DATA(0x0A),
	SYSTEM_INFO_ACK(0x0B),
	SYSTEM_PING(0x10),
	SYSTEM_PONG(0x11),
	LICENSE_DATA(0x12),
	LICENSE_ACK(0x13),

	PARAMETER_REQ(0x20),
	PARAMETER_FASTDATA(0x21),
	PARAMETER_INTERVALDATA(0x22),
	PARAMETER_ACK(0x23),

	FILE_CANCEL(0x40),
	/**
	 * Shares 0x40 with FILE_CANCEL. fromValue(0x40) returns FILE_CANCEL because it is declared
	 * first, so this constant serves only as the lower bound for isFileCommand.
	 */
	FILE_FIRST_COMMAND(0x40),
	FILE_CANCEL_ACK(0x41),
	FILE_CREATE(0x42),
	FILE_CREATE_ACK(0x43),
	FILE_OPEN(0x44),
	FILE_OPEN_ACK(0x45),
	FILE_CLOSE(0x46),
	FILE_CLOSE_ACK(0x47),
	FILE_READ(0x48),
	FILE_READ_DATA(0x49),
	FILE_READ_ACK(0x4A),
	FILE_READ_DATA_ACK(0x4B),
	FILE_WRITE(0x4C),
	FILE_WRITE_DATA(0x4D),
	FILE_WRITE_ACK(0x4E),
	FILE_WRITE_DATA_ACK(0x4F),
	FILE_DELETE(0x50),
	FILE_DELETE_ACK(0x51),
	FILE_SEEK(0x52),
	FILE_SEEK_ACK(0x53),
	FILE_TRUNCATE(0x54),
	FILE_TRUNCATE_ACK(0x55),
	FILE_FIND(0x56),
	FILE_FIND_ACK(0x57),
	FILE_LIST(0x58),
	FILE_LIST_ACK(0x59),
	FILE_LIST_DATA(0x5A),
	FILE_STATE(0x5B),
	FILE_STATE_ACK(0x5C),
	FILE_STATE_DATA(0x5D),
	FILE_DATAREAD(0x5E),
	FILE_DATAREAD_ACK(0x5F),
	FILE_DATAWRITE(0x60),
	FILE_DATAWRITE_ACK(0x61),
	FILE_GETATTR(0x62),
	FILE_GETATTR_ACK(0x63),
	FILE_SETATTR(0x64),
	FILE_SETATTR_ACK(0x65),
	/**
	 * Shares 0x65 with FILE_SETATTR_ACK and is the inclusive upper bound for isFileCommand.
	 * fromValue(0x65) returns FILE_SETATTR_ACK.
	 */
	FILE_LAST_COMMAND(0x65);

	private final int value;

	/**
	 * Cached once so that fromValue does not clone the values() array on every call.
	 */
	static final KeBusCommand[] commands = KeBusCommand.values();

	KeBusCommand(int value) {
		this.value = value;
	}

	/**
	 * All values are at most 0x65, so the cast never changes the number.
	 */
	public byte toByte() {
		return (byte) value;
	}

	/**
	 * Converts a command value to the corresponding {@link KeBusCommand}. If
	 * the value is unknown, the return value is {@link KeBusCommand#UNKNOWN}.
	 * 
	 * @param value
	 *            command value to map
	 * @return Matching command or {@link KeBusCommand#UNKNOWN} if value is
	 *         unknown.
	 */
	public static KeBusCommand fromValue(int value) {
		// Searches in declaration order, so the first constant with a shared value wins.
		for (KeBusCommand command : commands) {
			if (command.matchesValue(value)) {
				return command;
			}
		}
		return UNKNOWN;
	}

	/**
	 * Returns true if {@code value} matches this command.
	 */
	public boolean matchesValue(int value) {
		return value == this.value;
	}

	/**
	 * Returns true if this command is a {@code FileCommand}.
	 * 
	 * @return whether this command is a file command
	 */
	public boolean isFileCommand() {
		// Range check over 0x40..0x65 inclusive. For example, 0x4C (FILE_WRITE) is a file command
		// and 0x23 (PARAMETER_ACK) is not.
		return value >= FILE_FIRST_COMMAND.value && value <= FILE_LAST_COMMAND.value;
	}
}
