package stubs.server;

/** Stand-in for the app's backend (see README): an HTTP server on 127.0.0.1. */
public final class BackendServer {
}
