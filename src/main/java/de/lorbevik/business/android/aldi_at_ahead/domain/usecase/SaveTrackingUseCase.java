/*
 * Sends the given product ids to AdobeTargetManager.sendProductTargets, together with four values
 * from other use cases. These are the result of IsAuthenticatedUseCase, the default address's
 * house number, the result of GetAppConfigFlagUseCase and that of GetLanguageUseCase.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import app.usecase.GetDefaultAddressUseCase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AdobeTargetManager;

import io.reactivex.Completable;

import java.util.List;

import javax.inject.Inject;

import app.usecase3.CompletableWithParamUseCase;

public class SaveTrackingUseCase implements CompletableWithParamUseCase<List<String>> {

    private final GetDefaultAddressUseCase getDefaultAddressUseCase;
    private final IsAuthenticatedUseCase flagUseCase;
    @NonNull
    private final GetAppConfigFlagUseCase featureFlags;
    @NonNull
    private final GetLanguageUseCase sessionUseCase;

    @Inject
    public SaveTrackingUseCase(GetDefaultAddressUseCase getDefaultAddressUseCase, IsAuthenticatedUseCase flagUseCase, @NonNull GetAppConfigFlagUseCase featureFlags, @NonNull GetLanguageUseCase sessionUseCase) {
        this.getDefaultAddressUseCase = getDefaultAddressUseCase;
        this.flagUseCase = flagUseCase;
        this.featureFlags = featureFlags;
        this.sessionUseCase = sessionUseCase;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull List<String> productIds) {
        // Each blockingGet runs on the calling thread during executeWith, in argument order, so
        // the sending is done before the Completable exists. A failing source throws out of
        // executeWith rather than erroring the returned Completable.
        AdobeTargetManager.INSTANCE.sendProductTargets(productIds, flagUseCase.execute().blockingGet(), getDefaultAddressUseCase.execute().blockingGet().getHouseNumber(), featureFlags.execute().blockingGet(), sessionUseCase.execute().blockingGet());
        return Completable.complete();
    }
}
