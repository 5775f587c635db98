// Stand-in for Emarsys MobileEngage (com.emarsys.mobileengage.inbox.model.Notification): one inbox message.
package com.emarsys.mobileengage.inbox.model;

import org.json.JSONObject;

public class Notification {
    private final String id;
    private final String sid;
    private final String title;
    private final String body;
    private final JSONObject rootParams;
    private final int expirationTime;
    private final long receivedAt;

    public Notification(String id, String sid, String title, String body, JSONObject rootParams, int expirationTime, long receivedAt) {
        this.id = id;
        this.sid = sid;
        this.title = title;
        this.body = body;
        this.rootParams = rootParams;
        this.expirationTime = expirationTime;
        this.receivedAt = receivedAt;
    }

    public String getId() {
        return id;
    }

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getRootParams() {
        return rootParams;
    }

    public int getExpirationTime() {
        return expirationTime;
    }

    public long getReceivedAt() {
        return receivedAt;
    }
}
