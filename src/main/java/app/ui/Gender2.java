/*
 * Static gender ids, one-letter gender codes and a default limit, exposed as public fields.
 */
package app.ui;

public class Gender2 {

    public static int GENDER_MALE = 1;
    public static int GENDER_FEMALE = 2;

    public static String genderMaleCode = "M";
    public static String genderFemaleCode = "F";

    public static short defaultLimit = 15;

}
