/*
 * Holds one signed-in account's identity, token and profile values as an immutable snapshot.
 * Callers fill a Builder, whose build passes every value to the private constructor, and the
 * object then offers only getters. The constructor derives a display account name once, from the
 * email or from the first and last name, plus a suffix for any non-production environment.
 * LoginType pairs each sign-in method with a numeric id. getIdForName turns a name into that id
 * and Builder.setLoginType turns the id back, so the two tables must stay in step.
 */
package app.ui;

import android.support.annotation.Nullable;

public class DeviceAccount {

    private Long userId;
    private String accessToken;
    /**
     * Derived, not set: buildAccountName fills it in the constructor, and nothing changes it
     * afterwards.
     */
    private String accountName;
    private LoginType loginType;
    private String uidt;
    private String firstName;
    private String lastName;
    private Long birthday;
    private String gender;
    private Float height;
    private Float weight;
    /**
     * Boxed here, but never null when built through Builder, whose setters turn null into false.
     */
    private Boolean isDefaultHeight;
    private Boolean isDefaultWeight;
    private String email;
    private String avatarUrl;
    private String docomoId;
    private String docomoRefreshToken;
    private Boolean isPremiumUser;
    private boolean isAutoLogin;
    private boolean isEmailVerified;
    /**
     * Environment name; any non-null value other than "production" is appended to accountName.
     */
    private String environment;

    public enum LoginType {
        email, facebook, googleplus, google, docomo, wechat;

        /**
         * Maps a constant's name to its numeric id, e.g. "google" gives 6, while null or an
         * unknown name gives -1. The ids are not ordinal positions, so reordering the constants
         * leaves them unchanged.
         */
        public static int getIdForName(String loginTypeName) {
            if (loginTypeName == null) {
                return -1;
            }
            if (loginTypeName.equals(email.name())) {
                return 1;
            } else if (loginTypeName.equals(facebook.name())) {
                return 2;
            } else if (loginTypeName.equals(googleplus.name())) {
                return 3;
            } else if (loginTypeName.equals(google.name())) {
                return 6;
            } else if (loginTypeName.equals(docomo.name())) {
                return 5;
            } else if (loginTypeName.equals(wechat.name())) {
                return 7;
            }
            return -1;
        }
    }

