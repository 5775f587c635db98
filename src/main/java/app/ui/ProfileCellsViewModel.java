package app.ui;

import android.content.Context;

import java.io.Serializable;

import io.reactivex.Observable;

/**
 * Builds the profile cells by their ids (from the cluster's JSON config) and tells when they must
 * be built again. Serializable, so the cluster view can carry it through a Parcel.
 */
public interface ProfileCellsViewModel extends Serializable {

    CellModel createCell(String id, Context context);

    Observable<CellsUpdate> getCells();
}
