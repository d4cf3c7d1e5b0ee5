/*
 * Header for an expandable list of parameter groups; its label is always one fixed string
 * resource.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;

import com.welsatix.arcmobilecontrol.models.ParameterGroupContainer;

public class WeldingProgramHeaderView extends ExpandListHeaderView<ParameterGroupContainer> {

    public WeldingProgramHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The model is ignored; only the fixed label text is set.
     */
    @Override
    public void setModel(ParameterGroupContainer model) {
        setLabelText(2131296358);
    }
}
