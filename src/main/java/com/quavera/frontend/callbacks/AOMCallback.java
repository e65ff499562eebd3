/*
 * Receives one finished request: a result with a null exception, or null with the exception.
 */
package com.quavera.frontend.callbacks;

import com.quavera.frontend.QuaveraRequestException;

public interface AOMCallback<T> {

	void done(T result, QuaveraRequestException exception);
}
