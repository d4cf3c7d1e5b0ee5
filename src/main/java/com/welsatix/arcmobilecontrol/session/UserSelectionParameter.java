/*
 * Exposes the choice of user as a selection parameter backed by the setup session. Unlike the
 * subsystem parameter, its ten options, USER_0 through USER_9, are fixed in the static
 * description, so the set does not depend on the session. Visibility follows isUserSelectable, and
 * reading or applying a selection converts between User values and Option keys.
 */
package com.welsatix.arcmobilecontrol.session;

import com.welsatix.core.parameter.Option;
import com.welsatix.core.parameter.ParameterDescription;
import com.welsatix.core.parameter.ParameterInformation;
import com.welsatix.core.symbol.SymbolUser;
import com.welsatix.core.weldingmachine.User;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.welsatix.core.parameter.ParameterDescription$Builder;

/**
 * Virtual user selection parameter that maps selection to session.
 */
@Singleton
public class UserSelectionParameter extends AbstractSelectionParameter
{
    /**
     * Built once when the class loads; toOption is called here from a static initializer, so it
     * must be a static method.
     */
    private static final ParameterInformation description = new ParameterDescription$Builder(ParameterNameSetupSession.UserSelection)
            .setSymbol(SymbolUser.USER)
            .setOptions(
                    toOption(User.USER_0),
                    toOption(User.USER_1),
                    toOption(User.USER_2),
                    toOption(User.USER_3),
                    toOption(User.USER_4),
                    toOption(User.USER_5),
                    toOption(User.USER_6),
                    toOption(User.USER_7),
                    toOption(User.USER_8),
                    toOption(User.USER_9))
            .build();

    @Inject
    public UserSelectionParameter(SetupSession setupSession)
    {
        super(setupSession, description);
    }

    @Override
    protected boolean isVisibleFor(SetupSession setupSession)
    {
        return setupSession.isUserSelectable();
    }

    @Override
    protected void applySelection(SetupSession setupSession, Option optionValue)
    {
        // The option's key is read back as a User and written straight to the session.
        setupSession.setUser(optionValue.getKeyAs(User.class));
    }

    @Override
    protected Option readSelection(SetupSession setupSession)
    {
        // Uses the same toOption that built the fixed list, so the session's current user maps
        // onto one of those ten options.
        return toOption(setupSession.getUser());
    }
}
