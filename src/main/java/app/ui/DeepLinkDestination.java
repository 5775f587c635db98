/*
 * Deep-link target described by a login flag, a path and a host. It never changes after
 * construction, and its equals and hashCode compare these three values, so equal instances collide
 * in sets and maps.
 */
package app.ui;

public class DeepLinkDestination {

    private final boolean loginRequired;
    private final String path;
    private final String host;

    public DeepLinkDestination(boolean loginRequired, String path, String host) {
        this.loginRequired = loginRequired;
        this.path = path;
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final DeepLinkDestination that = (DeepLinkDestination) o;

        if (loginRequired != that.loginRequired) {
            return false;
        }
        // A null path equals only another null path. The same rule applies to host on the next
        // check.
        if (path != null ? !path.equals(that.path) : that.path != null) {
            return false;
        }
        return host != null ? host.equals(that.host) : that.host == null;

    }

    @Override
    public int hashCode() {
        // Example: loginRequired true with null path and host gives 1, then 31*1+0=31, then
        // 31*31+0=961.
        int result = (loginRequired ? 1 : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (host != null ? host.hashCode() : 0);
        return result;
    }
}
