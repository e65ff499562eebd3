/*
 * Fetches JSON from an HTTP backend and wraps each array element in a new instance of a model
 * subclass. get builds the URL from the quavera.url system property, the path, the URL-encoded
 * query and the extra parameters, then parses the body. getInstances builds a throwaway instance
 * only to learn the module and simple name. It then caches each result list in a shared static map
 * keyed by type, flag and query, which deleteAllFromStorage removes. requestAsync runs any request
 * on a new thread and reports the result or error to a callback.
 */
package com.quavera.frontend;

import com.quavera.frontend.callbacks.AOMCallback;
import com.quavera.frontend.helper.AOMTask;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import org.json.*;

public abstract class AbstractClientDataModel {

	/**
	 * Shared by all subclasses and threads; getInstances and deleteAllFromStorage must build keys
	 * the same way, as type, space, flag, then query.
	 */
	private static final Map<String, List<?>> storage = new ConcurrentHashMap<>();

	private JSONObject data = new JSONObject();

	public abstract String getSimpleName();

	public abstract String getModuleName();

	public JSONObject getData() {
		return data;
	}

	public void setData(JSONObject data) {
		this.data = data;
	}

	public static Object get(String path, String query, String parameters) throws QuaveraRequestException {
		try {
			// Parameters are appended unencoded, so callers must start them with '&'; a null query
			// makes URLEncoder.encode throw.
			HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("quavera.url", "http://localhost:8080") + "/" + path + "?q=" + URLEncoder.encode(query, "UTF-8") + parameters).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new QuaveraRequestException(path + ": " + connection.getResponseCode());
			}
			return new JSONTokener(connection.getInputStream()).nextValue();
		}
		catch (IOException | JSONException e) {
			throw new QuaveraRequestException(e.toString());
		}
	}

	public static <T extends AbstractClientDataModel> List<T> getInstances(Class<T> type, String query, boolean withReferencedHrefs) throws QuaveraRequestException {
		try {
			T instance = type.getDeclaredConstructor().newInstance();
			JSONArray array = (JSONArray) get(instance.getModuleName() + "/" + instance.getSimpleName(), query, "&withReferencedHrefs=" + withReferencedHrefs);
			List<T> instances = new ArrayList<>();
			for (Object element : array) {
				instance = type.getDeclaredConstructor().newInstance();
				instance.setData((JSONObject) element);
				instances.add(instance);
			}
			// For example, TestClass with true and query q gives the key "class
			// com.quavera.frontend.neontowebservicemodule.TestClass trueq", replacing any earlier
			// list under it.
			storage.put(type + " " + withReferencedHrefs + query, instances);
			return instances;
		}
		catch (ReflectiveOperationException e) {
			throw new QuaveraRequestException(e.toString());
		}
	}

	public static int deleteAllFromStorage(Class<? extends AbstractClientDataModel> type, boolean withReferencedHrefs, String query) {
		List<?> removed = storage.remove(type + " " + withReferencedHrefs + query);
		return removed == null ? 0 : removed.size();
	}

	public static <T> AOMTask<T> requestAsync(boolean async, String query, boolean withReferencedHrefs, Callable<T> request, AOMCallback<T> callback) {
		AOMTask<T> task = new AOMTask<>(() -> {
			T result;
			try {
				result = request.call();
			}
			catch (Exception e) {
				// Other failures are wrapped, so the callback always gets a
				// QuaveraRequestException; the task then yields null instead of throwing.
				callback.done(null, e instanceof QuaveraRequestException ? (QuaveraRequestException) e : new QuaveraRequestException(e.toString()));
				return null;
			}
			callback.done(result, null);
			return result;
		});
		new Thread(task).start();
		return task;
	}
}
