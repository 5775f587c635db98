package app.ui;

/** Why a request to the backend failed, as reported to the APM. */
public enum NetworkErrorReason {
    NO_NETWORK,
    NETWORK_CONNECTION_ERROR,
    NETWORK_CLIENT_ERROR,
    NETWORK_SERVER_ERROR,
    OTHER
}
