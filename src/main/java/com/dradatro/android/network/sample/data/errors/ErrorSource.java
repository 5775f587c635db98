package com.dradatro.android.network.sample.data.errors;

import com.dradatro.android.network.base.data.Data;
import java.util.List;

/**
 * Source of a sample error: the resources the error is about.
 */
public class ErrorSource {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }
}
