package app.errors;

/**
 * Checked exception; the given text is kept as its detail message.
 */
public final class SyncException extends Exception {

  public SyncException(String detailMessage) {
    super(detailMessage);
  }
}
