/*
 * Abstract binding for the diary calories item that holds fifteen views. These are the calorie
 * circle, the macro nutrient view, two side images, a burned-calories container with its text and
 * image, and a sport activity notification with its title, text, close button and triangle. Three
 * Space views serve as anchors. It declares no bindable variables; ItemDiaryCaloriesBinding
 * resolves every view and hands it to the constructor.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

public abstract class DiaryCaloriesBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout burnedCaloriesContainer;

    @NonNull
    public final Space burnedCaloriesAnchor;

    @NonNull
    public final TextView burnedCaloriesText;

    @NonNull
    public final CaloriesCircleView caloriesView;

    @NonNull
    public final ConstraintLayout diarySportActivityNotification;

    @NonNull
    public final Space notificationAnchor;

    @NonNull
    public final ImageButton closeNotificationButton;

    @NonNull
    public final TextView diarySportActivityNotificationText;

    @NonNull
    public final TextView notificationTitle;

    @NonNull
    public final TriangleView diarySportActivityNotificationTriangle;

    @NonNull
    public final Space notificationTriangleAnchor;

    /**
     * The subclass fills this field from the view mapped to the notification image id, not from
     * inside the burned-calories container.
     */
    @NonNull
    public final CircleBackgroundImageView burnedCaloriesImage;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final MacroNutrientsView macrosView;

    /**
     * Arguments are taken purely by position, and several are renamed on the way in
     * (notificationLayout, notificationCloseButton, imageLeft, macroNutrients). Views of the same
     * type, such as the three Space anchors or the three TextViews, can be swapped by a caller and
     * still compile, so the argument order must match the field assignments below.
     */
    protected DiaryCaloriesBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout burnedCaloriesContainer, Space burnedCaloriesAnchor, TextView burnedCaloriesText, CaloriesCircleView caloriesView, ConstraintLayout notificationLayout, Space notificationAnchor, ImageButton notificationCloseButton, TextView notificationText, TextView notificationTitle, TriangleView notificationTriangle, Space notificationTriangleAnchor, CircleBackgroundImageView burnedCaloriesImage, ImageView imageLeft, ImageView imageRight, MacroNutrientsView macroNutrients) {
        super(bindingComponent, root, localFieldCount);
        this.burnedCaloriesContainer = burnedCaloriesContainer;
        this.burnedCaloriesAnchor = burnedCaloriesAnchor;
        this.burnedCaloriesText = burnedCaloriesText;
        this.caloriesView = caloriesView;
        this.diarySportActivityNotification = notificationLayout;
        this.notificationAnchor = notificationAnchor;
        this.closeNotificationButton = notificationCloseButton;
        this.diarySportActivityNotificationText = notificationText;
        this.notificationTitle = notificationTitle;
        this.diarySportActivityNotificationTriangle = notificationTriangle;
        this.notificationTriangleAnchor = notificationTriangleAnchor;
        this.burnedCaloriesImage = burnedCaloriesImage;
        this.leftImage = imageLeft;
        this.rightImage = imageRight;
        this.macrosView = macroNutrients;
    }
}
