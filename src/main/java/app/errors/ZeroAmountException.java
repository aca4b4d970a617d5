/*
 * Final checked exception that only forwards a caller-supplied detail message to Exception.
 */
package app.errors;

public final class ZeroAmountException extends Exception {

  public ZeroAmountException(String detailMessage) {
    super(detailMessage);
  }
}
