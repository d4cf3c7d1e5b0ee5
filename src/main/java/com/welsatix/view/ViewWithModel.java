/*
 * Destroyable view that is bound to a model through setModel.
 */
package com.welsatix.view;

import com.welsatix.core.Destroyable;

public interface ViewWithModel<TModel> extends Destroyable {

    void setModel(final TModel model);

}
