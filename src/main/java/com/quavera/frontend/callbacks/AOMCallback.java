package com.quavera.frontend.callbacks;

import com.quavera.frontend.QuaveraRequestException;

public interface AOMCallback<T> {

	void isDone(T result, QuaveraRequestException exception);
}
