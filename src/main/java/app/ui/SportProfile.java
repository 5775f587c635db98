package app.ui;

/**
 * The person and sport an energy calculator works for: weight in kg, height in meters, age in years,
 * sex and the sport type.
 */
public class SportProfile {
    private final float weight;
    private final float height;
    private final int age;
    private final boolean male;
    private final int sportType;

    public SportProfile(float weight, float height, int age, boolean male, int sportType) {
        this.weight = weight;
        this.height = height;
        this.age = age;
        this.male = male;
        this.sportType = sportType;
    }

    public float getWeight() {
        return weight;
    }

    public float getHeight() {
        return height;
    }

    public int getAge() {
        return age;
    }

    public boolean isMale() {
        return male;
    }

    public int getSportType() {
        return sportType;
    }
}
