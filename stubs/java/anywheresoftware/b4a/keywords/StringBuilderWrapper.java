// Stand-in for the B4A runtime's StringBuilder (not the real library).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * No Append here, unlike B4A's StringBuilder.
 */
public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
	public void Initialize() {
		setObject(new StringBuilder());
	}

	public int getLength() {
		return getObject().length();
	}

	@Override
	public String toString() {
		return getObject().toString();
	}
}
