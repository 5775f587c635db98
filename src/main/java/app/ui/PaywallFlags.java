/*
 * Java-serializable holder of six independent boolean flags, all false by default, and an optional
 * label.
 */
package app.ui;

import java.io.Serializable;

public class PaywallFlags implements Serializable {
    public boolean flagFive = false;
    public boolean flagFour = false;
    public boolean flagOne = false;
    public boolean flagSix = false;
    public boolean flagThree = false;
    public boolean flagTwo = false;
    public String label;
}
