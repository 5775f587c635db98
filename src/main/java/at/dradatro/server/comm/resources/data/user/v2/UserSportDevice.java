/*
 * Carries one device's identifying strings and an update time as a mutable bean. It implements
 * Serializable, so every field must stay serializable, which String and Long are. No setter checks
 * its input.
 */
package at.dradatro.server.comm.resources.data.user.v2;

/**
 * A sport device of the user (legacy API v2).
 */
public class UserSportDevice implements java.io.Serializable {
    /**
     * The value is kept exactly as given. No format, emptiness or uniqueness is checked here.
     */
    private String udid;
    private String name;
    private String family;
    private String vendor;
    private String version;
    /**
     * This is a boxed Long, so an unknown time stays null. The class does not fix its unit.
     */
    private Long updatedAt;

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
