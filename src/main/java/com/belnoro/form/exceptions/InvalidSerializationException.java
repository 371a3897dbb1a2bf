/*
 * Unchecked, so it passes through methods that declare only IOException; the tree deserializer
 * throws it for nodes it cannot rebuild.
 */
package com.belnoro.form.exceptions;

public class InvalidSerializationException extends RuntimeException {
    private static final long serialVersionUID = -560135614134367288L;


    public InvalidSerializationException(String message) {
        super(message);
    }

    public InvalidSerializationException(String message, Throwable e) {
        super(message, e);
    }
}
