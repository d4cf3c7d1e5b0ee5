/*
 * Picks the container layout for a license file from its structure version; only version 1 is
 * mapped, to LicenseDataV1, and any other version gets null.
 */
package com.welsatix.core.license;

import com.welsatix.core.parameter.value.ParameterContainer;
import com.welsatix.core.parameter.value.ParameterFileBase;

/**
 * A license information parameter file.
 */
class LicenseFile extends ParameterFileBase {


    @Override
    protected ParameterContainer createContainer(int structVersion) {
        switch (structVersion) {
            case 1: return new LicenseDataV1();
        }
        return null;
    }

}
