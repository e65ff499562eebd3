/*
 * Starts a stub Node backend on fixture data before the tests and destroys it afterwards. Checks
 * TestClass fetching, counting, async callbacks and cache removal against that data.
 */
package com.quavera.frontend.neontowebservicemodule;

import static org.junit.Assert.*;

import com.quavera.frontend.QuaveraRequestException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestClassTest {

	private static Process backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = new ProcessBuilder("node", "stubs/backend.js", "stubs/data.json").start();
		// Blocks until the stub writes its first byte, so no test sends requests before that
		// output appears.
		backend.getInputStream().read();
	}

	@AfterClass
	public static void stopBackend() {
		backend.destroy();
	}

	@Test
	public void getsAndCounts() throws Exception {
		// An empty query must return at least four objects, and the fourth has no attr1.
		TestClass unset = TestClass.getTestClasss("").get(3);
		assertNull(unset.getAttr1());
		unset.setAttr1("c");
		assertEquals("c", unset.getAttr1());
		assertEquals("b", TestClass.getTestClasssWithReferencedHrefs("attr1 == \"b\"").get(0).getAttr1());
		// The fixture holds two objects whose attr1 is "a".
		assertEquals(2L, (long) TestClass.getTestClasssCountAsync("attr1 == \"a\"", (result, exception) -> {}).get());
	}

	@Test
	public void handsResultOrExceptionToCallback() throws Exception {
		Object[] done = new Object[2];
		TestClass.getTestClasssAsync("attr1 == \"a\"", (result, exception) -> done[0] = result.size()).get();
		// The query "x" is expected to fail at the backend; the error reaches the callback instead
		// of being thrown.
		TestClass.getTestClasssWithReferencedHrefsAsync("x", (result, exception) -> done[1] = exception).get();
		assertEquals(2, done[0]);
		assertTrue(done[1] instanceof QuaveraRequestException);
		// A null query fails while encoding on the worker thread and arrives wrapped as
		// QuaveraRequestException.
		TestClass.getTestClasssAsync(null, (result, exception) -> done[0] = exception).get();
		assertTrue(done[0] instanceof QuaveraRequestException);
		assertThrows(QuaveraRequestException.class, () -> TestClass.getTestClasss("x"));
	}

	@Test
	public void deletesFromStorage() throws Exception {
		String query = "id == \"1\"";
		TestClass.getTestClasssWithReferencedHrefs(query);
		// Only the with-hrefs fetch above stored a list, keyed with true; the plain variant builds
		// a false key and finds nothing.
		assertEquals(0, TestClass.deleteAllFromStorage(query));
		assertEquals(1, TestClass.deleteAllFromStorageWithReferencedHrefs(query));
		// The previous call already removed that entry, so the same key now yields 0.
		assertEquals(0, TestClass.deleteAllFromStorage(TestClass.class, true, query));
	}
}
