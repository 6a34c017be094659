// Backend stand-in (not the real server): the dish handlers.
package stub.backend;

final class DishApi {

    static void register(BackendServer s) {
    }
}
