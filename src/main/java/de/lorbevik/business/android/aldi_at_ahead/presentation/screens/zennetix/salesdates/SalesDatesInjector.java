/*
 * Component contract whose injectActivity method injects dependencies into a
 * ZenneTixSalesDatesFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates;

public interface SalesDatesInjector {
  void injectActivity(ZenneTixSalesDatesFragment zenneTixSalesDatesFragment);
}
