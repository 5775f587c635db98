/*
 * Immutable pair of a section title and a list of cards, built through CardsDataBuilder.
 */
package app.ui;

import java.util.List;

public class CardsData {
    private final String title;
    private final List<CardItem<?>> items;

    CardsData(String title, List<CardItem<?>> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<CardItem<?>> getItems() {
        return items;
    }

    /**
     * Fields start null, and build passes whatever was set, so an unset title or item list reaches
     * CardsData as null. The list is stored by reference, not copied, so later changes to it show
     * through getItems.
     */
    public static class CardsDataBuilder {
        private String title;
        private List<CardItem<?>> items;

        public CardsDataBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CardsDataBuilder setItems(List<CardItem<?>> items) {
            this.items = items;
            return this;
        }

        public CardsData build() {
            return new CardsData(title, items);
        }
    }
}
