/*
 * Asks the backend how many objects of the given simple name match the query, returning the parsed
 * JSON value uncast.
 */
package com.quavera.frontend.neontowebservicemodule;

import com.quavera.frontend.AbstractClientDataModel;
import com.quavera.frontend.QuaveraRequestException;

public class Module {

	public static Object getCount(String query, String simpleName) throws QuaveraRequestException {
		return AbstractClientDataModel.get("neontowebservice/" + simpleName + "/count", query, "");
	}
}
