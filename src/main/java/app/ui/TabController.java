/*
 * Lazily created, process-wide holder of tab state: maps of tabs, the selected ids, the fragments
 * and an enabled flag that starts as true and is changed only through setEnabled.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;

public class TabController {

    private static TabController instance = null;
    private HashMap<Integer, TabInfo> tabs;
    private boolean enabled;
    private TreeMap<Integer, TabItem> sortedTabs;
    private HashSet<Integer> selectedIds;
    private ArrayList<Object> fragments;

    private TabController() {
        tabs = new HashMap<>();
        enabled = true;
        sortedTabs = new TreeMap<>();
        selectedIds = new HashSet<>();
        fragments = new ArrayList<>();
    }

    /**
     * The second null check runs while holding the class lock, so a thread that waited on the lock
     * reuses the instance the first thread created instead of building another.
     */
    public static TabController getInstance() {
        if (instance == null) {
            synchronized (TabController.class) {
                if (instance == null) {
                    instance = new TabController();
                }
            }
        }
        return instance;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }
}
