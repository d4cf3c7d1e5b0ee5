/*
 * A parameter file whose only supported layout is version 1; resetToDefaults selects that version
 * and then fills it with default values.
 */
package com.welsatix.core.panelsettings;

import com.welsatix.core.parameter.value.ParameterContainer;
import com.welsatix.core.parameter.value.ParameterFileBase;

import javax.inject.Inject;

public class PanelSettingsFile extends ParameterFileBase {

    @Inject
    public PanelSettingsFile() {
    }

    @Override
    protected ParameterContainer createContainer(int version) {
        ParameterContainer result;
        // Any version other than 1 yields a null container.
        if (version == 1)
            result = new PanelSettingsDataV1();
        else
            result = null;
        return result;
    }

    public void resetToDefaults() {
        selectVersion(1);
        PanelSettingsDefaults.applyDefaults(getValueAccess());
    }
}
