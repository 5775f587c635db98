/*
 * Holds one JSON:API style message: resource lists for data and included, links, typed meta,
 * errors and the jsonapi object, with the JSON_* constants naming the top-level keys.
 * CommunicationDeserializer creates it with the no-arg constructor and fills it through the
 * setters. CommunicationSerializer reads it back and uses hasManyData to decide whether data is
 * written as an array or as a single object.
 */
package com.dradatro.android.network.base.data;

import com.dradatro.android.network.base.data.links.Links;

import java.util.List;

import app.ui.SerializationOptions;

/**
 * base structure for communication
 */
public abstract class CommunicationStructure<D extends Attributes, I extends Attributes, M extends Meta, E extends CommunicationError> {

    public static final String JSON_META = "meta";
    public static final String JSON_ERRORS = "errors";
    public static final String JSON_DATA = "data";
    public static final String JSON_INCLUDED = "included";
    public static final String JSON_LINKS = "links";
    public static final String JSON_JSON_API = "jsonapi";

    /**
     * Always a list, even when the message carries a single resource; the deserializer wraps a
     * lone object into a one-element list.
     */
    private List<Resource<D>> data;
    private List<Resource<I>> included;
    private Links links;
    private M meta;
    private List<E> errors;
    private JsonApi jsonapi;

    /** this field is neither serialized nor deserialized */
    @SerializationOptions(serialize = false, deserialize = false)
    private boolean hasManyData = true;

    /**
     * keeps hasManyData at its default of true
     */
    public CommunicationStructure() {
        super();
    }

    /**
     * Pass false for messages whose data is a single resource; the serializer then writes only the
     * first element of data as an object.
     */
    public CommunicationStructure(boolean hasManyData) {
        super();
        this.hasManyData = hasManyData;
    }

    public List<Resource<D>> getData() {
        return data;
    }

    public void setData(List<Resource<D>> data) {
        this.data = data;
    }

    public List<Resource<I>> getIncluded() {
        return included;
    }

    public void setIncluded(List<Resource<I>> included) {
        this.included = included;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public M getMeta() {
        return meta;
    }

    public void setMeta(M meta) {
        this.meta = meta;
    }

    public List<E> getErrors() {
        return errors;
    }

    public void setErrors(List<E> errors) {
        this.errors = errors;
    }

    public JsonApi getJsonApi() {
        return jsonapi;
    }

    public void setJsonApi(JsonApi jsonapi) {
        this.jsonapi = jsonapi;
    }

    /**
     * Final, so subclasses cannot override how the serializer chooses the shape of data.
     */
    public final boolean hasManyData() {
        return hasManyData;
    }

    /**
     * Leaves out jsonapi and hasManyData.
     */
    @Override
    public String toString() {
        return "CommunicationStructure [data=" + data + ", included=" + included + ", meta=" + meta + ", links="
                + links + ", errors=" + errors + "]";
    }
}
