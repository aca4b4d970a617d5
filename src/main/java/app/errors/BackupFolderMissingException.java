/*
 * Checked exception with no message or fields, so callers can tell it apart only by its type.
 */
package app.errors;

public class BackupFolderMissingException extends Exception {

}
