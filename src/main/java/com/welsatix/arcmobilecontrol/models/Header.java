/*
 * Bundles the application status, user selection, machine information and welding simulator that a
 * header reads. It also owns two flags: enabled gates toggleFlash, and flashing records whether
 * toggleFlash last started the simulator. Status text is taken from ApplicationStatus on each
 * call.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.session.UserSelectionParameter;
import com.welsatix.core.welddata.WeldingSimulator;
import com.welsatix.core.weldingmachine.WeldingMachineInformation;

import javax.inject.Inject;

public class Header {
   private boolean enabled;
   private boolean flashing;
   private final ApplicationStatus applicationStatus;
   private final UserSelectionParameter userSelectionParameter;
   private final WeldingMachineInformation weldingMachineInformation;
   private final WeldingSimulator weldingSimulator;

   @Inject
   public Header(final ApplicationStatus applicationStatus,
                 final UserSelectionParameter userSelectionParameter,
                 final WeldingMachineInformation weldingMachineInformation,
                 final WeldingSimulator weldingSimulator) {
      this.applicationStatus = applicationStatus;
      this.userSelectionParameter = userSelectionParameter;
      this.weldingMachineInformation = weldingMachineInformation;
      this.weldingSimulator = weldingSimulator;
   }

   public ApplicationStatus getApplicationStatus() {
      return applicationStatus;
   }

   public WeldingMachineInformation getWeldingMachineInformation() {
      return weldingMachineInformation;
   }

   public UserSelectionParameter getUserSelectionParameter() {
      return userSelectionParameter;
   }

   public String getStatusText() {
      return getApplicationStatus().getStatusText();
   }

   public void setEnabled(final boolean enabled) {
      this.enabled = enabled;
   }

   public boolean isEnabled() {
      return enabled;
   }

   public void toggleFlash() {
      // When disabled, nothing happens and flashing keeps its value. A simulation started before
      // disabling keeps running until the header is enabled and toggled again.
      if (enabled) {
         // Example while enabled: the first call starts the simulator and sets flashing, and the
         // next call stops it and clears flashing.
         if (flashing) {
            weldingSimulator.stopSimulation();
            flashing = false;
         } else {
            weldingSimulator.start();
            flashing = true;
         }
      }
   }
}
