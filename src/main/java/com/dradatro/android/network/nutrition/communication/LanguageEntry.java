/*
 * Pairs a text with the language it was chosen in, as an immutable value. Equality, hash and
 * string form all cover both fields, so two entries match only when language and text both match.
 */
package com.dradatro.android.network.nutrition.communication;

/**
 * A text picked from a per-language map, with the language it was picked in.
 */
public final class LanguageEntry {
    private final String language;
    private final String text;

    public LanguageEntry(String language, String text) {
        this.language = language;
        this.text = text;
    }

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LanguageEntry)) {
            return false;
        }
        LanguageEntry other = (LanguageEntry) o;
        // Objects.equals lets either field be null, and two null languages count as equal.
        return java.util.Objects.equals(language, other.language) && java.util.Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(language, text);
    }

    @Override
    public String toString() {
        return "LanguageEntry(language=" + language + ", text=" + text + ")";
    }
}
