/*
 * Plugs into Retrofit as a call adapter factory that lets RxJava2CallAdapterFactory build the
 * usual Completable, Single or Observable and then rewrites that stream's errors. get asks the
 * RxJava factory first, and the wrapper's adapt converts the call through that delegate and
 * attaches onErrorResumeNext, so every failure passes through mapError. mapError turns an HTTP
 * error that has a body into an ApiException built from status, body, Date header and request URL;
 * any other error passes on unchanged.
 */
package app.network.adapter;

import androidx.annotation.Nullable;

import api.ApiException;
import io.reactivex.functions.Function;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ErrorMappingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory rxAdapterFactory = RxJava2CallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new ErrorMappingCallAdapterFactory();
    }

    @Nullable
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> delegate = rxAdapterFactory.get(returnType, annotations, retrofit);
        // Returning null tells Retrofit this factory cannot handle the return type, so Retrofit
        // tries the next registered factory.
        if (delegate == null) {
            return null;
        }
        return new ErrorMappingCallAdapter(retrofit, delegate);
    }

    private static class ErrorMappingCallAdapter implements CallAdapter {

        private final Retrofit retrofit;

        private final CallAdapter delegate;

        private ErrorMappingCallAdapter(Retrofit retrofit, CallAdapter delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            // Keeps the delegate's body type, so Retrofit chooses converters exactly as it would
            // without the wrapper.
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call call) {

            // Only Completable, Single and Observable results get error mapping. Any other type the delegate returns
            // ends in ClassCastException.
            Object adapt = delegate.adapt(call);
            if (adapt instanceof Completable) {
                return ((Completable) adapt).onErrorResumeNext(this::errorToCompletable);
            }
            if (adapt instanceof Single) {
                return ((Single) adapt).onErrorResumeNext(this::errorToSingle);
            }
            if (adapt instanceof Observable) {
                return ((Observable) adapt).onErrorResumeNext((Function<Throwable, ObservableSource>) this::errorToFlowable);
            }
            throw new ClassCastException("Observable Type not supported");
        }

        private CompletableSource errorToCompletable(Throwable throwable) throws Exception {
            return Completable.error(mapError(throwable));
        }

        /**
         * Takes Object because the Single is a raw type; the cast back to Throwable holds because
         * RxJava only passes Throwables to error handlers.
         */
        private Object errorToSingle(Object throwable) throws Exception {
            return Single.error(mapError((Throwable) throwable));
        }

        private ObservableSource errorToFlowable(Throwable throwable) throws Exception {
            return Observable.error(mapError(throwable));
        }

        private Throwable mapError(Throwable throwable) {
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                // OkHttp returns null when the Date header is absent or cannot be parsed, so the
                // ApiException may get a null date.
                Date date = response.headers().getDate("Date");
                // Use the URL of the original request when the response was redirected
                String url;
                // Only one step back is taken: if A redirects to B, B redirects to C, and C fails,
                // priorResponse() is B's response and B's URL is reported.
                if (response.raw().priorResponse() != null) {
                    url = String.valueOf(response.raw().priorResponse().request().url());
                } else {
                    url = String.valueOf(response.raw().request().url());
                }
                // Without an error body no ApiException is built, and the HttpException itself is
                // returned.
                if (response.errorBody() != null) {
                    throwable = ApiException.fromResponse(retrofit, response.code(), response.errorBody(), date, url);
                }
            }
            return throwable;
        }
    }
}
