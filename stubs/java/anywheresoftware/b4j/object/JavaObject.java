// Stand-in for the JavaObject library (not the real library): calls a method by name on the
// wrapped object, matching the arguments by their runtime types.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public Object RunMethod(String name, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length && fits(m.getParameterTypes(), args))
				return m.invoke(getObject(), args);
		}
		throw new NoSuchMethodException(name);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (args[i] == null)
				continue;
			if (t.isPrimitive()) {
				if (!(args[i] instanceof Number || args[i] instanceof Boolean || args[i] instanceof Character))
					return false;
			} else if (!t.isInstance(args[i]))
				return false;
		}
		return true;
	}
}
