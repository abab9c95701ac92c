package connection;

/** Why a connection attempt did not end on the network. */
public enum ConnectResult {
    COULD_NOT_CONNECT
}
