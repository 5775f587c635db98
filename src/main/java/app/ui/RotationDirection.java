/*
 * Names the two rotation directions, clockwise and counterclockwise.
 */
package app.ui;

public enum RotationDirection {
    CW, CCW;
}
