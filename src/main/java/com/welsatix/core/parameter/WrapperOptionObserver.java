/*
 * Relays every change of the wrapped parameter to the observers of the option wrapper.
 */
package com.welsatix.core.parameter;

class WrapperOptionObserver implements Parameter$Observer {
    final WrapperOptionParameter owner;

    WrapperOptionObserver(WrapperOptionParameter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.notifyObservers();
    }
}
