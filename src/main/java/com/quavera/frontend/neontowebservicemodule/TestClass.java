/*
 * Client-side model for "TestClass" records in the "neontowebservice" module. Static methods fetch
 * lists or counts of records matching a query, or delete them from storage, by delegating to
 * AbstractClientDataModel and Module. Each instance reads and writes attr1 in its JSON data. The
 * async variants give requestAsync a Callable that runs the matching blocking method, so the
 * callback receives that method's result.
 */
package com.quavera.frontend.neontowebservicemodule;

import com.quavera.frontend.AbstractClientDataModel;
import com.quavera.frontend.QuaveraRequestException;
import com.quavera.frontend.callbacks.AOMCallback;
import com.quavera.frontend.helper.AOMTask;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class TestClass extends AbstractClientDataModel {

	@Override
	public String getSimpleName() {
		// Same literal that getTestClasssCount passes to Module.getCount as the type name.
		return "TestClass";
	}
	
	@Override
	public String getModuleName() {
		return "neontowebservice";
	}

	/**
	 * The one-argument form fixes withReferencedHrefs to false; the overload lets the caller
	 * choose.
	 */
	public static final List<TestClass> getTestClasss(String query) throws QuaveraRequestException {
		return AbstractClientDataModel.getInstances(TestClass.class, query, false);
	}
	public static final List<TestClass> getTestClasss(String query, boolean withReferencedHrefs) throws QuaveraRequestException {
		return AbstractClientDataModel.getInstances(TestClass.class, query, withReferencedHrefs);
	}
	
	public static AOMTask<List<TestClass>> getTestClasssAsync(final String query, final AOMCallback<List<TestClass>> callback) {
		// The query and flag go to requestAsync alongside the Callable; the fetch itself runs in
		// call, where a QuaveraRequestException is thrown rather than returned.
		return requestAsync(true, query, false, new Callable<List<TestClass>>() {
			public List<TestClass> call() throws QuaveraRequestException {
				return getTestClasss(query);
			}
		}, callback);
	}
	public static AOMTask<List<TestClass>> getTestClasssAsync(final String query, final AOMCallback<List<TestClass>> callback, final boolean withReferencedHrefs) {
		return requestAsync(true, query, withReferencedHrefs, new Callable<List<TestClass>>() {
			public List<TestClass> call() throws QuaveraRequestException {
				return getTestClasss(query, withReferencedHrefs);
			}
		}, callback);
	}

	/**
	 * Defaults the flag to true, but the two-argument overload uses whatever flag is given, so
	 * passing false matches getTestClasss(query, false).
	 */
	public static final List<TestClass> getTestClasssWithReferencedHrefs(String query) throws QuaveraRequestException {
		return AbstractClientDataModel.getInstances(TestClass.class, query, true);
	}
	public static final List<TestClass> getTestClasssWithReferencedHrefs(String query, boolean withReferencedHrefs) throws QuaveraRequestException {
		return AbstractClientDataModel.getInstances(TestClass.class, query, withReferencedHrefs);
	}
	
	public static AOMTask<List<TestClass>> getTestClasssWithReferencedHrefsAsync(String query, AOMCallback<List<TestClass>> callback) {
		// Parameter order differs from getTestClasssAsync: the flag comes before the callback
		// here.
		return getTestClasssWithReferencedHrefsAsync(query, true, callback);
	}
	public static AOMTask<List<TestClass>> getTestClasssWithReferencedHrefsAsync(final String query, final boolean withReferencedHrefs, AOMCallback<List<TestClass>> callback) {
		return requestAsync(true, query, withReferencedHrefs, new Callable<List<TestClass>>() {
			public List<TestClass> call() throws QuaveraRequestException {
				return getTestClasssWithReferencedHrefs(query, withReferencedHrefs);
			}
		}, callback);
	}

	public static final long getTestClasssCount(String query) throws QuaveraRequestException {
		// The cast to Number accepts any boxed numeric type, so an Integer 42 becomes 42L; a
		// non-numeric result throws ClassCastException.
		return ((Number) Module.getCount(query, "TestClass")).longValue();
	}
	
	public static AOMTask<Long> getTestClasssCountAsync(final String query, AOMCallback<Long> callback) {
		return requestAsync(true, query, false, new Callable<Long>() {
			public Long call() throws QuaveraRequestException {
				return getTestClasssCount(query);
			}
		}, callback);
	}
	
	/** Returns null if the attribute is not set. */
	public String getAttr1() {
		try {
			return getData().getString("attr1");
		}
		catch (JSONException e) {
			return null;
		}
	}
	
	public void setAttr1(String newAttr1) {
		try {
			// The modified object is passed back through setData; if put throws, setData is
			// skipped and the call returns silently.
			JSONObject dataObj = getData();
			dataObj.put("attr1", newAttr1);
			setData(dataObj);
		}
		catch (JSONException e) {
		}
	}
	
	/**
	 * The two public entry points fix the href flag to false or true and forward to the private
	 * overload, which returns the base class's count.
	 */
	public static int deleteAllFromStorage(String query) {
		return deleteAllFromStorage(false, query);
	}
	public static int deleteAllFromStorageWithReferencedHrefs(String query) {
		return deleteAllFromStorage(true, query);
	}
	
	private static int deleteAllFromStorage(boolean withReferencedHrefs, String query) {
		return AbstractClientDataModel.deleteAllFromStorage(TestClass.class, withReferencedHrefs, query);
	}
}
