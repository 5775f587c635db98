/*
 * Immutable set of texts, an image and a size flag for a promotion card, built through
 * PromotionDataBuilder. Besides plain getters it has predicates that decide which optional parts a
 * view shows. TextUtils.isEmpty treats null and zero-length text alike, so either counts as
 * absent.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public class PromotionData {
    private final String teaser;
    private final String headline;
    private final String description;
    private final String primaryButtonText;
    private final String secondaryButtonText;
    private final Drawable image;
    /**
     * Size flag used by PromotionCompactView, where 0 and non-zero select different image and
     * button sizes.
     */
    private final int size;

    /**
     * Package-private, so code outside app.ui creates instances through PromotionDataBuilder.
     */
    PromotionData(String teaser, String headline, String description, String primaryButtonText,
                  String secondaryButtonText, Drawable image, int size) {
        this.teaser = teaser;
        this.headline = headline;
        this.description = description;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
        this.image = image;
        this.size = size;
    }

    public String getTeaser() {
        return teaser;
    }

    public String getHeadline() {
        return headline;
    }

    public String getDescription() {
        return description;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public Drawable getImage() {
        return image;
    }

    public boolean hasSecondaryButton() {
        return !TextUtils.isEmpty(secondaryButtonText);
    }

    /**
     * True only when a description exists and no teaser does. A description with a null teaser
     * gives true, a description with a teaser gives false, and an empty description always gives
     * false.
     */
    public boolean hasDescriptionOnly() {
        return !TextUtils.isEmpty(description) && TextUtils.isEmpty(teaser);
    }

    public boolean hasTeaser() {
        return !TextUtils.isEmpty(teaser);
    }

    public int getSize() {
        return size;
    }

    /**
     * Each setter stores its value and returns the builder for chaining. Unset strings and the
     * image stay null, and size stays 0.
     */
    public static class PromotionDataBuilder {
        private String teaser;
        private String headline;
        private String description;
        private String primaryButtonText;
        private String secondaryButtonText;
        private int size;
        private Drawable image;

        public PromotionDataBuilder setImage(Drawable image) {
            this.image = image;
            return this;
        }

        public PromotionDataBuilder setTeaser(String teaser) {
            this.teaser = teaser;
            return this;
        }

        public PromotionDataBuilder setHeadline(String headline) {
            this.headline = headline;
            return this;
        }

        public PromotionDataBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public PromotionDataBuilder setPrimaryButtonText(String primaryButtonText) {
            this.primaryButtonText = primaryButtonText;
            return this;
        }

        public PromotionDataBuilder setSecondaryButtonText(String secondaryButtonText) {
            this.secondaryButtonText = secondaryButtonText;
            return this;
        }

        public PromotionDataBuilder setSize(int size) {
            this.size = size;
            return this;
        }

        /**
         * Each call creates a new PromotionData from the current fields. Later setter calls do not
         * affect instances already built.
         */
        public PromotionData build() {
            return new PromotionData(teaser, headline, description, primaryButtonText,
                    secondaryButtonText, image, size);
        }
    }
}
