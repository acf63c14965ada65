package errors;

/** Receives an error that the implementer handles. */
public interface ErrorHandler {
    void handleError(Exception e);
}
