/*
 * Forwards change notifications from a ParameterSet to its KeFSMemoryChannelHolder: onChanged logs
 * and submits the holder's reloadTask to the holder's executor, while onReset does nothing.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.parameterset.ParameterSet;

final class ParameterSetObserver implements ParameterSet.Observer {
	
	final KeFSMemoryChannelHolder holder;
	
	ParameterSetObserver(KeFSMemoryChannelHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onReset() {
	}
	@Override
	public void onChanged() {
		KeFSMemoryChannelHolder.LOG.info("Memory channel changed in welding machine, reloading.");
		holder.executor.execute(holder.reloadTask);
	}
}
