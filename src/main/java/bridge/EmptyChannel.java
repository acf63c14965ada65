/*
 * Shared singleton handler whose handle never returns normally: a null dispatch fails at
 * requireNonNull, and any other reaches throw null, raising NullPointerException.
 */
package bridge;

import dispatch.Dispatch;
import dispatch.DispatchHandler;

import java.util.Objects;

public final class EmptyChannel implements DispatchHandler {
    public static final EmptyChannel INSTANCE = new EmptyChannel();

    @Override
    public final void handle(Dispatch dispatch) {
        Objects.requireNonNull(dispatch);
        throw null;
    }
}
