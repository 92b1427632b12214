// Stand-in for the Reflection library (not the real library): calls methods and reads fields by
// name, with the argument types given as strings ("java.lang.int" is the primitive int).
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
			case "java.lang.boolean": return boolean.class;
			case "java.lang.int": return int.class;
			case "java.lang.long": return long.class;
			case "java.lang.float": return float.class;
			case "java.lang.double": return double.class;
			case "java.lang.String": return String.class;
			default: return Class.forName(name);
		}
	}

	private static Object parse(String value, Class<?> type) {
		if (type == boolean.class) return Boolean.parseBoolean(value);
		if (type == int.class) return (int) Double.parseDouble(value);
		if (type == long.class) return (long) Double.parseDouble(value);
		if (type == float.class) return Float.parseFloat(value);
		if (type == double.class) return Double.parseDouble(value);
		return value;
	}

	private static Method find(Class<?> cls, String name, Class<?>[] types) throws NoSuchMethodException {
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod(name, types);
				m.setAccessible(true);
				return m;
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		return cls.getMethod(name, types);
	}

	public Object RunMethod(String method) throws Exception {
		return find(Target.getClass(), method, new Class<?>[0]).invoke(Target);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> t = type(type);
		return find(Target.getClass(), method, new Class<?>[] {t}).invoke(Target, parse(arg, t));
	}

	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		Class<?> t1 = type(type1), t2 = type(type2);
		return find(Target.getClass(), method, new Class<?>[] {t1, t2}).invoke(Target, parse(arg1, t1), parse(arg2, t2));
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types.length];
		for (int i = 0; i < t.length; i++)
			t[i] = type(types[i]);
		return find(Target.getClass(), method, t).invoke(Target, args);
	}

	public Object RunStaticMethod(String cls, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < t.length; i++)
			t[i] = type(types[i]);
		return find(Class.forName(cls), method, t).invoke(null, args == null ? new Object[0] : args);
	}

	private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	public Object GetField(String name) throws Exception {
		return field(Target.getClass(), name).get(Target);
	}

	public Object GetStaticField(String cls, String name) throws Exception {
		return field(Class.forName(cls), name).get(null);
	}

	public Object GetContext(BA ba) {
		return BA.applicationContext;
	}

	public Object GetActivity(BA ba) {
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a == null ? ba.activity : a.activity;
	}
}
