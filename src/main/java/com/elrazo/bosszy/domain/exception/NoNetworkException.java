/*
 * Unchecked exception for the no-network case; each constructor just passes its optional message
 * and cause on to RuntimeException.
 */
package com.elrazo.bosszy.domain.exception;

/**
 * 无网络异常
 */
public class NoNetworkException extends RuntimeException {
    public NoNetworkException() {}

    public NoNetworkException(String message) {
        super(message);
    }

    public NoNetworkException(String message, Throwable cause) {
        super(message, cause);
    }

}
