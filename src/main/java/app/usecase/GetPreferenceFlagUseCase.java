/*
 * Returns the Boolean Single from PreferenceStore.getBooleanValue unchanged, with no session
 * lookup, so its value and errors reach the caller directly.
 */
package app.usecase;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import javax.inject.Inject;

import app.usecase3.SingleUseCase;
import settings.repository.PreferenceStore;

public class GetPreferenceFlagUseCase implements SingleUseCase<Boolean> {
	
	@NonNull
	private final PreferenceStore preferences;
	
	@Inject
	public GetPreferenceFlagUseCase(@NonNull PreferenceStore preferences) {
		this.preferences = preferences;
	}
	
	@NonNull
	@Override
	public Single<Boolean> execute() {
		return preferences.getBooleanValue();
	}
}
