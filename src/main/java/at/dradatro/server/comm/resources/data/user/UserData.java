/*
 * Holds a user's account and profile: ids, the email and its two flags, name, body values with
 * flags telling whether each is a default, unit choices, locale data, consent, membership,
 * subscriptions, sport devices and creation time. LoginV2Response.me and MeResponse.UserInfo both
 * carry it. Every field is boxed or a reference, so any field may be null when not sent, and
 * nothing here validates the values or links them to each other. The class implements Serializable
 * without declaring a serialVersionUID. The JVM therefore derives one from the class shape, and
 * adding or removing a field changes it.
 */
package at.dradatro.server.comm.resources.data.user;

import at.dradatro.server.comm.resources.data.user.v2.UserSportDevice;
import java.util.Date;
import java.util.List;

/**
 * The user's account and profile data (legacy API).
 */
public class UserData implements java.io.Serializable {
    /**
     * An Integer, while RegisterUserResponse.userId is a Long, so moving an id from there to here
     * needs a check that it fits in 32 bits. For example, 3000000000 does not fit and would not
     * survive a narrowing cast.
     */
    private Integer id;
    /**
     * Same name as RegisterUserResponse.uidt, kept as a plain string with no format check.
     */
    private String uidt;
    private String guid;
    private String email;
    /**
     * emailValid and isEmailConfirmed are two independent flags. Either can be set without the
     * other, and either can be null.
     */
    private Boolean emailValid;
    /**
     * Because the field name itself starts with is, the accessors become getIsEmailConfirmed and
     * setIsEmailConfirmed, and a field-based serializer sees the name isEmailConfirmed.
     */
    private Boolean isEmailConfirmed;
    private String firstName;
    private String lastName;
    private String gender;
    /**
     * A Long here but a String in LoginV2RequestMe.birthday, so profile data from a first login
     * needs converting before it lands here. The unit of the Long is not fixed by this class.
     */
    private Long birthday;
    /**
     * Pairs with isDefaultHeight below. The flag records whether the number is a default, which
     * the number alone cannot show. weight and activityLevel follow the same pattern.
     */
    private Float height;
    private Boolean isDefaultHeight;
    private Float weight;
    private Boolean isDefaultWeight;
    /**
     * Float with no range check, so values outside any expected ratio bounds are stored unchanged.
     */
    private Float fatRatio;
    private Integer activityLevel;
    private Boolean isDefaultActivityLevel;
    /**
     * A Byte, unlike the Integer weightUnit and temperatureUnit, so codes above 127 do not fit
     * here. The meaning of each code is not defined in this class.
     */
    private Byte unit;
    private Integer weightUnit;
    private Integer temperatureUnit;
    private String avatarUrl;
    private String countryCode;
    private String locale;
    private String timeZone;
    private String serviceRegion;
    private String acquisitionSource;
    private Boolean agbAccepted;
    /**
     * A free string kept next to the subscriptions list. This class does not derive one from the
     * other, so the two can disagree.
     */
    private String membershipStatus;
    /**
     * The getter returns this stored list as is. Null and empty are distinct states unless the
     * writer normalizes them.
     */
    private List<SubscriptionData> subscriptions;
    private List<UserSportDevice> sportDevices;
    private String docomoUserId;
    private Integer docomoContractStatus;
    /**
     * java.util.Date is mutable, and the getter hands out this same instance, so changing the
     * returned Date changes this object.
     */
    private Date createdAt;
    /**
     * In a login answer: true when this login created the account.
     */
    private Boolean registered;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUidt() {
        return uidt;
    }

    public void setUidt(String uidt) {
        this.uidt = uidt;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getEmailValid() {
        return emailValid;
    }

    public void setEmailValid(Boolean emailValid) {
        this.emailValid = emailValid;
    }

    public Boolean getIsEmailConfirmed() {
        return isEmailConfirmed;
    }

    public void setIsEmailConfirmed(Boolean isEmailConfirmed) {
        this.isEmailConfirmed = isEmailConfirmed;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Boolean getIsDefaultHeight() {
        return isDefaultHeight;
    }

    public void setIsDefaultHeight(Boolean isDefaultHeight) {
        this.isDefaultHeight = isDefaultHeight;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public Boolean getIsDefaultWeight() {
        return isDefaultWeight;
    }

    public void setIsDefaultWeight(Boolean isDefaultWeight) {
        this.isDefaultWeight = isDefaultWeight;
    }

    public Float getFatRatio() {
        return fatRatio;
    }

    public void setFatRatio(Float fatRatio) {
        this.fatRatio = fatRatio;
    }

    public Integer getActivityLevel() {
        return activityLevel;
    }

    public void setActivityLevel(Integer activityLevel) {
        this.activityLevel = activityLevel;
    }

    public Boolean getIsDefaultActivityLevel() {
        return isDefaultActivityLevel;
    }

    public void setIsDefaultActivityLevel(Boolean isDefaultActivityLevel) {
        this.isDefaultActivityLevel = isDefaultActivityLevel;
    }

    public Byte getUnit() {
        return unit;
    }

    public void setUnit(Byte unit) {
        this.unit = unit;
    }

    public Integer getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(Integer weightUnit) {
        this.weightUnit = weightUnit;
    }

    public Integer getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(Integer temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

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

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getServiceRegion() {
        return serviceRegion;
    }

    public void setServiceRegion(String serviceRegion) {
        this.serviceRegion = serviceRegion;
    }

    public String getAcquisitionSource() {
        return acquisitionSource;
    }

    public void setAcquisitionSource(String acquisitionSource) {
        this.acquisitionSource = acquisitionSource;
    }

    public Boolean getAgbAccepted() {
        return agbAccepted;
    }

    public void setAgbAccepted(Boolean agbAccepted) {
        this.agbAccepted = agbAccepted;
    }

    public String getMembershipStatus() {
        return membershipStatus;
    }

    public void setMembershipStatus(String membershipStatus) {
        this.membershipStatus = membershipStatus;
    }

    public List<SubscriptionData> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<SubscriptionData> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public List<UserSportDevice> getSportDevices() {
        return sportDevices;
    }

    public void setSportDevices(List<UserSportDevice> sportDevices) {
        this.sportDevices = sportDevices;
    }

    public String getDocomoUserId() {
        return docomoUserId;
    }

    public void setDocomoUserId(String docomoUserId) {
        this.docomoUserId = docomoUserId;
    }

    public Integer getDocomoContractStatus() {
        return docomoContractStatus;
    }

    public void setDocomoContractStatus(Integer docomoContractStatus) {
        this.docomoContractStatus = docomoContractStatus;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Boolean getRegistered() {
        return registered;
    }

    public void setRegistered(Boolean registered) {
        this.registered = registered;
    }
}
