package at.dradatro.server.comm.resources.data.user;

/**
 * Request of the user's data (legacy API).
 */
public class MeRequest {
    private Long routesUpdatedAt;

    public Long getRoutesUpdatedAt() {
        return routesUpdatedAt;
    }

    public void setRoutesUpdatedAt(Long routesUpdatedAt) {
        this.routesUpdatedAt = routesUpdatedAt;
    }
}
