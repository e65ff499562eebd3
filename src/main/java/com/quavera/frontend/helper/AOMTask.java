/*
 * FutureTask returned by async requests, so callers can block on get for the result.
 */
package com.quavera.frontend.helper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class AOMTask<T> extends FutureTask<T> {

	public AOMTask(Callable<T> callable) {
		super(callable);
	}
}
