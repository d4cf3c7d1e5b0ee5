/*
 * Map key that pairs a parameter list type with a machine family and is used to look up group
 * configurations.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.weldingmachine.Family;

class PojoParameterListConfigurationProvider$ParameterListKey
{

    @Override
    public boolean equals(Object that)
    {
        if(this == that)
            return true;
        if(that == null || getClass() != that.getClass())
        {
            return false;
        } else
        {
            PojoParameterListConfigurationProvider$ParameterListKey otherKey = (PojoParameterListConfigurationProvider$ParameterListKey)that;
            // Both fields are compared with ==, so two keys are equal only when they hold the same
            // type and family instances.
            return family == otherKey.family && type == otherKey.type;
        }
    }

    @Override
    public int hashCode()
    {
        // Combines the two hashes as type times 31 plus family, so both fields must be non-null or
        // this throws NullPointerException.
        return type.hashCode() * 31 + family.hashCode();
    }

    private final ParameterListType type;

    private final Family family;

    public PojoParameterListConfigurationProvider$ParameterListKey(ParameterListType type, Family family)
    {
        this.type = type;
        this.family = family;
    }
}
