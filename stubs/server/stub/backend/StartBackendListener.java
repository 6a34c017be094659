// Backend stand-in (not the real server): surefire run listener starting it before any Robolectric sandbox exists.
package stub.backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StartBackendListener extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        BackendServer.start();
    }
}
