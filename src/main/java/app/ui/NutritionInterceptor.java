/*
 * Plugs into OkHttp as an Interceptor. Each intercepted chain is passed, along with the held
 * communication, to the static NutritionCommunication.intercept.
 */
package app.ui;

import com.dradatro.android.network.nutrition.NutritionCommunication;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NutritionInterceptor implements Interceptor {
    private final NutritionCommunication communication;

    public NutritionInterceptor(NutritionCommunication communication) {
        this.communication = communication;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        return NutritionCommunication.intercept(this.communication, chain);
    }
}
