/*
 * Routes OkHttp logging-interceptor output to the owning BaseCommunication, which writes it at
 * debug level under its own tag.
 */
package app.ui;

import okhttp3.logging.HttpLoggingInterceptor;

class CommunicationLogger implements HttpLoggingInterceptor.Logger {

    private final BaseCommunication communication;

    public CommunicationLogger(BaseCommunication communication) {
        this.communication = communication;
    }

    @Override
    public void log(String message) {
        communication.logMessage(message);
    }
}
