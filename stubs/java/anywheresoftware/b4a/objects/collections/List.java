// Stand-in for the B4A runtime's List (not the real library): a wrapper over java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Initialize2(List array) {
		setObject(array.getObject());
	}

	public int getSize() {
		return getObject().size();
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Set(int index, Object item) {
		getObject().set(index, item);
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void AddAll(List list) {
		getObject().addAll(list.getObject());
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}

	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}

	public void Clear() {
		getObject().clear();
	}

	/** Sorts the list of typed objects by the value of one public field. */
	public void SortType(final String fieldName, final boolean ascending) {
		Collections.sort(getObject(), new Comparator<Object>() {
			@SuppressWarnings({"unchecked", "rawtypes"})
			public int compare(Object a, Object b) {
				try {
					Comparable va = (Comparable) a.getClass().getField(fieldName).get(a);
					Comparable vb = (Comparable) b.getClass().getField(fieldName).get(b);
					return ascending ? va.compareTo(vb) : vb.compareTo(va);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
