/*
 * Supplies food suggestions for a user and meal type by combining a local cache with a remote
 * store. getFoodSuggestions reads the cached rows first: an empty cache triggers a remote fetch,
 * up-to-date rows are returned directly, and stale rows trigger a remote fetch with a timeout that
 * falls back to those rows on any error. Every remote fetch saves non-empty responses back to the
 * local store before emitting them. When the fallback is caused by a timeout, a second fetch runs
 * on the io scheduler to refresh the cache. The static ...For helpers forward to private methods
 * so the anonymous callbacks can reach them.
 */
package app.ui;

import com.dradatro.android.network.nutrition.domain.FoodSuggestion;
import com.dradatro.android.network.nutrition.domain.response.FoodSuggestionsResponse;

import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FoodSuggestionsRepository {
    private final RemoteStore remoteStore;
    private final FoodLocalStore foodLocalStore;

    public FoodSuggestionsRepository(RemoteStore remoteStore, FoodLocalStore foodLocalStore) {
        Intrinsics.checkParameterIsNotNull(remoteStore, "remoteStore");
        Intrinsics.checkParameterIsNotNull(foodLocalStore, "foodLocalStore");
        this.remoteStore = remoteStore;
        this.foodLocalStore = foodLocalStore;
    }

    public static final void saveFoodSuggestionsFor(FoodSuggestionsRepository repository, long userId, FoodSuggestionsResponse response, MealType mealType) {
        repository.saveFoodSuggestions(userId, response, mealType);
    }

    public static final boolean isUpToDateFor(FoodSuggestionsRepository repository, List list) {
        return repository.isUpToDate(list);
    }

    public static final Maybe getRemoteSuggestionsFor(FoodSuggestionsRepository repository, long userId, MealType mealType) {
        return repository.getRemoteSuggestionsAndSave(userId, mealType);
    }

    public static final void refreshCacheFor(FoodSuggestionsRepository repository, Throwable throwable, long userId, MealType mealType) {
        repository.refreshCacheInBackgroundIfTimedOut(throwable, userId, mealType);
    }

    public static final Maybe getAsMaybeFor(FoodSuggestionsRepository repository, List list) {
        return repository.getAsMaybe(list);
    }

    // Falls back to the current user's id when bit 2 of the mask is set.
    public static Maybe getFoodSuggestions$default(FoodSuggestionsRepository repository, MealType mealType, long userId, int mask, Object ignored) {
        // Only the value 2 is tested, so mask 2 or 3 replaces the passed userId with the stored
        // current user id, while mask 0 or 1 keeps the passed value.
        if ((mask & 2) != 0) {
            Object currentUserId = UserPreferences.getInstance().userId.get();
            Intrinsics.checkExpressionValueIsNotNull(currentUserId, "User.get().id.get()");
            // The preference value is unboxed through Number, so it must hold a numeric type or
            // the cast throws ClassCastException.
            userId = ((Number) currentUserId).longValue();
        }
        return repository.getFoodSuggestions(mealType, userId);
    }

    // Serves cached suggestions when they are up to date; otherwise asks the server with a 2 second
    // timeout and falls back to the cached ones on error.
    public final Maybe<FoodSuggestionsResponse> getFoodSuggestions(MealType mealType, long userId) {
        Intrinsics.checkParameterIsNotNull(mealType, "mealType");
        // Each row list emitted by the local store is flat-mapped to one of three sources. The
        // result completes empty when the remote path filters out an empty response.
        Maybe suggestions = foodLocalStore.getFoodSuggestions(userId, mealType).flatMapMaybe(new Function() {
            @Override
            public Object apply(Object input) {
                return getSuggestions((List) input);
            }

            public final Maybe getSuggestions(List localSuggestions) {
                Intrinsics.checkParameterIsNotNull(localSuggestions, "localSuggestions");
                // The emptiness check must come first because isUpToDate reads element 0 and would
                // throw IndexOutOfBoundsException on an empty list. An empty cache fetches
                // remotely with no timeout and no fallback, so its errors reach the subscriber.
                return localSuggestions.isEmpty() ? FoodSuggestionsRepository.getRemoteSuggestionsFor(FoodSuggestionsRepository.this, userId, mealType)
                        : FoodSuggestionsRepository.isUpToDateFor(FoodSuggestionsRepository.this, localSuggestions) ? FoodSuggestionsRepository.getAsMaybeFor(FoodSuggestionsRepository.this, localSuggestions)
                        : FoodSuggestionsRepository.this.getRemoteSuggestions(userId, mealType, 2L).onErrorResumeNext(new Function() {
                    @Override
                    public Object apply(Object input) {
                        return recoverFromError((Throwable) input);
                    }

                    // Every error from the bounded fetch ends here, whether it is a timeout or a
                    // failure, and the stale cached rows are emitted instead. Only a
                    // TimeoutException also starts the background refresh.
                    public final Maybe<FoodSuggestionsResponse> recoverFromError(Throwable throwable) {
                        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                        // The refresh subscribes separately, so it does not delay this result, and
                        // a later call can find the rows it saves.
                        FoodSuggestionsRepository.refreshCacheFor(FoodSuggestionsRepository.this, throwable, userId, mealType);
                        Intrinsics.checkExpressionValueIsNotNull(localSuggestions, "localSuggestions");
                        return FoodSuggestionsRepository.getAsMaybeFor(FoodSuggestionsRepository.this, localSuggestions);
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(suggestions, "foodLocalStore.getFoodSu\u2026          }\n            }");
        return suggestions;
    }

    private final Maybe<FoodSuggestionsResponse> getRemoteSuggestionsAndSave(long userId, MealType mealType) {
        String stringRepresentation = mealType.getStringRepresentation();
        Intrinsics.checkExpressionValueIsNotNull(stringRepresentation, "mealType.stringRepresentation");
        // Responses with an empty suggestion list are filtered out, so the Maybe completes empty
        // and nothing is saved. Only non-empty responses reach doOnSuccess and are written to the
        // local store before being emitted.
        Maybe<FoodSuggestionsResponse> suggestions = this.remoteStore.getFoodSuggestions(userId, stringRepresentation).filter(SuggestionsNonEmptyFilter.instance).doOnSuccess(new Consumer() {
            @Override
            public void accept(Object input) {
                saveResponse((FoodSuggestionsResponse) input);
            }

            public final void saveResponse(FoodSuggestionsResponse response) {
                Intrinsics.checkExpressionValueIsNotNull(response, "foodSuggestionsResponse");
                FoodSuggestionsRepository.saveFoodSuggestionsFor(FoodSuggestionsRepository.this, userId, response, mealType);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(suggestions, "remoteStore.getFoodSugge\u2026ionsResponse, mealType) }");
        return suggestions;
    }

    private final Maybe<FoodSuggestionsResponse> getRemoteSuggestions(long userId, MealType mealType, long timeoutInSeconds) {
        // The timeout also covers the save step. A response that arrives after the limit is
        // therefore neither emitted nor saved by this subscription;
        // refreshCacheInBackgroundIfTimedOut issues a new request for that case.
        Maybe<FoodSuggestionsResponse> suggestions = getRemoteSuggestionsAndSave(userId, mealType).timeout(timeoutInSeconds, TimeUnit.SECONDS);
        Intrinsics.checkExpressionValueIsNotNull(suggestions, "getRemoteSuggestionsAndS\u2026econds, TimeUnit.SECONDS)");
        return suggestions;
    }

    // After a timeout the request is repeated in the background so the cache gets refreshed; errors are ignored.
    private final void refreshCacheInBackgroundIfTimedOut(Throwable throwable, long userId, MealType mealType) {
        // Other errors, such as network failures, start no refresh. The refresh has no timeout,
        // and its Disposable is not stored, so nothing here cancels it.
        if (throwable instanceof TimeoutException) {
            Maybe<FoodSuggestionsResponse> backgroundRefresh = getRemoteSuggestionsAndSave(userId, mealType).subscribeOn(Schedulers.io());
            Intrinsics.checkExpressionValueIsNotNull(backgroundRefresh, "getRemoteSuggestionsAndS\u2026scribeOn(Schedulers.io())");
            // Successful responses are already saved by doOnSuccess upstream. Errors go to
            // IgnoreErrorFunction, which only rejects a null throwable.
            backgroundRefresh.subscribe(response -> { }, error -> IgnoreErrorFunction.instance.invoke(error));
        }
    }

    private final void saveFoodSuggestions(long userId, FoodSuggestionsResponse response, MealType mealType) {
        // The response's algorithm version is stored with the rows; toFoodSuggestionsResponse
        // later reads it back from the first row.
        foodLocalStore.saveFoodSuggestions(userId, response.getFoodSuggestions(), mealType, response.getSuggestionAlgorithmVersion());
    }

    /**
     * Precondition: the list is non-empty. The first row alone decides whether the whole list
     * counts as up to date.
     */
    private final boolean isUpToDate(List<FoodSuggestionContract.Row> list) {
        return list.get(0).isUpToDate();
    }

    private final String getSuggestionAlgorithmVersion(List<FoodSuggestionContract.Row> list) {
        return list.get(0).getSuggestionAlgorithmVersion();
    }

    private final Maybe<FoodSuggestionsResponse> getAsMaybe(List<FoodSuggestionContract.Row> list) {
        Maybe suggestions = Maybe.just(toFoodSuggestionsResponse(list));
        Intrinsics.checkExpressionValueIsNotNull(suggestions, "Maybe.just(toFoodSuggestionsResponse())");
        return suggestions;
    }

    private final FoodSuggestionsResponse toFoodSuggestionsResponse(List<FoodSuggestionContract.Row> list) {
        List<FoodSuggestion> foodSuggestions = FoodSuggestionContract.Row.Companion.toFoodSuggestions(list);
        // The rebuilt response uses the row count as its size, so 5 cached rows give 5, plus the
        // first row's algorithm version; the last argument is an empty string.
        return new FoodSuggestionsResponse(foodSuggestions, foodSuggestions.size(), getSuggestionAlgorithmVersion(list), "");
    }
}
