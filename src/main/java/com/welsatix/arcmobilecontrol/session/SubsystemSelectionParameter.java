/*
 * Exposes the choice of wire feeder subsystem as a selection parameter backed by the setup
 * session. The options are rebuilt from the session's available subsystems on every getOptions
 * call rather than being fixed in the description. Visibility follows whether the session lets the
 * subsystem be chosen, and reading or applying a selection converts between KeBusSubsystem values
 * and Option keys.
 */
package com.welsatix.arcmobilecontrol.session;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.Option;
import com.welsatix.core.parameter.ParameterDescription;
import com.welsatix.core.parameter.ParameterInformation;
import com.welsatix.core.symbol.SymbolGeneral;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.welsatix.core.parameter.ParameterDescription$Builder;

/**
 * Virtual wirefeeder subsystem selection parameter that maps selection to session.
 */
@Singleton
public class SubsystemSelectionParameter extends AbstractSelectionParameter
{
    /**
     * Holds only the parameter name and the wire symbol, with no fixed options, because getOptions
     * supplies them.
     */
    private static final ParameterInformation description = new ParameterDescription$Builder(ParameterNameSetupSession.WirefeederSelection)
            .setSymbol(SymbolGeneral.WIRE)
            .build();

    @Inject
    public SubsystemSelectionParameter(SetupSession setupSession)
    {
        super(setupSession, description);
    }

    @Override
    public List<Option> getOptions()
    {
        // A new list is built on each call, so subsystems that appear in or vanish from the
        // session show up on the next call; an empty session list gives an empty option list.
        List<Option> options = CollectionFactory.newArrayList();

        for (KeBusSubsystem subsystem : getSetupSession().getAvailableSubsystems())
        {
            options.add(toOption(subsystem));
        }

        return options;
    }

    @Override
    protected boolean isVisibleFor(SetupSession setupSession)
    {
        return setupSession.isSubsystemSelectable();
    }

    @Override
    protected void applySelection(SetupSession setupSession, Option optionValue)
    {
        // The option's key is read back as a KeBusSubsystem and written straight to the session.
        setupSession.setSubsystem(optionValue.getKeyAs(KeBusSubsystem.class));
    }

    @Override
    protected Option readSelection(SetupSession setupSession)
    {
        return toOption(setupSession.getSubsystem());
    }
}
