/*
 * Carries the profile values a client supplies with a first login. Every field is a String or a
 * boxed type, so each one can be absent (null) on its own. Values are stored exactly as sent, and
 * no parsing or validation happens here. The formats of the locale, time zone, country code and
 * birthday are left to the code that reads them.
 */
package at.dradatro.server.comm.resources.data.auth.v2;

/**
 * User data sent with a first login (legacy API v2).
 */
public class LoginV2RequestMe {
    private String countryCode;
    private String locale;
    private String firstName;
    private String lastName;
    private String email;
    private String timeZone;
    /**
     * Boxed Boolean with three states, so null (not sent) differs from false. Unboxing a null into
     * a primitive boolean throws a NullPointerException.
     */
    private Boolean agbAccepted;
    /**
     * A String here but a Long in UserData.birthday, so copying between the two needs a conversion
     * whose format this class does not fix.
     */
    private String birthday;
    private String acquisitionSource;
    private String serviceRegion;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Boolean getAgbAccepted() {
        return agbAccepted;
    }

    public void setAgbAccepted(Boolean agbAccepted) {
        this.agbAccepted = agbAccepted;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAcquisitionSource() {
        return acquisitionSource;
    }

    public void setAcquisitionSource(String acquisitionSource) {
        this.acquisitionSource = acquisitionSource;
    }

    public String getServiceRegion() {
        return serviceRegion;
    }

    public void setServiceRegion(String serviceRegion) {
        this.serviceRegion = serviceRegion;
    }
}
