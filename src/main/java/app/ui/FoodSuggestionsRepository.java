package app.ui;

import com.dradatro.android.network.nutrition.domain.FoodSuggestion;
import com.dradatro.android.network.nutrition.domain.response.FoodSuggestionsResponse;

import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Metadata(mv = {1, 1, 13}, d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u001e\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\u0016\u001a\u00020\u00172\b\b\u0002\u0010\u0018\u001a\u00020\u0019J(\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u0016\u001a\u00020\u00172\b\b\u0002\u0010\u001b\u001a\u00020\u0019H\u0002J\u001e\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u0016\u001a\u00020\u0017H\u0002J \u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020 2\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u0016\u001a\u00020\u0017H\u0002J \u0010!\u001a\u00020\u001e2\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\"\u001a\u00020\t2\u0006\u0010\u0016\u001a\u00020\u0017H\u0002J\u0012\u0010#\u001a\u00020\t*\b\u0012\u0004\u0012\u00020\u000b0\nH\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R$\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b*\b\u0012\u0004\u0012\u00020\u000b0\n8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\f\u0010\rR\u001e\u0010\u000e\u001a\u00020\u000f*\b\u0012\u0004\u0012\u00020\u000b0\n8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000e\u0010\u0010R\u001e\u0010\u0011\u001a\u00020\u0012*\b\u0012\u0004\u0012\u00020\u000b0\n8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0013\u0010\u0014\u00a8\u0006$", d2 = {"Lcom/dradatro/android/balance/data/repository/FoodSuggestionsRepository;",
        "", "remoteStore", "Lcom/dradatro/android/network/nutrition/RemoteStore;", "foodLocalStore",
        "Lcom/dradatro/android/balance/data/database/FoodLocalStore;",
        "(Lcom/dradatro/android/network/nutrition/RemoteStore;Lcom/dradatro/android/balance/data/database/FoodLocalStore;)V",
        "asMaybe", "Lio/reactivex/Maybe;",
        "Lcom/dradatro/android/network/nutrition/domain/response/FoodSuggestionsResponse;", "",
        "Lcom/dradatro/android/balance/features/dashboard/data/FoodSuggestionContract$Row;", "getAsMaybe",
        "(Ljava/util/List;)Lio/reactivex/Maybe;", "isUpToDate", "", "(Ljava/util/List;)Z", "suggestionAlgorithmVersion",
        "", "getSuggestionAlgorithmVersion", "(Ljava/util/List;)Ljava/lang/String;", "getFoodSuggestions", "mealType",
        "Lcom/dradatro/android/balance/features/meal/data/MealType;", "userId", "", "getRemoteSuggestions",
        "timeoutInSeconds", "getRemoteSuggestionsAndSave", "refreshCacheInBackgroundIfTimedOut", "", "throwable", "",
        "saveFoodSuggestions", "response", "toFoodSuggestionsResponse", "app_productionRelease"})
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
        if ((mask & 2) != 0) {
            Object o2 = UserPreferences.getInstance().userId.get();
            Intrinsics.checkExpressionValueIsNotNull(o2, "User.get().id.get()");
            userId = ((Number) o2).longValue();
        }
        return repository.getFoodSuggestions(mealType, userId);
    }

    // Serves cached suggestions when they are up to date; otherwise asks the server with a 2 second
    // timeout and falls back to the cached ones on error.
    public final Maybe<FoodSuggestionsResponse> getFoodSuggestions(MealType mealType, long userId) {
        Intrinsics.checkParameterIsNotNull(mealType, "mealType");
        Maybe io1 = foodLocalStore.getFoodSuggestions(userId, mealType).flatMapMaybe((Function) new Function() {
            @Override
            public Object apply(Object input) {
                return getSuggestions((List) input);
            }

            public final Maybe getSuggestions(List localSuggestions) {
                Intrinsics.checkParameterIsNotNull(localSuggestions, "localSuggestions");
                return localSuggestions.isEmpty() ? FoodSuggestionsRepository.getRemoteSuggestionsFor(FoodSuggestionsRepository.this, userId, mealType)
                        : FoodSuggestionsRepository.isUpToDateFor(FoodSuggestionsRepository.this, localSuggestions) ? FoodSuggestionsRepository.getAsMaybeFor(FoodSuggestionsRepository.this, localSuggestions)
                        : FoodSuggestionsRepository.this.getRemoteSuggestions(userId, mealType, 2L).onErrorResumeNext((Function) new Function() {
                    @Override
                    public Object apply(Object input) {
                        return recoverFromError((Throwable) input);
                    }

                    public final Maybe<FoodSuggestionsResponse> recoverFromError(Throwable throwable) {
                        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                        FoodSuggestionsRepository.refreshCacheFor(FoodSuggestionsRepository.this, throwable, userId, mealType);
                        FoodSuggestionsRepository p = FoodSuggestionsRepository.this;
                        List list = localSuggestions;
                        Intrinsics.checkExpressionValueIsNotNull(list, "localSuggestions");
                        return FoodSuggestionsRepository.getAsMaybeFor(p, list);
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(io1, "foodLocalStore.getFoodSu\u2026          }\n            }");
        return io1;
    }

    private final Maybe<FoodSuggestionsResponse> getRemoteSuggestionsAndSave(long userId, MealType mealType) {
        RemoteStore remoteStore = this.remoteStore;
        String s = mealType.getStringRepresentation();
        Intrinsics.checkExpressionValueIsNotNull(s, "mealType.stringRepresentation");
        Maybe<FoodSuggestionsResponse> io1 = remoteStore.getFoodSuggestions(userId, s).filter((Predicate) SuggestionsNonEmptyFilter.instance).doOnSuccess((Consumer) new Consumer() {
            @Override
            public void accept(Object input) {
                saveResponse((FoodSuggestionsResponse) input);
            }

            public final void saveResponse(FoodSuggestionsResponse response) {
                FoodSuggestionsRepository p = FoodSuggestionsRepository.this;
                long l = userId;
                Intrinsics.checkExpressionValueIsNotNull(response, "foodSuggestionsResponse");
                FoodSuggestionsRepository.saveFoodSuggestionsFor(p, l, response, mealType);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(io1, "remoteStore.getFoodSugge\u2026ionsResponse, mealType) }");
        return io1;
    }

    private final Maybe<FoodSuggestionsResponse> getRemoteSuggestions(long userId, MealType mealType, long timeoutInSeconds) {
        Maybe<FoodSuggestionsResponse> io1 = getRemoteSuggestionsAndSave(userId, mealType).timeout(timeoutInSeconds, TimeUnit.SECONDS);
        Intrinsics.checkExpressionValueIsNotNull(io1, "getRemoteSuggestionsAndS\u2026econds, TimeUnit.SECONDS)");
        return io1;
    }

    // After a timeout the request is repeated in the background so the cache gets refreshed; errors are ignored.
    private final void refreshCacheInBackgroundIfTimedOut(Throwable throwable, long userId, MealType mealType) {
        if (throwable instanceof TimeoutException) {
            Maybe<FoodSuggestionsResponse> io1 = getRemoteSuggestionsAndSave(userId, mealType).subscribeOn(Schedulers.io());
            Intrinsics.checkExpressionValueIsNotNull(io1, "getRemoteSuggestionsAndS\u2026scribeOn(Schedulers.io())");
            io1.subscribe(response -> { }, error -> IgnoreErrorFunction.instance.invoke(error));
        }
    }

    private final void saveFoodSuggestions(long userId, FoodSuggestionsResponse response, MealType mealType) {
        foodLocalStore.saveFoodSuggestions(userId, response.getFoodSuggestions(), mealType, response.getSuggestionAlgorithmVersion());
    }

    private final boolean isUpToDate(List<FoodSuggestionContract.Row> list) {
        return list.get(0).isUpToDate();
    }

    private final String getSuggestionAlgorithmVersion(List<FoodSuggestionContract.Row> list) {
        return list.get(0).getSuggestionAlgorithmVersion();
    }

    private final Maybe<FoodSuggestionsResponse> getAsMaybe(List<FoodSuggestionContract.Row> list) {
        Maybe io1 = Maybe.just(toFoodSuggestionsResponse(list));
        Intrinsics.checkExpressionValueIsNotNull(io1, "Maybe.just(toFoodSuggestionsResponse())");
        return io1;
    }

    private final FoodSuggestionsResponse toFoodSuggestionsResponse(List<FoodSuggestionContract.Row> list) {
        List<FoodSuggestion> list1 = FoodSuggestionContract.Row.Companion.toFoodSuggestions(list);
        return new FoodSuggestionsResponse(list1, list1.size(), getSuggestionAlgorithmVersion(list), "");
    }
}
