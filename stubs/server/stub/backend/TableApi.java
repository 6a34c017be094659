// Backend stand-in (not the real server): the table handlers.
package stub.backend;

final class TableApi {

    static void register(BackendServer s) {
    }
}