    /**
     * Only Builder.build calls this. It assigns the values as given and then computes accountName
     * from the environment field it has just assigned.
     */
    private DeviceAccount(Long userId, String accessToken, LoginType loginType, String uidt, String firstName,
            String lastName, Long birthday, String gender, Float height, Float weight, Boolean isDefaultHeight,
            Boolean isDefaultWeight, String email, String avatarUrl, String docomoId, String docomoRefreshToken,
            boolean isPremiumUser, String environment, boolean isAutoLogin, boolean isEmailVerified) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.loginType = loginType;
        this.uidt = uidt;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.isDefaultHeight = isDefaultHeight;
        this.isDefaultWeight = isDefaultWeight;
        this.email = email;
        this.avatarUrl = avatarUrl;
        this.docomoId = docomoId;
        this.docomoRefreshToken = docomoRefreshToken;
        this.isPremiumUser = isPremiumUser;
        this.isAutoLogin = isAutoLogin;
        this.isEmailVerified = isEmailVerified;
        this.environment = environment;
        this.accountName = buildAccountName(firstName, lastName, email, this.environment);
    }

    /**
     * Fixed account-type string, the same for every account.
     */
    public static String getAccountType() {
        return "com.dradatro";
    }

    public String getAccountName() {
        return this.accountName;
    }

    public Long getUserId() {
        return this.userId;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public LoginType getLoginType() {
        return this.loginType;
    }
    /**
     * Nullable because Builder leaves uidt null unless setUidt was called.
     */
    @Nullable
    public String getUidt() {
        return this.uidt;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public Long getBirthday() {
        return this.birthday;
    }

    public String getGender() {
        return this.gender;
    }

    public Float getHeight() {
        return this.height;
    }

    public Float getWeight() {
        return this.weight;
    }

    public String getEmail() {
        return this.email;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getDocomoId() {
        return this.docomoId;
    }

    public String getDocomoRefreshToken() {
        return this.docomoRefreshToken;
    }

    public Boolean getIsPremiumUser() {
        return this.isPremiumUser;
    }

    public boolean getIsAutoLogin() {
        return this.isAutoLogin;
    }

    public boolean getIsEmailVerified() {
        return this.isEmailVerified;
    }

    @Override
    public String toString() {
        // Prints most fields in one bracketed line, leaving out isDefaultHeight, isDefaultWeight,
        // isAutoLogin and isEmailVerified.
        StringBuilder builder = new StringBuilder();
        builder.append(DeviceAccount.class.getSimpleName()).append(" [ ");
        builder.append("userId: ").append(this.userId).append(", ");
        builder.append("accessToken: ").append(this.accessToken).append(", ");
        builder.append("environment: ").append(this.environment).append(", ");
        builder.append("accountName: ").append(this.accountName).append(", ");
        builder.append("loginType: ").append(this.loginType).append(", ");
        builder.append("uidt: ").append(this.uidt).append(", ");
        builder.append("firstName: ").append(this.firstName).append(", ");
        builder.append("lastName: ").append(this.lastName).append(", ");
        // A missing birthday is printed as the literal "null"; otherwise the Long's value is
        // printed.
        builder.append("birthday: ").append(this.birthday == null ? "null" : this.birthday.toString()).append(", ");
        builder.append("gender: ").append(this.gender).append(", ");
        builder.append("height: ").append(this.height).append(", ");
        builder.append("weight: ").append(this.weight).append(", ");
        builder.append("email: ").append(this.email).append(", ");
        builder.append("avatarUrl: ").append(this.avatarUrl).append(", ");
        builder.append("docomoId: ").append(this.docomoId).append(", ");
        builder.append("docomoRefreshToken: ").append(this.docomoRefreshToken).append(", ");
        builder.append("isPremiumUser: ").append(this.isPremiumUser);
        builder.append(" ] ");
        return builder.toString();
    }

    public Boolean getIsDefaultHeight() {
        return this.isDefaultHeight;
    }

    public Boolean getIsDefaultWeight() {
        return this.isDefaultWeight;
    }

    /**
     * Picks the first usable label: a non-empty email; else a fixed literal when both names are
     * empty; else "first last". E.g. no email, names A and B and environment "staging" give "A B
     * (staging)". A "production" or null environment adds no suffix.
     */
    private String buildAccountName(String firstName, String lastName, String email, String environment) {
        StringBuilder accountNameBuilder = new StringBuilder();

        if (!StringUtils2.isEmpty(email)) {
            accountNameBuilder.append(email);
        } else if (StringUtils2.isEmpty(firstName) && StringUtils2.isEmpty(lastName)) {
            accountNameBuilder.append("Facebook");
        } else {
            accountNameBuilder.append(firstName).append(" ").append(lastName);
        }

        if (environment != null && !"production".equals(environment)) {
            accountNameBuilder.append(" (").append(environment).append(")");
        }

        return accountNameBuilder.toString();
    }

    /**
     * Gathers values through chained setters. Only userId and accessToken are required up front;
     * every other field keeps its Java default (null or false) unless a setter runs.
     */
    public static class Builder {
        private Long userId;
        private String accessToken;
        private LoginType loginType;
        private String uidt;
        private String firstName;
        private String lastName;
        private Long birthday;
        private String gender;
        private Float height;
        private Float weight;
        /**
         * Primitive, so a built account holds false rather than null for these when no setter ran.
         */
        private boolean isDefaultHeight;
        private boolean isDefaultWeight;
        private String email;
        private String avatarUrl;
        private String docomoId;
        /**
         * Boxed, but build passes it to a primitive boolean parameter. build therefore needs
         * setPremiumUser called with a non-null value, because unboxing null throws
         * NullPointerException.
         */
        private Boolean isPremiumUser;
        private String docomoRefreshToken;
        private String environment;
        private boolean isAutoLogin;
        private boolean isEmailVerified;

        public Builder(Long userId, String accessToken) {
            this.userId = userId;
            this.accessToken = accessToken;
        }

        /**
         * Inverse of LoginType.getIdForName, e.g. 6 selects LoginType.google. An id with no
         * constant, such as 4 or -1, is only logged, and the previous loginType (null by default)
         * stays.
         */
        public Builder setLoginType(int loginTypeId) {
            if (loginTypeId == 1) {
                this.loginType = LoginType.email;
            } else if (loginTypeId == 2) {
                this.loginType = LoginType.facebook;
            } else if (loginTypeId == 3) {
                this.loginType = LoginType.googleplus;
            } else if (loginTypeId == 6) {
                this.loginType = LoginType.google;
            } else if (loginTypeId == 5) {
                this.loginType = LoginType.docomo;
            } else if (loginTypeId == 7) {
                this.loginType = LoginType.wechat;
            } else {
                LogFacade.error("SSO DeviceAccount", "Login type not supported for id: " + loginTypeId);
            }
            return this;
        }

        public Builder setUidt(String uidt) {
            this.uidt = uidt;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setBirthday(Long birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setHeight(Float height) {
            this.height = height;
            return this;
        }

        public Builder setWeight(Float weight) {
            this.weight = weight;
            return this;
        }

        /**
         * Null is read as false, so the built account's flag is never null.
         */
        public Builder setDefaultHeight(Boolean isDefaultHeight) {
            if (null == isDefaultHeight) {
                this.isDefaultHeight = false;
            } else {
                this.isDefaultHeight = isDefaultHeight.booleanValue();
            }
            return this;
        }

        public Builder setDefaultWeight(Boolean isDefaultWeight) {
            if (null == isDefaultWeight) {
                this.isDefaultWeight = false;
            } else {
                this.isDefaultWeight = isDefaultWeight.booleanValue();
            }
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Builder setDocomoId(String docomoId) {
            this.docomoId = docomoId;
            return this;
        }

        public Builder setPremiumUser(Boolean isPremiumUser) {
            this.isPremiumUser = isPremiumUser;
            return this;
        }

        public Builder setEnvironment(String environment) {
            this.environment = environment;
            return this;
        }

        public Builder setAutoLogin(boolean isAutoLogin) {
            this.isAutoLogin = isAutoLogin;
            return this;
        }

        public Builder setEmailVerified(boolean isEmailVerified) {
            this.isEmailVerified = isEmailVerified;
            return this;
        }

        /**
         * Each call creates a new DeviceAccount from the current values, so one Builder can build
         * several accounts; accountName is derived at this point.
         */
        public DeviceAccount build() {
            return new DeviceAccount(this.userId, this.accessToken, this.loginType, this.uidt, this.firstName,
                    this.lastName, this.birthday, this.gender, this.height, this.weight, this.isDefaultHeight,
                    this.isDefaultWeight, this.email, this.avatarUrl, this.docomoId, this.docomoRefreshToken,
                    this.isPremiumUser, this.environment, this.isAutoLogin, this.isEmailVerified);
        }
    }

}
