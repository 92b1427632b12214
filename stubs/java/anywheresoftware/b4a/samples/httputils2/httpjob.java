// Stand-in for the HttpUtils2 job class (not the real library): one GET or POST on a background
// thread; when it ends, the target module's JobDone sub gets the job on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	public Object _tag = "";
	private BA ba;
	private Object target;
	private java.io.File file;

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		this._jobname = name;
		this.target = target;
		return "";
	}

	public String _download(String link) {
		start(link, null);
		return "";
	}

	public String _poststring(String link, String text) {
		start(link, text.getBytes(StandardCharsets.UTF_8));
		return "";
	}

	private void start(final String link, final byte[] post) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
					c.setConnectTimeout(30000);
					c.setReadTimeout(30000);
					if (post != null) {
						c.setDoOutput(true);
						c.setRequestMethod("POST");
						c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						OutputStream out = c.getOutputStream();
						out.write(post);
						out.close();
					}
					int code = c.getResponseCode();
					InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
					if (code >= 400) {
						String body = in == null ? "" : read(in);
						_errormessage = body.length() > 0 ? body : c.getResponseMessage();
						_success = false;
					} else {
						file = java.io.File.createTempFile("job", ".tmp", BA.applicationContext.getCacheDir());
						FileOutputStream fo = new FileOutputStream(file);
						File.Copy2(in, fo);
						fo.close();
						in.close();
						_success = true;
					}
				} catch (Exception e) {
					_success = false;
					_errormessage = e.toString();
				}
				BA.handler.post(new Runnable() {
					public void run() {
						Common.CallSubDelayed2(ba, target, "JobDone", httpjob.this);
					}
				});
			}
		}).start();
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		File.Copy2(in, b);
		in.close();
		return new String(b.toByteArray(), StandardCharsets.UTF_8);
	}

	public String _getstring() throws java.io.IOException {
		return read(new FileInputStream(file));
	}

	public File.InputStreamWrapper _getinputstream() throws java.io.IOException {
		File.InputStreamWrapper in = new File.InputStreamWrapper();
		in.setObject(new FileInputStream(file));
		return in;
	}

	public CanvasWrapper.BitmapWrapper _getbitmap() throws java.io.IOException {
		Bitmap b;
		try (FileInputStream in = new FileInputStream(file)) {
			b = BitmapFactory.decodeStream(in);
		}
		if (b == null)
			throw new java.io.IOException("Error loading bitmap.");
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(b);
		return bw;
	}

	public String _release() {
		if (file != null)
			file.delete();
		return "";
	}
}
