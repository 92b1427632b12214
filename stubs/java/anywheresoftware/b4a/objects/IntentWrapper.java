// Stand-in for the B4A runtime's Intent (not the real library).
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public final String ACTION_VIEW = Intent.ACTION_VIEW, ACTION_SEND = Intent.ACTION_SEND, ACTION_MAIN = Intent.ACTION_MAIN,
			ACTION_CALL = Intent.ACTION_CALL;

	/** An empty uri gives an intent with no data. */
	public void Initialize(String action, String uri) {
		Intent i = new Intent(action);
		if (uri != null && uri.length() > 0)
			i.setData(Uri.parse(uri));
		setObject(i);
	}

	public void Initialize2(String uri, int flags) throws java.net.URISyntaxException {
		setObject(Intent.parseUri(uri, flags));
	}

	public String getAction() {
		return getObject().getAction();
	}

	public void setAction(String action) {
		getObject().setAction(action);
	}

	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}

	public String GetData() {
		return getObject().getDataString();
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof String)
			getObject().putExtra(name, (String) value);
		else if (value instanceof Integer)
			getObject().putExtra(name, (Integer) value);
		else if (value instanceof Long)
			getObject().putExtra(name, (Long) value);
		else if (value instanceof Double)
			getObject().putExtra(name, (Double) value);
		else if (value instanceof Boolean)
			getObject().putExtra(name, (Boolean) value);
		else if (value instanceof java.io.Serializable)
			getObject().putExtra(name, (java.io.Serializable) value);
		else
			getObject().putExtra(name, String.valueOf(value));
	}

	public boolean HasExtra(String name) {
		return getObject().hasExtra(name);
	}

	public Object GetExtra(String name) {
		return getObject().getExtras() == null ? null : getObject().getExtras().get(name);
	}

	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
