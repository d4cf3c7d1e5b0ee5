/*
 * Dagger module that binds the file-system interfaces to their implementations. KeFSDirect
 * resolves to either the remote or the fake implementation depending on the flag given at
 * construction, and the unused one is stopped.
 */
package com.welsatix.core.kefs;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false, injects= {KeFSDirect.class, KeFSFiles.class, KeFSMonitor.class})
public class KeFSModule {
	// Fixed at construction. Only provideKeFS reads it.
	private final boolean useFake;
	
	public KeFSModule() {
		this(false);
	}
	
	public KeFSModule(boolean useFake) {
		this.useFake = useFake;
	}
	
	// @Singleton means one protocol instance is shared by everything injected from this graph.
	@Provides @Singleton KeFSProtocol provideKeFSProtocol(KeFSProtocolImpl protocol) {
		return protocol;
	}
	
	// Not a singleton, so separate injections may receive separate queues.
	@Provides KeFSMessageSource provideKeFSMessageSource(KeFSMessageQueue source) {
		return source;
	}
	
	// The graph creates both arguments before this runs. The one not returned is stopped here.
	@Provides KeFSDirect provideKeFS(RemoteKeFS remote, FakeKeFS fake) {
		KeFSDirect kefs;
		if (this.useFake) {
			kefs = fake;
			remote.stop();
		} else {
			kefs = remote;
			fake.stop();
		}
		return kefs;
	}
	
	@Provides @Singleton KeFSFiles provideKeFSFiles(KeFSFileFactory fileFactory) {
		return fileFactory;
	}
	
	@Provides @Singleton KeFSMonitor provideKeFSMonitor(RemoteKeFSMonitor monitor) {
		return monitor;
	}
}
