/*
 * Holds one group's configuration: its name, whether it is enabled, and the list of parameter
 * names it contains, each fixed at construction.
 */
package com.welsatix.core.parameter;

import java.util.List;

class PojoParameterListConfigurationProvider$Group implements ParameterListConfigurationProvider.ParameterGroupConfiguration
{

    @Override
    public ParameterGroupName getGroupName()
    {
        return name;
    }

    @Override
    public boolean isEnabled()
    {
        // The enabled flag is whatever was passed as the editable constructor argument.
        return editable;
    }

    @Override
    public List<ParameterName> getParameterNames()
    {
        return parameterNames;
    }

    private final ParameterGroupName name;
    private final boolean editable;
    private final List<ParameterName> parameterNames;

    public PojoParameterListConfigurationProvider$Group(ParameterGroupName name, boolean editable, List<ParameterName> parameterNames)
    {
        this.name = name;
        this.editable = editable;
        // The list is stored as given, not copied, so later changes made through the caller's
        // reference show through getParameterNames.
        this.parameterNames = parameterNames;
    }
}
