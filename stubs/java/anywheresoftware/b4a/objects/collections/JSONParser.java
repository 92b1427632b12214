// Stand-in for the B4A JSON library's parser (not the real library): objects become Maps and
// arrays Lists; whole numbers come back as Integer (Long when too big), others as Double.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws JSONException {
		return toMap(new JSONObject(new JSONTokener(text)));
	}

	public List NextArray() throws JSONException {
		return toList(new JSONArray(new JSONTokener(text)));
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject)
			return toMap((JSONObject) o).getObject();
		if (o instanceof JSONArray)
			return toList((JSONArray) o).getObject();
		if (o == JSONObject.NULL)
			return null;
		if (o instanceof Long && (Long) o == ((Long) o).intValue())
			return ((Long) o).intValue();
		if (o instanceof Number && !(o instanceof Integer) && !(o instanceof Long))
			return ((Number) o).doubleValue();
		return o;
	}

	static Map toMap(JSONObject jo) throws JSONException {
		Map m = new Map();
		m.Initialize();
		Iterator<String> keys = jo.keys();
		while (keys.hasNext()) {
			String k = keys.next();
			m.Put(k, convert(jo.get(k)));
		}
		return m;
	}

	static List toList(JSONArray ja) throws JSONException {
		List l = new List();
		l.Initialize();
		for (int i = 0; i < ja.length(); i++)
			l.Add(convert(ja.get(i)));
		return l;
	}
}
