/*
 * A mutable bean of five strings for one error object. status is kept as a string, the way
 * JSON:API writes it, not as an int.
 */
package com.dradatro.android.network.base.data;

/**
 * One entry of the top-level "errors" member.
 */
public class CommunicationError {
    private String id;
    private String status;
    private String code;
    private String title;
    private String detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        // The id is left out, so two errors that differ only by id print alike.
        return "CommunicationError [status=" + status + ", code=" + code + ", title=" + title + ", detail=" + detail + "]";
    }
}
