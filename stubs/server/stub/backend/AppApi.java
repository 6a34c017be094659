// Backend stand-in (not the real server): the app update check; the APK itself is a stored file under /download/.
package stub.backend;

import com.google.gson.JsonObject;

final class AppApi {

    static void register(BackendServer s) {
        s.on("/api/upgrade/upgrade/ask", false, AppApi::upgrade);
    }

    /** AppUpdateParam {version_code, ...} -> AppUpdateInfo: update_type 0 none, 1 optional, 2 forced. */
    private static Object upgrade(BackendServer.Call c) {
        Store.Version v = c.store.version;
        long installed = c.num("version_code", 0);
        JsonObject bean = new JsonObject();
        bean.addProperty("update_type", installed >= v.version_code ? 0 : installed < v.force_below ? 2 : 1);
        bean.addProperty("version_code", v.version_code);
        bean.addProperty("version_description", v.version_description);
        bean.addProperty("downloadUrl", "https://app.example" + c.store.apkPath());
        return bean;
    }
}
