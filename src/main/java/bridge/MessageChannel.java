/*
 * Contract for delivering Bundles, opening Request-to-Reply exchanges and sending objects. Request
 * and Reply declare no members.
 */
package bridge;

import android.os.Bundle;

public interface MessageChannel {
    void deliver(String p0, String p1, Bundle p2);

    Reply open(String p0, Request p1);

    void send(Object p0);

    interface Request {
    }

    interface Reply {
    }
}
