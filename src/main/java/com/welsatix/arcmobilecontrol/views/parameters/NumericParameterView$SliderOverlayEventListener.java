/*
 * Resets the view's overlay state when the slider overlay reports that it has closed.
 */
package com.welsatix.arcmobilecontrol.views.parameters;

import com.welsatix.arcmobilecontrol.fragments.SliderOverlayFragment;

class NumericParameterView$SliderOverlayEventListener implements SliderOverlayFragment.OverlayEventListener {

	final NumericParameterView view;

	NumericParameterView$SliderOverlayEventListener(NumericParameterView view) {
		this.view = view;
	}

    @Override
    public void onOverlayClosed() {
        // Clearing the reference and the flag sends updateExpansionFromModel back to the
        // superclass path. The slider's final value becomes the starting value for the next
        // overlay.
        this.view.overlayFragment = null;
        this.view.overlayShown = false;
        this.view.lastValue = this.view.slider.getValue();
        this.view.updateExpansionFromModel();
    }
}
