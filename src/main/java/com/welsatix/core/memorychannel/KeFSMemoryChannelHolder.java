package com.welsatix.core.memorychannel;

import com.welsatix.core.AbstractLazyLoadHolder;
import com.welsatix.core.curve.CurveException;
import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.curve.WeldingCurveProvider;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lazily loads one memory channel and tracks whether it has a pending save or a pending delete.
 * Saving and deleting happen in hasChanges.
 */
class KeFSMemoryChannelHolder extends AbstractLazyLoadHolder<MemoryChannel> implements MemoryChannelHolder {
	
	static final Logger LOG = LoggerFactory.getLogger(KeFSMemoryChannelHolder.class);
	
	/**
	 * Guards the pending marks and every operation on the loaded channel.
	 */
	private final Object lock2 = new Object();
	private boolean pendingSave = false;
	/**
	 * Volatile because loadChannel reads it without holding lock2.
	 */
	private volatile boolean pendingDelete = false;
	final Executor executor;
	private final KeFSMemoryChannelLoader loader;
	private final WeldingCurveProvider curveProvider;
	private final DatabaseDeviceInfo databaseDeviceInfo;
	private final ChannelId channelId;
	
    /**
     * Runs on the executor, so a change reported by the machine is reloaded off the observer's
     * thread.
     */
    final Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
        	reloadChannel();
        }
    };
    
	public KeBusSubsystem getBusSubsystem() {
    	return databaseDeviceInfo.getSubsystem();
    }
	
	@Override
    protected MemoryChannel load()
    {
        return loadChannel();
    }
	
	public KeFSMemoryChannelHolder(
			Executor executor,
            KeFSMemoryChannelLoader loader,
            WeldingCurveProvider curveProvider,
            DatabaseDeviceInfo databaseDeviceInfo,
            ChannelId channelId)
    {
        this.executor = executor;
        this.loader = loader;
        this.curveProvider = curveProvider;
        this.databaseDeviceInfo = databaseDeviceInfo;
        this.channelId = channelId;
    }
	
	@Override
	public ChannelId getChannelId() {
		return channelId;
	}
	
	/**
	 * Returns null if the channel can neither be loaded nor created; callers of get() must allow
	 * for that.
	 */
	protected MemoryChannel loadChannel() {
		ChannelId channelId = getChannelId();
		LOG.debug("Start to load {}.", channelId);
        MemoryChannel ch = null;
        try {
        	// A channel marked for deletion is never read back from its file. It is rebuilt from
        	// the default curve instead.
        	if (!isMarkedForDeletion() && loader.channelFileExists(databaseDeviceInfo, channelId))
        	{
                ch = loader.loadChannel(databaseDeviceInfo, channelId);
                LOG.debug("{} loaded.", channelId);
        	}
        	else
        	{
        		// No usable file, so create channel data using default curve.
        		LOG.debug("{} does not exist, create default channel.", channelId);
        		try {
					ch = loader.createChannel(
							databaseDeviceInfo,
							channelId,
							getDefaultCurve());
				} catch (CurveException e) {
					LOG.warn("Failed to get default curve for new memory channel.", e);
					ch = null;
				} catch (MemoryChannelOperationException e) {
					LOG.warn("Failed to create new memory channel.", e);
					ch = null;
				}
        	}
        	
        	// Only a non-null channel gets an observer, so later changes made in the machine
        	// trigger a reload.
        	if (ch != null) {
				ch.addObserver(new ParameterSetObserver(this));
			}
		} catch (MemoryChannelOperationException e) {
			LOG.warn("Failed to load memory channel.", e);
		}
        return ch;
    }
	
	/**
	 * Moves any unsaved changes in the channel into the save mark before answering, without
	 * writing anything.
	 */
	@Override
	public boolean isModified() {
		synchronized (lock2) {
			if (isLoaded()) {
				saveIfModified();
			}
			return isMarkedForSave() || isMarkedForDeletion();
		}
	}
	
	/**
	 * Returns true only if a save or delete actually succeeded. Marks are cleared only on success,
	 * so a failed operation is retried on the next call.
	 */
	@Override
	public boolean hasChanges() {
		boolean isChangesSaved = false;
		synchronized (lock2) {
			if (isLoaded()) {
				saveIfModified();
				// Saving needs a loaded channel, but a pending delete is carried out whether or
				// not it is loaded.
				if (isMarkedForSave() && saveChannel()) {
					clearMarks();
					isChangesSaved = true;
				}
			}
			if (isMarkedForDeletion() && deleteChannel()) {
				clearMarks();
				isChangesSaved = true;
			}
		}
		return isChangesSaved;
	}
	
	/**
	 * Marks the channel for deletion and resets its loaded data to the default curve. Returns
	 * false only if that reset failed.
	 */
	@Override
	public boolean isCleared() {
		boolean result;
		synchronized (lock2) {
			markForDeletion();
			result = clearChannelData();
		}
		return result;
	}
	
	@Override
	public byte[] getData() {
		// Checked outside the lock; calling this before loading throws IllegalStateException.
		if (!isLoaded()) {
			throw new IllegalStateException("Not loaded");
		}
		synchronized (lock2) {
			saveIfModified();
			return ((MemoryChannel) get()).getData();
		}
	}
	
	@Override
	public void setData(byte[] data) {
		if (!isLoaded()) {
			throw new IllegalStateException("Not loaded");
		}
		synchronized (lock2) {
			try {
				loader.applyData((MemoryChannel) get(), false, data);
				// The save mark is set only after applyData succeeds; a failure is rethrown
				// unchecked.
				markForSave();
			} catch (MemoryChannelOperationException e) {
				throw new RuntimeException("Failed to set channel data.", e);
			}
		}
	}
	
	private void saveIfModified() {
		// Takes the parameters' local changes into the channel data, as the system config holder
		// does; the channel's isModified is its empty flag.
		if (((MemoryChannel) get()).updateFromFile()) {
			markForSave();
		}
	}
	
	/**
	 * Clears both marks first, so a pending local save or delete is dropped in favour of the
	 * machine's data.
	 */
	final void reloadChannel() {
		synchronized (lock2) {
        	clearMarks();
        	if (isLoaded()) {
        		LOG.debug("Start to reload memory channel.");
        		try {        		
        			loader.reloadChannel(
        					databaseDeviceInfo,
        					getChannelId(),
        					(MemoryChannel) get(),
        					getDefaultCurve());
        			LOG.debug("Memory channel reloaded.");
        		} catch (MemoryChannelOperationException e) {
        			LOG.warn("Failed to reload memory channel.", e);
				} catch (CurveException e) {
					LOG.warn("Failed to get default curve for reloading memory channel.", e);
				}
        	}
        }
	}
	
	private boolean saveChannel() {
		ChannelId channelId = getChannelId();
		try {
			LOG.debug("Start to save {}.", channelId);
			loader.saveChannel(databaseDeviceInfo, channelId, (MemoryChannel) get());
			LOG.debug("Memory channel saved.");
			return true;
		} catch (MemoryChannelOperationException e) {
			LOG.warn("Failed to save memory channel.", e);
			return false;
		}
	}
	
	private boolean clearChannelData() {
		boolean isSuccessful = true;
		ChannelId channelId = getChannelId();
		if(isLoaded()) {
			try {
				LOG.debug("Clearing {}", channelId);
				loader.resetChannel(
						databaseDeviceInfo, 
						channelId,
		        		(MemoryChannel) get(),
						getDefaultCurve());
				LOG.debug("Memory channel cleared.");
			} catch (MemoryChannelOperationException e) {
				LOG.warn("Failed to clear memory channel.", e);
				isSuccessful = false;
			} catch (CurveException e) {
				LOG.error("Failed to get default curve for clearing memory channel.");
				isSuccessful = false;
			}
		}
		return isSuccessful;
	}
	
	private boolean deleteChannel() {
		ChannelId channelId = getChannelId();
		try {
			LOG.debug("Deleting {}.", channelId);
			loader.deleteChannel(
					databaseDeviceInfo,
					channelId);
			LOG.debug("Deleted {}.", channelId);
			return true;
		} catch (MemoryChannelOperationException e) {
			LOG.warn("Failed to delete memory channel.", e);
			return false;
		}
	}
	
	private WeldingCurve getDefaultCurve() throws CurveException {
		return curveProvider.getCurveCollection(
				getBusSubsystem(),
				databaseDeviceInfo.getFamily()).getDefaultCurve(
						getChannelId().getProcessType());
	}
	
	private boolean isMarkedForDeletion() {
		return pendingDelete;
	}
	
	private boolean isMarkedForSave() {
		return pendingSave;
	}
	
	/**
	 * The two marks are mutually exclusive: setting one always clears the other.
	 */
	private void markForDeletion() {
		pendingSave = false;
		pendingDelete = true;
		LOG.debug("{} marked for deletion.", getChannelId());
	}
	
	private void markForSave() {
		pendingSave = true;
		pendingDelete = false;
		LOG.debug("{} marked for save.", getChannelId());
	}
	
	private void clearMarks() {
		pendingSave = false;
		pendingDelete = false;
	}
}
