/*
 * A CrmEvent with the fixed action "external_link_open". Its parameters are the scheme, the path
 * and five utm values, copied from a CampaignInfo at construction.
 */
package app.ui;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ExternalLinkOpenEvent extends CrmEvent {
    private final Map<String, Object> parameters = new HashMap<>();


    public ExternalLinkOpenEvent(CampaignInfo campaignInfo) {

        parameters.put("url_scheme", campaignInfo.getScheme());
        parameters.put("url_path", campaignInfo.getPath());
        parameters.put("utm_source", campaignInfo.getSource());
        parameters.put("utm_medium", campaignInfo.getMedium());
        parameters.put("utm_campaign", campaignInfo.getCampaign());
        parameters.put("utm_content", campaignInfo.getContent());
        parameters.put("utm_term", campaignInfo.getTerm());

    }

    @Override
    public Map<String, Object> getParameters() {
        // Returns the same map rather than a copy, so a caller's changes show up in later calls.
        return parameters;
    }

    @NonNull
    @Override
    public String getAction() {
        return "external_link_open";
    }
}
