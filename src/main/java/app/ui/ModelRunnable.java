/*
 * Runnable that defers a call to the static LoginAnimations.updateDataModel, passing the
 * controller and DM it was built with.
 */
package app.ui;

import app.ui.DM;

class ModelRunnable implements Runnable {

    private final LoginAnimations controller;

    private final DM dataModel;

    public ModelRunnable(LoginAnimations controller, DM dataModel) {
        this.controller = controller;
        this.dataModel = dataModel;
    }

    @Override
    public void run() {
        LoginAnimations.updateDataModel(controller, dataModel);
    }

}
