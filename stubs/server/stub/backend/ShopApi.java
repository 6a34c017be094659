// Backend stand-in (not the real server): the shop handlers.
package stub.backend;

final class ShopApi {

    static void register(BackendServer s) {
    }
}
