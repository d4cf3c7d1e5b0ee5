/*
 * Relays every change of the wrapped numeric parameter to the observers of the wrapper.
 */
package com.welsatix.core.parameter;

class WrapperNumericObserver implements Parameter$Observer {
    final WrapperNumericParameter owner;

    WrapperNumericObserver(WrapperNumericParameter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.notifyObservers();
    }
}
