package app.core;

/**
 * Represents the result of a file validation operation.
 * <p>
 * Used to indicate whether a downloaded file is valid or the specific reason
 * for validation failure.
 */
public enum ValidationResult {
    /**
     * File validation succeeded - file is valid.
     */
    VALID,

    /**
     * File validation failed - file does not exist at the specified path.
     */
    INVALID_FILE_NO_EXIST,

    /**
     * File validation failed - expected MD5 hash is empty.
     */
    INVALID_FILE_MD5_EMPTY,

    /**
     * File validation failed - calculated MD5 does not match expected value.
     */
    INVALID_MD5_NOT_EQUALS
}
