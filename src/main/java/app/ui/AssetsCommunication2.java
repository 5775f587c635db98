/*
 * Exposes the assets endpoint by forwarding each call, with its query map unchanged, to the
 * interface returned by getCommunication().getCommunicationInterface(). The AssetsCommunication
 * class given to the provider's constructor names the service interface type that calls are routed
 * through.
 */
package app.ui;

import com.dradatro.android.network.assets.AssetsEndpoint;
import com.dradatro.android.network.assets.data.bundles.BundlesStructure;
import com.dradatro.android.network.assets.data.videos.VideoStructure;

import java.util.Map;

import retrofit2.Call;

public class AssetsCommunication2 extends CommunicationProvider<AssetsCommunication> implements AssetsEndpoint{

    /**
     * Passes AssetsCommunication.class and the network configuration up to CommunicationProvider,
     * which holds the communication used by every delegating method below.
     */
    public AssetsCommunication2(NetworkConfiguration configuration) {
        super(AssetsCommunication.class, configuration);
    }

    public static AssetsCommunication2 getInstance() {
        return get(AssetsCommunication2.class);
    }

    @Override
    public Call<BundlesStructure> getBundlesV4(Map<String, String> queryMap) {
        return getCommunication().getCommunicationInterface().getBundlesV4(queryMap);
    }

    @Override
    public io.reactivex.Observable<BundlesStructure> getBundlesObservableV4(Map<String, String> queryMap) {
        return getCommunication().getCommunicationInterface().getBundlesObservableV4(queryMap);
    }

    @Override
    public Call<VideoStructure> getResultsExerciseVideosV3(Map<String, String> queryMap) {
        return getCommunication().getCommunicationInterface().getResultsExerciseVideosV3(queryMap);

    }
}
