/*
 * Binds an OptionParameter to the shared parameter view base without adding behaviour of its own.
 */
package com.welsatix.arcmobilecontrol.views.parameters;

import android.content.Context;
import android.util.AttributeSet;

import com.welsatix.core.parameter.OptionParameter;

public class OptionParameterView extends AbstractParameterView<OptionParameter> {

	public OptionParameterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
