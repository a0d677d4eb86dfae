/*
 * Checked exception for a missing document; carries only a fixed message.
 */
package com.garsazo.domain.exceptions;

public final class NoSuchDocumentException extends Exception {

    public NoSuchDocumentException() {
        super("There is no document at the given DocumentReference");
    }
}
