/*
 * Holds two connection flags for the user, with plain getters and setters. Nothing here validates
 * them or derives one from the other.
 */
package at.dradatro.server.comm.resources.data.user;

/**
 * Connections of the user to partner services (legacy API).
 */
public class UserSettings {
    /**
     * This is a boxed Boolean, so it stays null until its setter runs. Unboxing the getter's null
     * result into a boolean throws NullPointerException, and the same holds for garminConnected.
     */
    private Boolean myFitnessPalConnected;
    private Boolean garminConnected;

    public Boolean getMyFitnessPalConnected() {
        return myFitnessPalConnected;
    }

    public void setMyFitnessPalConnected(Boolean myFitnessPalConnected) {
        this.myFitnessPalConnected = myFitnessPalConnected;
    }

    public Boolean getGarminConnected() {
        return garminConnected;
    }

    public void setGarminConnected(Boolean garminConnected) {
        this.garminConnected = garminConnected;
    }
}
