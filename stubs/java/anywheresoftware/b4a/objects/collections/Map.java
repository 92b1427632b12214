// Stand-in for the B4A runtime's Map (not the real library): a map that keeps the order in which
// its keys were added, with access by index.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	@SuppressWarnings("serial")
	public static class MyMap extends LinkedHashMap<Object, Object> {
		public Object getKeyAt(int index) {
			return new ArrayList<Object>(keySet()).get(index);
		}

		public Object getValueAt(int index) {
			return new ArrayList<Object>(values()).get(index);
		}
	}

	public void Initialize() {
		setObject(new MyMap());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	public boolean ContainsKey(Object key) {
		return getObject().containsKey(key);
	}

	public Object Remove(Object key) {
		return getObject().remove(key);
	}

	public void Clear() {
		getObject().clear();
	}

	public int getSize() {
		return getObject().size();
	}

	public Object GetKeyAt(int index) {
		return getObject().getKeyAt(index);
	}

	public Object GetValueAt(int index) {
		return getObject().getValueAt(index);
	}

	public BA.IterableList Keys() {
		return iterable(new ArrayList<Object>(getObject().keySet()));
	}

	public BA.IterableList Values() {
		return iterable(new ArrayList<Object>(getObject().values()));
	}

	private static BA.IterableList iterable(java.util.List<Object> items) {
		List l = new List();
		l.setObject(items);
		return l;
	}
}
