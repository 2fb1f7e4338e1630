/*
 * Maps an energy label string and a legacy-flow flag to a drawable resource id. The flag decides
 * which set of labels can match: EnergyA to EnergyG in the new flow, or EnergyALegacy to
 * EnergyDLegacy and A+ to A+++ in the legacy flow.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import de.lorbevik.business.android.aldi_hu.R;

public class EnergyLabelIcons {

  private EnergyLabelIcons() {
  }

  /**
   * Matching ignores case. For example, ("energyb", false) gives energy_label_b_right, while
   * ("EnergyB", true) gives 0. A null label throws NullPointerException.
   */
  public static int getEnergyLabelIcon(String energyLabelValue, boolean isLegacyEnergyFlow) {
    if (energyLabelValue.equalsIgnoreCase("EnergyA") && !isLegacyEnergyFlow) {
      return R.drawable.energy_label_a_right;
    } else if (energyLabelValue.equalsIgnoreCase("EnergyB") && !isLegacyEnergyFlow) {
      return R.drawable.energy_label_b_right;
    } else if (energyLabelValue.equalsIgnoreCase("EnergyC") && !isLegacyEnergyFlow) {
      return R.drawable.energy_label_c_right;
    } else if (energyLabelValue.equalsIgnoreCase("EnergyD") && !isLegacyEnergyFlow) {
      return R.drawable.energy_label_d_right;
    } else if (energyLabelValue.equalsIgnoreCase("EnergyE") && !isLegacyEnergyFlow) {
      return R.drawable.energy_label_e_right;
    } else if (energyLabelValue.equalsIgnoreCase("EnergyF") && !isLegacyEnergyFlow) {
      return R.drawable.energy_label_f_right;
    } else if (energyLabelValue.equalsIgnoreCase("EnergyG") && !isLegacyEnergyFlow) {
      return R.drawable.energy_label_g_right;
    } else if (energyLabelValue.equalsIgnoreCase("EnergyALegacy") && isLegacyEnergyFlow) {
      return R.drawable.energy_label_a;
    } else if (energyLabelValue.equalsIgnoreCase("EnergyBLegacy") && isLegacyEnergyFlow) {
      return R.drawable.energy_label_b;
    } else if (energyLabelValue.equalsIgnoreCase("EnergyCLegacy") && isLegacyEnergyFlow) {
      return R.drawable.energy_label_c;
    } else if (energyLabelValue.equalsIgnoreCase("EnergyDLegacy") && isLegacyEnergyFlow) {
      return R.drawable.energy_label_d;
    } else if (energyLabelValue.equalsIgnoreCase("A+") && isLegacyEnergyFlow) {
      return R.drawable.energy_label_a_;
    } else if (energyLabelValue.equalsIgnoreCase("A++") && isLegacyEnergyFlow) {
      return R.drawable.energy_label_a__;
    } else if (energyLabelValue.equalsIgnoreCase("A+++") && isLegacyEnergyFlow) {
      return R.drawable.energy_label_a___;
    }
    // 0 is not a valid resource id, so callers must check for it before loading a drawable.
    return 0;
  }
}
