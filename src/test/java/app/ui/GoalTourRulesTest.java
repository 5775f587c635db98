/*
 * Checks three rule classes without a screen. It checks UserGoalData's recommended calories
 * against CalorieCalculator for each goal, UserDataValidator's accepted weight, height, gender and
 * birth-date ranges, and TargetWeightLimits' bounds for each goal. The goal helper gives every
 * input a birth date 30 years back, so the expected base uses age 30.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** The goal tour's calorie budget, the user data validator and the target weight limits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoalTourRulesTest {

    private static UserGoalData goal(GoalType type, float weightKg, float heightM, String gender) {
        UserGoalData data = new UserGoalData();
        data.setGoalType(type);
        data.setCurrentWeight(weightKg);
        data.setActivityLevel(heightM);
        data.setGender(gender);
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -30);
        data.setBirthDate(birth);
        return data;
    }

    @Test
    public void recommendedCaloriesFollowTheGoalWithAFloorForLosing() {
        // This is the base for 80 kg, 1.8 m and age 30, with true for the male cases. The
        // stay-healthy case passes lower-case "m" and still expects this base, so the gender
        // letter is matched without regard to case.
        double base = CalorieCalculator.estimateCalories(1.8f, 80f, 30, true);
        assertEquals(base + 500, goal(GoalType.GAIN_WEIGHT, 80f, 1.8f, "M").getRecommendedCalories(), 0.5);
        assertEquals(base, goal(GoalType.STAY_HEALTHY, 80f, 1.8f, "m").getRecommendedCalories(), 0.5);
        assertEquals(base - 500, goal(GoalType.LOSE_WEIGHT, 80f, 1.8f, "M").getRecommendedCalories(), 0.5);
        // a small woman losing weight stays at 1300 kcal
        assertEquals(1300, goal(GoalType.LOSE_WEIGHT, 45f, 1.5f, "F").getRecommendedCalories(), 0.001);
    }

    @Test
    public void userDataValidatorBounds() {
        // The validator is built with null, and every check below still runs.
        UserDataValidator validator = new UserDataValidator(null);
        assertTrue(validator.isWeightValid(15f));
        assertTrue(validator.isWeightValid(349f));
        // The weight range is 15 to 349 kg inclusive, so 14.9 and 349.5 fall just outside.
        assertFalse(validator.isWeightValid(14.9f));
        assertFalse(validator.isWeightValid(349.5f));
        assertTrue(validator.isHeightValid(1.2f));
        assertFalse(validator.isHeightValid(2.21f));
        // 175 is rejected, so height is taken in metres: 1.2 passes and 2.21 does not.
        assertFalse(validator.isHeightValid(175f));
        assertTrue(validator.isGenderValid("f"));
        assertFalse(validator.isGenderValid(null));
        Calendar fifteen = Calendar.getInstance();
        fifteen.add(Calendar.YEAR, -15);
        // A birth date 15 years back is too young, while 17 years back passes, so the minimum age
        // lies above 15 and at most 17.
        assertFalse(validator.isBirthDateValid(fifteen));
        assertFalse(validator.isBirthDateValid(null));
        fifteen.add(Calendar.YEAR, -2);
        assertTrue(validator.isBirthDateValid(fifteen));
    }

    @Test
    public void targetWeightLimitsClampToTheGoalsSide() {
        TargetWeightLimits limits = new TargetWeightLimits(null);
        UserGoalData lose = goal(GoalType.LOSE_WEIGHT, 80f, 1.8f, "M");
        // For losing, getMaxTargetWeight gives the validator's lowest weight, 15.
        // getTargetWeightStep and getMinTargetWeight both give the current weight minus 0.5: 80 -
        // 0.5 = 79.5.
        assertEquals(15f, limits.getMaxTargetWeight(lose), 0f);
        assertEquals(79.5f, limits.getTargetWeightStep(lose), 0f);
        // without a target the current weight is clamped below it
        assertEquals(79.5f, limits.getMinTargetWeight(lose), 0f);
        UserGoalData gain = goal(GoalType.GAIN_WEIGHT, 345f, 1.8f, "M");
        gain.setTargetWeight(400f);
        // For gaining from 345 kg the roles swap. getMaxTargetWeight is 345 + 0.5 = 345.5,
        // getMinTargetWeight is the validator's top weight 349, and the 400 kg target changes
        // neither.
        assertEquals(345.5f, limits.getMaxTargetWeight(gain), 0f);
        assertEquals(349f, limits.getMinTargetWeight(gain), 0f);
        try {
            limits.getMaxTargetWeight(goal(GoalType.STAY_HEALTHY, 80f, 1.8f, "M"));
            // AssertionError is not a RuntimeException, so if nothing is thrown it escapes the
            // catch below and fails the test.
            throw new AssertionError("stay healthy has no target weight");
        } catch (RuntimeException expected) {
            // The exception's message names the goal type that has no target weight.
            assertTrue(expected.getMessage().contains("STAY_HEALTHY"));
        }
    }
}
