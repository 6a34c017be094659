// Backend stand-in (not the real server): the merchant handlers.
package stub.backend;

final class MerchantApi {

    static void register(BackendServer s) {
    }
}
