/*
 * Declares the curve bindings. Each provides method returns its injected implementation unchanged,
 * and @Singleton keeps one instance per graph.
 */
package com.welsatix.core.curve;

import com.welsatix.core.kebus.ResettableBySubsystem;

import dagger.Module;
import dagger.Provides;
import dagger.Provides.Type;

import javax.inject.Singleton;

@Module(complete = false, library = true, injects = { WeldingCurveProvider.class })
public class CurveModule {

	@Provides
	@Singleton
	WeldingCurveProvider provideWeldingCurveProvider(final KeFSWeldingCurveProvider curveProvider) {
		return curveProvider;
	}

	// Type.SET adds this value as one element of Set<ResettableBySubsystem> rather than binding
	// ResettableBySubsystem itself.
	@Provides(type = Type.SET)
	@Singleton
	ResettableBySubsystem provideResettableCurveprovider(final KeFSWeldingCurveProvider curveProvider) {
		return curveProvider;
	}

	@Provides
	@Singleton
	CurveParameterAccess provideCurveParameterAccess(final CurveParameterAccessImpl parameterAccess) {
		return parameterAccess;
	}
}
