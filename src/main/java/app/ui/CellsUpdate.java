package app.ui;

/**
 * Tells the profile cells that their data changed, so each cell is built again.
 */
public class CellsUpdate {
}
