/*
 * Holds a catalogue version and an ordered, mutable list of premium sections: addSection appends,
 * insertSection places at an index, removeSection drops the first equal section.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The premium section catalogue read from the raw goldsections_metadata resource.
 */
public class GoldSections {
    public final int version;
    public final List<GoldSection> sections = new ArrayList<>();

    public GoldSections(int version) {
        this.version = version;
    }

    public void addSection(GoldSection section) {
        sections.add(section);
    }

    public void removeSection(GoldSection section) {
        sections.remove(section);
    }

    /**
     * index must lie between 0 and the current size, otherwise List.add throws
     * IndexOutOfBoundsException.
     */
    public void insertSection(int index, GoldSection section) {
        sections.add(index, section);
    }
}
