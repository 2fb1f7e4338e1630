package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CreateUserApiService;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter;

import io.reactivex.Completable;

import javax.inject.Inject;

import app.repository.UserRepository;

/**
 * Implementation of {@link UserRepository} for creating user operations.
 */
public class CreateUserRepositoryImpl implements UserRepository {

    @NonNull private final CreateUserApiService createUserApiService;

    @Inject
    public CreateUserRepositoryImpl(@NonNull CreateUserApiService createUserApiService) {
        this.createUserApiService = createUserApiService;
    }

    /**
     * Creates new user.
     *
     * @param createUserParameter request object needed to create new user
     * @return {@link Completable} with success or failure depending on a response from the API
     */
    @Override
    @NonNull
    public Completable createUser(@NonNull CreateUserParameter createUserParameter) {
        // The API service's Completable is returned as is, so its completion and errors reach the
        // caller directly with nothing added here.
        return createUserApiService.createUser(createUserParameter);
    }
}
