package app.ui;

import java.io.Serializable;

import io.reactivex.Observable;

/**
 * A source of data a view shows; it tells the view each time the data changed. Serializable, so
 * a cluster view can carry it through a Parcel.
 */
public interface DataProvider extends Serializable {

    Observable<DataChangeEvent> observeData();
}
