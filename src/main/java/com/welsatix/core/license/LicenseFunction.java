/*
 * Lists licensed functions, each numbered by its flag position in LicenseDataV1 at eight per
 * status byte, so FUNCTION_CV (18) is 8 × 2 + 2, bit 2 of Status3.
 */
package com.welsatix.core.license;

/**
 * Identifies individual licensed functionalities.
 */
public enum LicenseFunction {
    FUNCTION_MMA              (0),
    FUNCTION_MINILOG          (1),
    FUNCTION_WISEFUSION       (2),
    FUNCTION_WISEROOT         (3),
    FUNCTION_WISETHIN         (4),
    FUNCTION_WISEPENETRATION  (5),
    FUNCTION_WISEPULSE        (6),
    FUNCTION_MATCHPIN         (7),
    FUNCTION_WISEROOT_A       (8),
    FUNCTION_WISETHIN_A       (9),
    FUNCTION_WISEPENETRATION_A(10),
    FUNCTION_WISEFUSION_A     (11),
    FUNCTION_MATCHCURVE       (12),
    FUNCTION_DEMOMODE         (13),
    /**
     * Numbers 14 and 15 are skipped; they are the Spare15 and Spare16 bits.
     */
    FUNCTION_PIPEROOT         (16),
    FUNCTION_CC               (17),
    FUNCTION_CV               (18),
    FUNCTION_WISEPULSEMIG     (19);

    private final int value;

    LicenseFunction(int v) {
        this.value = v;
    }
}
