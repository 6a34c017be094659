// Backend stand-in (not the real server): the menu handlers.
package stub.backend;

final class MenuApi {

    static void register(BackendServer s) {
    }
}
