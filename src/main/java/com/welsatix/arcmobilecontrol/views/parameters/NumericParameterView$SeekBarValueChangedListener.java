/*
 * Passes slider events into the view's NumericParameter model and into an open overlay. Value and
 * bound changes are written to the model under the view's update lock. Drag start and drag end
 * pause and restart the overlay's timer.
 */
package com.welsatix.arcmobilecontrol.views.parameters;

import com.welsatix.arcmobilecontrol.views.Slider;

import java.math.BigDecimal;

class NumericParameterView$SeekBarValueChangedListener implements Slider.SliderEventListener {

	final NumericParameterView view;
	
	NumericParameterView$SeekBarValueChangedListener(NumericParameterView view) {
		this.view = view;
	}
	
	@Override
	public void onValueChanged(BigDecimal value) {
        // The value is compared before writing, so a value the model already holds is not set
        // again. The lock keeps this check and the write together against other code that takes
        // the same lock.
        synchronized (view.getUpdateLock()) {
            if (!value.equals(this.view.model.getMinimum())) {
                this.view.model.setMinimum(value);
            }
        }
	}

	@Override
	public void onMinChanged(BigDecimal min) {
		synchronized (view.getUpdateLock()) {
            // Nothing is written when getMaximumMinimum() is null. Otherwise the new min goes
            // through setMaximum only if it differs from that value.
            if (this.view.model.getMaximumMinimum() != null && !min.equals(this.view.model.getMaximumMinimum())) {
               this.view.model.setMaximum(min);
            }
		}
	}

	@Override
	public void onMaxChanged(BigDecimal max) {
		synchronized (view.getUpdateLock()) {
            if (this.view.model.getThirdMinimum() != null && !max.equals(this.view.model.getThirdMinimum())) {
                this.view.model.setThirdLimit(max);
            }
		}
	}

    @Override
    public void onDragStarted() {
        // With no overlay open there is nothing to pause; onDragEnded checks for null the same
        // way.
        if (this.view.overlayFragment != null) {
            this.view.overlayFragment.cancelTimer();
        }
    }

    @Override
    public void onDragEnded() {
        if (this.view.overlayFragment != null) {
            this.view.overlayFragment.startTimer();
        }
    }
	
}
