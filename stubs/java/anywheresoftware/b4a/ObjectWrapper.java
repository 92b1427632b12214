// Stand-in for the B4A runtime (not the real library): a wrapper around one Android object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
	void setObject(T object);
}
