/*
 * Final checked exception whose only content is the detail message passed to its constructor.
 */
package app.errors;

public final class InvalidInputException extends Exception {

  public InvalidInputException(String detailMessage) {
    super(detailMessage);
  }
}
