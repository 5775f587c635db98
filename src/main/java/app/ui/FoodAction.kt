package app.ui

/**
 * What the user did on the food detail screen with a serving, handed to the interactor for tracking.
 */
data class FoodAction(val kind: Kind, val servingId: String) {
    enum class Kind {
        ADD,
        UPDATE,
        DELETE,
        CANCEL
    }
}
