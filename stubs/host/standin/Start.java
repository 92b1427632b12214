// The start command (not part of the app): starts the stand-in server with the seed, launches the
// manifest's launcher activity the way the host does, prints the texts of each screen and writes a
// PNG of it under target/screens/; then opens each row of the launcher's menu in turn.
package standin;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		StandInServer server = StandInServer.start(new File("stubs/files"));
		server.loadSeed(new File("stubs/seed.json"));
		server.useAsHttpProxy();
		Host host = new Host();
		host.processGlobals();
		Class<?> main = Class.forName(Host.PKG + ".main");
		main.getField("_swebserviceurl").set(null, server.url());
		main.getField("_ssalesserviceurl").set(null, server.salesStatusUrl());
		// contact.json as the app keeps it in its internal folder; its icons are fetched from stubs/files
		Files.copy(new File("stubs/contact.json").toPath(), new File(host.app.getFilesDir(), "contact.json").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		@SuppressWarnings("unchecked")
		Activity launcher = host.launch((Class<? extends Activity>) main);
		host.waitFor(() -> false, 1500);
		List<String> menu = show(host, "main");
		int n = 0;
		for (String row : menu) {
			host.click(row);
			host.waitFor(() -> false, 1500);
			show(host, String.format("%02d", ++n));
			while (host.current() != launcher && host.current() != null)
				host.back();
		}
		server.stop();
	}

	private static List<String> show(Host host, String name) throws Exception {
		List<String> texts = host.texts();
		System.out.println("== " + host.current().getClass().getSimpleName() + " (target/screens/" + name + ".png)");
		for (String t : texts)
			System.out.println("   " + t.replace('\n', ' '));
		host.screenshot(new File("target/screens/" + name + ".png"));
		return texts;
	}
}
