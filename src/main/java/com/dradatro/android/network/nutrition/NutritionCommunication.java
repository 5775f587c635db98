/*
 * Configures the nutrition service client on top of BaseCommunication. It supplies a resource
 * serializer that maps four resource type strings to attribute classes, registers response
 * deserializers on the Gson builder, and adds an OkHttp interceptor that sets an Accept-Language
 * header. The language list starts with the device's default locale language and can be replaced
 * through the package-private setter. The interceptor reads the list on each request.
 */
package com.dradatro.android.network.nutrition;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.gson.GsonBuilder;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Meta;
import com.dradatro.android.network.base.serializer.CommunicationDeserializer;
import com.dradatro.android.network.base.serializer.ResourceSerializer;
import com.dradatro.android.network.nutrition.communication.FoodDetailResponseStructure;
import com.dradatro.android.network.nutrition.communication.FoodSuggestionsResponseStructure;
import com.dradatro.android.network.nutrition.communication.SearchResponseStructure;
import com.dradatro.android.network.nutrition.communication.attributes.FoodAttributes;
import com.dradatro.android.network.nutrition.communication.attributes.FoodSearchResultAttributes;
import com.dradatro.android.network.nutrition.communication.attributes.FoodSuggestionAttributes;
import com.dradatro.android.network.nutrition.communication.attributes.FoodSuggestionsMeta;
import com.dradatro.android.network.nutrition.communication.attributes.SearchResultMeta;
import com.dradatro.android.network.nutrition.communication.attributes.ServingAttributes;

import java.io.IOException;
import java.util.Locale;

import app.ui.BaseCommunication;
import app.ui.NetworkConfiguration;
import app.ui.CommaSeparatedAttributes;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NutritionCommunication extends BaseCommunication<NutritionEndpoint> {
    public static final String HEADER_LANGUAGE = "Accept-Language";
    private static final String TAG = "NutritionCommunication";
    /**
     * Shared by all instances. Any type string other than the four below yields null, so
     * attributes of that type stay null unless parsed another way.
     */
    private static final ResourceSerializer resourceSerializer = new ResourceSerializer() {
        @Override
        public Class<? extends Attributes> getAttributesClass(String type) {
            if (type.equals("food")) {
                return FoodAttributes.class;
            } else if (type.equals("food_search_result")) {
                return FoodSearchResultAttributes.class;
            } else if (type.equals("serving")) {
                return ServingAttributes.class;
            } else if (type.equals("food_tracking_suggestion")) {
                return FoodSuggestionAttributes.class;
            } else {
                return null;
            }
        }
    };
    private CommaSeparatedAttributes headerLanguages = new CommaSeparatedAttributes();
    private GsonBuilder gsonBuilder;

    public NutritionCommunication(NetworkConfiguration networkConfiguration) {
        super(NutritionEndpoint.class, networkConfiguration);
        // For example, on a device whose default locale is English this adds "en".
        headerLanguages.add(Locale.getDefault().getLanguage());
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public GsonBuilder getGsonBuilder() {
        return gsonBuilder;
    }

    @Override
    public ResourceSerializer getResourceSerializer() {
        return resourceSerializer;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void setupOkHttpClientBuilder(OkHttpClient.Builder builder) {
        // The method reference is bound to this instance, so a replacement of headerLanguages
        // affects every request that runs after it.
        builder.addInterceptor(this::proceedWithLanguageHeader);
    }

    private Response proceedWithLanguageHeader(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // A header already set by the caller wins; the list is added only when the request has no
        // Accept-Language header at all.
        if (chain.request().headers(HEADER_LANGUAGE).isEmpty()) {
            builder.addHeader(HEADER_LANGUAGE, headerLanguages.toFilteredCommaString());
        }
        return chain.proceed(builder.build());
    }

    @Override
    public void setupGsonBuilder(GsonBuilder builder) {
        // Kept only so that tests can inspect the configured builder through getGsonBuilder.
        this.gsonBuilder = builder;
        // The search and suggestion responses use anonymous subclasses to supply their own meta
        // class, while food details use the base deserializer unchanged.
        builder.registerTypeAdapter(SearchResponseStructure.class,
                new CommunicationDeserializer<SearchResponseStructure>(SearchResponseStructure.class) {
                    @Override
                    public Class<? extends Meta> getMetaClass() {
                        return SearchResultMeta.class;
                    }
                });
        builder.registerTypeAdapter(FoodDetailResponseStructure.class,
                new CommunicationDeserializer<>(FoodDetailResponseStructure.class));

        builder.registerTypeAdapter(FoodSuggestionsResponseStructure.class,
                new CommunicationDeserializer<FoodSuggestionsResponseStructure>(
                        FoodSuggestionsResponseStructure.class) {
                    @Override
                    public Class<? extends Meta> getMetaClass() {
                        return FoodSuggestionsMeta.class;
                    }
                });
    }

    CommaSeparatedAttributes getHeaderLanguages() {
        return headerLanguages;
    }

    void setHeaderLanguages(CommaSeparatedAttributes headerLanguages) {
        this.headerLanguages = headerLanguages;
    }

    @Nullable
    @Override
    public String getCacheSubFolder() {
        return null;
    }

    @Override
    public long getCacheSize() {
        // 10 MiB, that is 10 × 1024 × 1024 = 10,485,760 bytes.
        return 10 * 1024 * 1024;
    }
}
