/*
 * Receives a Site and DataBuffer when data arrives. The default implementation calls discard on
 * the buffer without reading it.
 */
package callback;

import transport.DataBuffer;
import transport.Site;

public interface DataListener {
    void onDataAvailable(Site p0, DataBuffer p1);

    class DefaultDataListener implements DataListener {
        @Override
        public void onDataAvailable(Site p0, DataBuffer p1) {
            p1.discard();
        }
    }
}
