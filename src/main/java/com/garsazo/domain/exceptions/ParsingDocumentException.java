/*
 * Checked exception for a failed document parse; carries only a fixed message.
 */
package com.garsazo.domain.exceptions;

public final class ParsingDocumentException extends Exception {
    public ParsingDocumentException() {
        super("Document parsing exception");
    }
}
