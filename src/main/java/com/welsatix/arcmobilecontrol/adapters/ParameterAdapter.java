/*
 * Lists Parameter objects through AbstractHidingAdapter and builds each row with a visitor.
 * createView stores the parent and calls the parameter's accept. The matching visit method
 * inflates a numeric or option row, configures it and leaves it in a shared result field. The
 * layout depends on whether the parameter is enabled, and the editable flag given at construction
 * sets each row's visibility. Rows are never recycled; every call inflates a new view.
 */
package com.welsatix.arcmobilecontrol.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.parameters.AbstractParameterView;
import com.welsatix.arcmobilecontrol.views.parameters.NumericParameterView;
import com.welsatix.arcmobilecontrol.views.parameters.OptionParameterView;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.parameter.OptionParameter;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.parameter.ParameterVisitor;

import java.util.List;

public class ParameterAdapter extends AbstractHidingAdapter<Parameter> {

    private final ParameterViewProvider viewProvider;

    public ParameterAdapter(LayoutInflater inflater, List<Parameter> parameters, boolean editable) {
        super(parameters);
        viewProvider = new ParameterViewProvider(inflater, editable);
    }

    @Override
    public View getItemView(Parameter parameter, View convertView, ViewGroup parent) {
        return viewProvider.createView(parameter, parent);
    }

    private static class ParameterViewProvider implements ParameterVisitor {

        private final LayoutInflater inflater;
        private final boolean editable;
        private ViewGroup parent;
        private View result;

        public ParameterViewProvider(LayoutInflater inflater, boolean editable) {
            this.inflater = inflater;
            this.editable = editable;
        }

        /**
         * The parent and result fields are hand-off state, so calls must not overlap. result is
         * cleared first, so a parameter whose accept calls no visit method yields null; parent is
         * cleared afterwards, so no reference to it is held between calls.
         */
        public View createView(Parameter parameter, ViewGroup parent) {
            result = null;
            this.parent = parent;
            parameter.accept(this);
            this.parent = null;
            return result;
        }

        @Override
        public void visitNumeric(NumericParameter parameter) {
            // Enabled parameters get the spinner-row layout and disabled ones a separate layout;
            // either inflated root must be a NumericParameterView for the cast.
            int layoutResource = parameter.isEnabled()
                    ? R.layout.parameter_spinner_row_enabled
                    : R.layout.parameter_spinner_row_disabled;
            NumericParameterView view = (NumericParameterView)
                    inflater.inflate(layoutResource, parent, false);
            configureView(view);
            // A row's slider opens the slider overlay while it is dragged.
            view.enableSliderOverlay();
            view.setModel(parameter);
            result = view;
        }

        @Override
        public void visitOption(OptionParameter parameter) {
            int layoutResource = parameter.isEnabled()
                    ? R.layout.parameter_option_spinner_row
                    : R.layout.parameter_option_single_row;
            OptionParameterView view = (OptionParameterView)
                    inflater.inflate(layoutResource, parent, false);
            configureView(view);
            view.setEmphasized(true);
            view.setModel(parameter);
            result = view;
        }

        private void configureView(AbstractParameterView view) {
            view.setVisible(editable);
            view.setIndented(true);
        }
    }
}
