package com.welsatix.core.license;

import com.welsatix.core.weldingmachine.Family;

/**
 * A custom license check rule that can be applied when a license function
 * is dependent on device families.
 */
interface LicenseDeviceRule {
    
    /** A rule that always defers to the regular license check */
    LicenseDeviceRule checkAll = new LicenseDeviceRule() {
        // Ignores both families, so the regular license check always decides.
        @Override
        public LicenseDeviceRule.Rule evaluate(Family requiredFamily, Family targetFamily) {
            return Rule.CHECK;
        }
    };
    
    /** Denies when the required family is FastMig X, otherwise defers to the check */
    LicenseDeviceRule denyFastmigX = new LicenseDeviceRule() {
        @Override
        public LicenseDeviceRule.Rule evaluate(Family requiredFamily, Family targetFamily) {
            // Only requiredFamily is compared; targetFamily has no effect on this verdict.
            return requiredFamily == Family.FASTMIG_X ? Rule.DENIED : Rule.CHECK;
        }
    };

    /** Denies when the required family is neither FastMig X nor unknown, otherwise defers to the check */
    LicenseDeviceRule denyNonFastmig = new LicenseDeviceRule() {
        @Override
        public LicenseDeviceRule.Rule evaluate(Family requiredFamily, Family targetFamily) {
            // UNKNOWN is treated like FastMig X, so an unidentified required family is never
            // denied by this rule.
            return (requiredFamily == Family.FASTMIG_X || requiredFamily == Family.UNKNOWN)
                      ? Rule.CHECK : Rule.DENIED;
        }
    };
    
    /** Allows when the target family is FastMig Pulse, otherwise defers to the check */
    LicenseDeviceRule allowFastmigPulse = new LicenseDeviceRule() {
        @Override
        public LicenseDeviceRule.Rule evaluate(Family requiredFamily, Family targetFamily) {
            // Only targetFamily matters here; requiredFamily is ignored.
            return targetFamily == Family.FASTMIG_PULSE ? Rule.ALLOWED : Rule.CHECK;
        }
    };

    /**
     * Evaluates the rule's verdict for the given device families.
     * @return a rule that indicates an action to take, based on the evaluation
     */
    public Rule evaluate(Family requiredFamily, Family targetFamily);
    
    
    /** A verdict resulting from {@link LicenseDeviceRule#evaluate} */
    public static enum Rule {
        /** Grant the function */
        ALLOWED,
        /** Deny the function */
        DENIED,
        /** Defer to further checks */
        CHECK,
    }
}
