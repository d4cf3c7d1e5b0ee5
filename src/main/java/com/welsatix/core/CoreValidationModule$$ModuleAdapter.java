/*
 * Dagger manifest for CoreValidationModule, which declares no providers, entry points or static
 * injections of its own and only includes the listed modules. Building a graph from it brings all
 * of those modules, CoreModule among them, into one graph, so their bindings and set contributions
 * are combined and checked together.
 */
package com.welsatix.core;

import com.welsatix.core.can.CanModule;
import com.welsatix.core.curve.CurveModule;
import com.welsatix.core.deviceinfo.DeviceInfoModule;
import com.welsatix.core.executor.ExecutorModule;
import com.welsatix.core.file.FileModule;
import com.welsatix.core.kebus.KeBusModule;
import com.welsatix.core.kefs.KeFSModule;
import com.welsatix.core.kefs.cache.KeFSCacheModule;
import com.welsatix.core.license.LicenseModule;
import com.welsatix.core.memorychannel.MemoryChannelModule;
import com.welsatix.core.panelsettings.PanelSettingsModule;
import com.welsatix.core.parameter.ParameterModule;
import com.welsatix.core.parametertable.ParameterTableModule;
import com.welsatix.core.systembus.SystembusModule;
import com.welsatix.core.time.TimeModule;
import com.welsatix.core.welddata.WeldDataCacheModule;
import com.welsatix.core.welddata.WeldDataModule;
import com.welsatix.core.weldingmachine.WeldingMachineModule;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for CoreValidationModule.
 */
public final class CoreValidationModule$$ModuleAdapter extends ModuleAdapter<CoreValidationModule> {
  private static final String[] entry_points = { };
  private static final Class<?>[] seed_injects = { };
  private static final Class<?>[] includes = { TimeModule.class, FileModule.class, ExecutorModule.class, CanModule.class, KeBusModule.class, KeFSModule.class, KeFSCacheModule.class, ParameterTableModule.class, SystembusModule.class, WeldingMachineModule.class, DeviceInfoModule.class, ParameterModule.class, CurveModule.class, MemoryChannelModule.class, PanelSettingsModule.class, LicenseModule.class, CoreModule.class, WeldDataCacheModule.class, WeldDataModule.class };

  public CoreValidationModule$$ModuleAdapter() {
    // The flags after includes mark the module as complete and not a library, so Dagger's
    // full-graph check expects every dependency to be bound within these includes.
    super(CoreValidationModule.class, entry_points, seed_injects, false,includes, true, false);
  }

  @Override
  public CoreValidationModule newModule() {
    return new CoreValidationModule();
  }
}
