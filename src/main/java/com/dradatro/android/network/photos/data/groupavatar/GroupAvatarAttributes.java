/*
 * Group avatar attributes whose Gson @Expose flags split the fields by direction. contentType and
 * md5Checksum are written to JSON but never read from it, so they describe an upload. createdAt,
 * updatedAt, url and version are read from responses but never written. The flags only apply when
 * Gson is set to honour @Expose.
 */
package com.dradatro.android.network.photos.data.groupavatar;

import com.dradatro.android.network.base.data.Attributes;

import com.google.gson.annotations.Expose;

public class GroupAvatarAttributes extends Attributes {

    /**
     * Written when serialising a request and ignored in any response.
     */
    @Expose(deserialize = false)
    private String contentType;
    /**
     * Filled only from a server response; a value set locally is not sent.
     */
    @Expose(serialize = false)
    private Long createdAt;
    @Expose(deserialize = false)
    private String md5Checksum;
    @Expose(serialize = false)
    private Long updatedAt;
    @Expose(serialize = false)
    private String url;
    @Expose(serialize = false)
    private Integer version;

    public String getContentType() {
        return contentType;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getMd5Checksum() {
        return md5Checksum;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public Integer getVersion() {
        return version;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setMd5Checksum(String md5Checksum) {
        this.md5Checksum = md5Checksum;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
