// Backend stand-in (not the real server): the ordering handlers.
package stub.backend;

final class OrderingApi {

    static void register(BackendServer s) {
    }
}
