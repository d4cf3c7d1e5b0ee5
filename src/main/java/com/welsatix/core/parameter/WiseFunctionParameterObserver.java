/*
 * Forwards a change in either Wise flag parameter to its owner. The order is fixed: first
 * re-derive the selection, then recompute visibility, then notify observers, so observers see the
 * updated state.
 */
package com.welsatix.core.parameter;

class WiseFunctionParameterObserver implements Parameter$Observer {
    final WiseFunctionParameter owner;

    WiseFunctionParameterObserver(WiseFunctionParameter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.refreshFromParameters();
        owner.visibilityFilter.update();
        owner.notifyObservers();
    }
}
