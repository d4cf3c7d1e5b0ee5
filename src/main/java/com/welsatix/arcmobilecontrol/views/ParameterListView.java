package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.welsatix.arcmobilecontrol.adapters.ParameterAdapter;
import com.welsatix.arcmobilecontrol.models.ParameterGroupContainer;
import com.welsatix.arcmobilecontrol.views.parameters.AbstractParameterView;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.parameter.ParameterGroup;
import com.welsatix.view.TreeNodeView;

import java.util.List;

/**
 * Vertical list of parameter rows built by a ParameterAdapter. It does not scroll, so it can sit
 * inside a parameter view or a tree row. As a tree node view it lists the parameters of all groups
 * of a ParameterGroupContainer, in group order.
 */
public class ParameterListView extends LinearLayout implements TreeNodeView<ParameterGroupContainer> {

    /**
     * Passed to ParameterAdapter as its editable flag, which decides whether the rows show their
     * symbols.
     */
    private boolean showNames = true;

    public ParameterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Takes effect for rows added by a later setModel.
     */
    public void setShowNames(boolean showNames) {
        this.showNames = showNames;
    }

    /**
     * Rows are added once per call, in list order; each row view gets its parameter as model.
     */
    public void setModel(List<Parameter> parameters) {
        ParameterAdapter adapter = new ParameterAdapter(LayoutInflater.from(getContext()), parameters, showNames);

        for (int i = 0; i < adapter.getCount(); i++)
            addView(adapter.getView(i, null, this));
    }

    @Override
    public void setModel(ParameterGroupContainer model) {
        List<Parameter> parameters = CollectionFactory.newArrayList();

        for (ParameterGroup group : model.getGroups())
            parameters.addAll(group.getParameters());

        setModel(parameters);
    }

    /**
     * Detaches every row from its parameter. The rows stay in place.
     */
    @Override
    public void destroy() {
        for (int i = 0; i < getChildCount(); i++)
            ((AbstractParameterView<?>) getChildAt(i)).destroy();
    }

    @Override
    public void refresh() {
        for (int i = 0; i < getChildCount(); i++)
            ((AbstractParameterView<?>) getChildAt(i)).refresh();
    }

    @Override
    public void expand() {
        // Not supported
    }

    @Override
    public void collapse() {
        // Not supported
    }

    @Override
    public void toggle() {
        // Not supported
    }
}
