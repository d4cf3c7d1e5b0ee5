/*
 * Opens a SliderOverlayFragment placed over the parameter view. It reads the view's screen
 * position, raises it by an offset taken from two dimension resources, and passes along the model,
 * the visibility flag and the last value. The fragment is then added through the host's fragment
 * manager. When the enter animation finishes, the view is marked as showing the overlay.
 */
package com.welsatix.arcmobilecontrol.views.parameters;

import com.welsatix.arcmobilecontrol.fragments.SliderOverlayFragment;
import com.welsatix.arcmobilecontrol.views.FragmentHost;

class NumericParameterView$SliderOverlayLauncher implements NumericParameterView$OverlayLauncher {

    final NumericParameterView view;

    private final FragmentHost host;

    public NumericParameterView$SliderOverlayLauncher(NumericParameterView view, FragmentHost host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public void launch() {

        // Compute relative position/offset of overlay

        int[] position = { 0 , 0 };
        this.view.getLocationOnScreen(position);

        float originalHeight = this.view.getResources().getDimension(2131099806);
        float highlightedHeight = this.view.getResources().getDimension(2131099805);
        // The height difference is scaled by 1.15 and truncated, so dimensions of 40 and 30 give
        // (int)(10 * 1.15) = 11 pixels, which are subtracted from the y position below.
        int offset = (int)((highlightedHeight - originalHeight) * 1.15f);

        // Construct overlay fragment

        this.view.overlayFragment = SliderOverlayFragment.newInstance(
                new NumericParameterView$SliderOverlayEventListener(this.view),
                this.view.model,
                this.view.visible,
                this.view.lastValue,
                this.view.getWidth(),
                position[0],
                position[1] - offset);

        this.view.overlayFragment.setAnimationListener(new SliderOverlayAnimationListener());

        // Launch fragment

        host.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(2130968579, 2130968580)
                .add(host.getContainerId(), this.view.overlayFragment)
                .commit();
    }

    /**
     * Because overlayShown is set before updateExpansionFromModel runs, that call hides the view's
     * expansion.
     */
    class SliderOverlayAnimationListener implements SliderOverlayFragment.AnimationListener {

        @Override
        public void onFinished() {

            view.overlayShown = true;
            view.updateExpansionFromModel();

        }
    }
}
