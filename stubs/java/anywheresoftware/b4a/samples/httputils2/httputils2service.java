// Stand-in for the HttpUtils2 service module (not the real library): the jobs here run on their
// own threads, so this only names the module that the code stops.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	public static Class<?> getObject() {
		return httputils2service.class;
	}
}
