/*
 * Holds a list of parameter groups with two display flags and an optional observer. notifyObserver
 * does nothing until an observer is set. Equality and hashing depend on the group list alone.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.core.parameter.ParameterGroup;

import java.util.List;

public class ParameterGroupContainer {

    private final List<ParameterGroup> groups;
    private final boolean collapsible;
    private final boolean expanded;

    /**
     * Only one observer is held; setObserver replaces any earlier one.
     */
    private ParameterGroupContainer$Observer observer;

    public ParameterGroupContainer(List<ParameterGroup> groups, boolean collapsible, boolean expanded) {
        this.groups = groups;
        this.collapsible = collapsible;
        this.expanded = expanded;
    }

    public void setObserver(ParameterGroupContainer$Observer observer) {
        this.observer = observer;
    }

    public List<ParameterGroup> getGroups() {
        return groups;
    }

    public boolean isCollapsible() {
        return collapsible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void notifyObserver() {
        if (observer != null) {
            observer.onChanged();
        }
    }

    @Override
    public int hashCode() {
        // Example: null groups give 31 * 1 + 0 = 31; otherwise the result is 31 +
        // groups.hashCode(), wrapping on int overflow.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((groups == null) ? 0 : groups.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Two containers with equal group lists are equal even if their flags or observers differ,
        // which keeps equals consistent with hashCode.
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof ParameterGroupContainer)) return false;
        ParameterGroupContainer other = (ParameterGroupContainer) obj;
        if (groups == null) {
            if (other.groups != null) return false;
        } else if (!groups.equals(other.groups)) return false;
        return true;
    }

}
