/*
 * Prints attr1 of every TestClass matching the query given as the first argument, then how many
 * matched.
 */
import com.quavera.frontend.neontowebservicemodule.TestClass;

public class Example {
	public static void main(String[] args) throws Exception {
		for (TestClass testClass : TestClass.getTestClasss(args[0])) {
			System.out.println(testClass.getAttr1());
		}
		System.out.println(TestClass.getTestClasssCount(args[0]) + " found");
	}
}
