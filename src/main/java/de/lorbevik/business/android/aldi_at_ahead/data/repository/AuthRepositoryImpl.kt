package de.lorbevik.business.android.aldi_at_ahead.data.repository

import auth.AuthModel
import app.contract.ProductStore
import api.ApiException
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalCache
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AuthEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartEventBus
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.EmailLoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAccountLinkRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialCredentials
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager
import entity.LoginSocialEntity
import io.reactivex.Completable
import io.reactivex.Single
import java.net.HttpURLConnection
import javax.inject.Inject
import app.login.LoginSocialMapper
import app.product.ProductInfo
import app.repository.AccountRepository
import app.repository.CartRepository
import timber.log.Timber

/**
 * A CartRepository implementation that provides account related bindings
 * Uses the following data sources to retrieve and store user related information:
 * - [ProductStore] - stores critical auth related information (e.g authentication state, user name, auth tokens, etc..)
 */
class AuthRepositoryImpl @Inject constructor(
    private val authDataSource: ProductStore,
    private val loginApiService: LoginApiService,
    private val userCartDataSource: LocalCache,
    private val refreshManager: RefreshManager,
    private val authDataMapper: AuthEntityMapper,
    private val loginSocialDataMapper: LoginSocialMapper,
    private val aldiUserRepository: AccountRepository
) : CartRepository {
    private val appSessionHolder: CartEventBus = CartEventBus.getInstance()
    /**
     * Set only when a token refresh fails with 400, 401 or 403. clearLoginData() reads it to decide
     * whether to notify cart listeners, then resets it, so a plain user logout never notifies.
     */
    private var cartCleanupPending = false

    /**
     * Without a stored session the refresh is still attempted, with an empty refresh token.
     */
    override fun refreshToken(): Completable = loginApiService.refreshToken(authDataSource.session?.refreshToken ?: "")
        .doOnSuccess { response ->
            val accessToken = response.accessToken
            val refreshToken = response.refreshToken
            val session = authDataSource.session
            // Only the access token, refresh token and token type come from the response. User id,
            // login token, handshake and social flag are copied from the old session, or saved as
            // empty strings and false if none exists.
            authDataSource.saveSession(
                session?.userId ?: "",
                accessToken,
                refreshToken,
                session?.loginToken ?: "",
                session?.mobileHandshake ?: "",
                response.tokenType,
                session?.isSocialUser ?: false
            )
        }.ignoreElement()
        .doOnError { throwable -> Timber.e(throwable) }
        .onErrorResumeNext { throwable ->
            val errors = if (throwable is ApiException) throwable.errors else emptyList()
            // A non-ApiException gives an empty list here, so its error passes through unchanged.
            if (errors.isNotEmpty()) {
                // Only the first error code is checked. Any later errors are ignored.
                val errorCode = errors[0].status
                if (HttpURLConnection.HTTP_BAD_REQUEST == errorCode || HttpURLConnection.HTTP_FORBIDDEN == errorCode || HttpURLConnection.HTTP_UNAUTHORIZED == errorCode) {
                    cartCleanupPending = true
                    // The session is cleared first, and then the original error is still emitted,
                    // so callers see the refresh as failed.
                    return@onErrorResumeNext clearLoginData().andThen(Completable.error(throwable))
                }
            }
            Completable.error(throwable)
        }

    override fun loginWithEmail(credentials: EmailLoginRequest): Completable = loginApiService.login(credentials)
        .flatMapCompletable { loginResponseEntity ->
            Completable.fromAction {
                userCartDataSource.saveCartId("") // reset the stored cart of the previous session before creating a new session
                authDataSource.saveSession(
                    credentials.email,
                    loginResponseEntity.accessToken,
                    loginResponseEntity.refreshToken,
                    loginResponseEntity.loginToken,
                    loginResponseEntity.mobileHandshake,
                    loginResponseEntity.tokenType,
                    credentials.socialUser
                )
            }
        }
        .doOnComplete {
            // Runs only after the new session has been saved, so the refresh sees the logged-in
            // state.
            refreshManager.triggerRefresh()
        }

    override fun registerSocial(param: SocialRegistrationRequest): Single<ProductInfo> =
        loginApiService
            .loginSocialEmail(param)
            .flatMap { loginSocialEntity ->
                cacheSocialLogin(param.email, loginSocialEntity)
            }
            .map(loginSocialDataMapper::map)

    override fun linkSocialAccount(param: SocialAccountLinkRequest): Single<ProductInfo> =
        loginApiService
            .loginSocialPassword(param)
            .flatMap { loginSocialEntity ->
                cacheSocialLogin(param.email, loginSocialEntity)
            }
            .map(loginSocialDataMapper::map)

    /**
     * Unlike the other social logins, this one stores no session and only maps the response.
     */
    override fun loginSocial(param: SocialCredentials): Single<ProductInfo> =
        loginApiService
            .loginSocialUser(param)
            .map(loginSocialDataMapper::map)

    /**
     * Logged in means a session object exists. Token expiry is not checked.
     */
    /**
     * The session for a user who has not signed in is the one the token refresh keeps up to date,
     * so this renews the stored tokens.
     */
    override fun createAnonymousUser(): Completable = refreshToken()

    override fun isLoggedIn(): Single<Boolean> = Single.just(authDataSource.session != null)

    override fun getAuthModel(): Single<AuthModel> {
        return authDataSource.session
            ?.let {
                Single.just(authDataMapper.map(it))
            } ?: Single.error(Throwable("No Auth info stored"))
    }

    override fun clearLoginData(): Completable = Completable.fromAction {
        aldiUserRepository.clearUserData()
        authDataSource.clearSession()
        userCartDataSource.saveCartId("")
        if (cartCleanupPending) {
            appSessionHolder.notifyListeners()
        }
        // Reset on every logout, so a single failed refresh causes at most one notification.
        cartCleanupPending = false
    }
        .doOnComplete {
            refreshManager.triggerRefresh()
        }

    /**
     * Caches auth data from the social login endpoint
     * @param email email address
     * @param entity social user data
     */
    private fun cacheSocialLogin(email: String, entity: LoginSocialEntity): Single<LoginSocialEntity> {
        // A session is saved only when both the access and refresh tokens are non-null. Otherwise
        // nothing is stored, but the entity is still passed on to the mapper.
        entity.accessToken?.let { token ->
            entity.refreshToken?.let {
                authDataSource.saveSession(
                    email,
                    token,
                    entity.refreshToken,
                    entity.loginToken,
                    entity.mobileHandshake,
                    entity.tokenType,
                    true
                )
            }
        }

        return Single.just(entity)
    }

    companion object
}
