/*
 * Robolectric tests check that the running application is a GameHelper whose reported version
 * matches the manifest's versionName, and that GameHelper.getWriteablePath picks the internal
 * files directory or the external one from the external storage state.
 */
package com.peldara.game.guaji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import android.app.Application;
import android.os.Environment;

/** Starts the app as its manifest does; running this class is also how the app is started here. */
@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {

	@Test
	public void startsGameHelperWithTheManifestsVersion() throws Exception {
		// Robolectric creates the application class named in the manifest, so this instance check
		// ties the manifest to GameHelper.
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof GameHelper);
		// The relative path resolves against the working directory, so the test must run from the
		// module root.
		String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
		Matcher versionName = Pattern.compile("android:versionName=\"([^\"]*)\"").matcher(manifest);
		// Asserting find first fails clearly when the attribute is missing, instead of group
		// throwing.
		assertTrue(versionName.find());
		assertEquals(versionName.group(1), GameHelper.getAppVersion());
	}

	@Test
	public void writeablePathIsTheFilesDirUnlessStorageIsMounted() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		String path = GameHelper.getWriteablePath();
		assertEquals(app.getFilesDir().toString(), path);
		// Writing and reading back a file proves the returned directory exists and is writable.
		Path save = Files.write(Paths.get(path, "save.dat"), "level 3".getBytes(StandardCharsets.UTF_8));
		assertEquals("level 3", new String(Files.readAllBytes(save), StandardCharsets.UTF_8));

		// Changing the state within one test requires the path to be chosen on each call, not
		// cached from the first.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(app.getExternalFilesDir("").toString(), GameHelper.getWriteablePath());
	}
}
