/*
 * Models one node in a tree of views, identified by id and type and carrying an optional
 * visibility rule, that can be passed between Android components as a Parcel. Subclasses write
 * their own data after this class's fields and supply the CREATOR that calls the Parcel
 * constructor. Reading and writing must therefore follow the same field order.
 */
package com.dradatro.android.matrioska.clusterview;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.ui.CombinedRule;

/**
 * ClusterView model with type and id. Can contain child views.
 */
public abstract class ClusterView implements Parcelable {
    private final String id;
    private final String type;
    private final List<ClusterView> children;
    private CombinedRule visibilityRule;

    public ClusterView(String id, String type) {
        this(id, type, Collections.emptyList());
    }

    public ClusterView(String id, String type, List<ClusterView> children) {
        // A null id gets a random UUID, so every instance has a non-null id that equals and
        // hashCode can rely on.
        this.id = id != null ? id : UUID.randomUUID().toString();
        this.type = type;
        if (children != null) {
            this.children = children;
        } else {
            this.children = Collections.emptyList();
        }
        this.visibilityRule = null;
    }

    protected ClusterView(Parcel in) {
        id = in.readString();
        type = in.readString();
        Parcelable[] childrenHack = in.readParcelableArray(ClusterView.class.getClassLoader());
        // readParcelableArray yields a Parcelable[]; copyOf converts it to a ClusterView[] so that
        // asList gives a List<ClusterView>, which is fixed-size.
        children = Arrays.asList(Arrays.copyOf(childrenHack, childrenHack.length, ClusterView[].class));
        visibilityRule = (CombinedRule) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor: id, then type, then children,
        // then the rule, with subclass fields appended after it.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeParcelableArray(children.toArray(new ClusterView[0]), 0);
        dest.writeSerializable(visibilityRule);
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public List<ClusterView> getChildren() {
        return children;
    }

    public boolean hasChildren() {
        return getChildren().size() > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClusterView)) {
            return false;
        }

        final ClusterView other = (ClusterView) o;
        // Two views with the same id are equal even when their type or children differ.
        return this.id.equals(other.getId());
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Nullable
    public CombinedRule getVisibilityRule() {
        return visibilityRule;
    }

    public void setVisibilityRule(CombinedRule visibilityRule) {
        this.visibilityRule = visibilityRule;
    }
}
