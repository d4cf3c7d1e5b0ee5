/*
 * Implements a singleton parameter that ties the session's welding Mode to two options, MIG and
 * MMA, shown as buttons. Selecting an option sets the session mode, and session changes select the
 * matching option. isVisibleFor is always false.
 */
package com.welsatix.arcmobilecontrol.session;

import com.welsatix.core.parameter.Option;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.parameter.ParameterDescription;
import com.welsatix.core.parameter.ParameterInformation;
import com.welsatix.core.weldingmachine.Mode;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.welsatix.core.parameter.ParameterDescription$Builder;
import com.welsatix.core.parameter.Parameter$OptionStyle;

@Singleton
public class ModeSelectionParameter extends AbstractSelectionParameter {
    /**
     * Options are keyed by the Mode constant and labelled with its name(). These are built by the
     * same helper readSelection uses, so the contains check in syncSelection can match them.
     */
    private static final ParameterInformation DESCRIPTION =
            new ParameterDescription$Builder(ParameterNameSetupSession.ModeSelection)
                    .setOptions(toOption(Mode.MIG),
                                toOption(Mode.MMA))
                    .build();

    @Inject
    public ModeSelectionParameter(SetupSession setupSession) {
        super(setupSession, DESCRIPTION);
    }

    @Override
    protected void applySelection(SetupSession setupSession, Option option) {
        // getKeyAs turns the option key back into the Mode it was created from.
        setupSession.setMode(option.getKeyAs(Mode.class));
    }

    @Override
    protected Option readSelection(SetupSession setupSession) {
        return toOption(setupSession.getMode());
    }

    @Override
    public Parameter$OptionStyle getOptionStyle() {
        return Parameter$OptionStyle.BUTTONS;
    }

    @Override
    protected boolean isVisibleFor(SetupSession setupSession) {
        // Returning false for every session means the visibility filter's condition is never met.
        return false;
    }

    /**
     * This overload is chosen over the inherited toOption(Object) for Mode arguments and labels
     * with name() instead of toString().
     */
    private static Option toOption(Mode mode) {
        return Option.createOption(mode, mode.name());
    }
}
