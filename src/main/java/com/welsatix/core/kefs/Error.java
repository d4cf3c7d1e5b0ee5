package com.welsatix.core.kefs;

/**
 * Result codes of the KeFS protocol; every value fits in one signed byte.
 */
public enum Error {
    NO_ERROR(0), // Operation successful
    RETRY(1), // Operation failed, re-try might help
    TIMEOUT(2), // Operation timed out
    BAD_ARGUMENT(3), // Bad argument in operation
    BAD_STATE(4), // Bad state, operation cannot be done in this state of the system
    NO_FREE_HANDLES(5), // Operation could not be done because there are no free handles to use
    NO_FREE_BUFFER(6), // Operation could not be done because there are no free buffers to use
    BAD_HANDLE(7), // Bad handle used as argument for operation
    BAD_MODE(8), // Operation was in bad mode (like creating file in read only mode, or reading file in write only mode)
    BAD_CHECKSUM(9), // File operation checksum is bad
    FILE_EXISTS(10), // File already exists
    NO_SUCH_FILE(11), // File does not exist
    FILE_CORRUPTED(12), // File contains bad file system data
    FILE_RESERVED(13), // File is already in use by someone else
    FILE_PROTECTED(14), // File (or flash block) is write protected
    MEMORY_FULL(15), // Not enough memory space left to perform operation
    FILE_FULL(16), // Operation could not be done because specified file is full
    NO_MORE_DATA(17), // There was no more data left to read from file
    NO_DEVICE(18), // No FS device instance available
    DEVICE_CORRUPTED(19), // FS device storage contains corrupted file
    BUFFER_OVERFLOW(20), // Protocol data buffer overflow
    SHUTTING_DOWN(21), // KeFS was shut down while operation was active
    CANCELLED(22), // KeFS file operation was cancelled
    HARDWARE(23), // Hardware error in file system
    OPERATINGSYSTEM(24), // Operating system error
    IGNORE(124),
    NOT_IMPLEMENTED(125), // This function is not implemented
    NOT_SUPPORTED(126), // This function is not supported in this configuration of the system
    UNKNOWN(127);

    /**
     * Cached because values() returns a fresh array copy on every call.
     */
    static final Error[] errors = values();

    private final int value;

    private Error(int value) {
        this.value = value;
    }

    /**
     * All values lie in 0..127, so the cast never changes the number.
     */
    public byte getByteValue(){
        return (byte) value;
    }

    /**
     * Codes not listed here, such as 25..123 or negatives, map to UNKNOWN instead of throwing.
     */
    public static Error fromValue(int value) {
        for (Error error : errors) {
            if (error.matchesValue(value)) {
                return error;
            }
        }

        return UNKNOWN;
    }

    /**
     * Compares the raw code only, so any int is accepted.
     */
    public boolean matchesValue(int checkValue) {
        return checkValue == value;
    }
}
