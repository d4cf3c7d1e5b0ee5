/*
 * Names three setup session parameters: mode, wirefeeder and user selection.
 */
package com.welsatix.arcmobilecontrol.session;

import com.welsatix.core.parameter.ParameterName;

public enum ParameterNameSetupSession implements ParameterName
{
    ModeSelection,

    WirefeederSelection,

    UserSelection;
}
