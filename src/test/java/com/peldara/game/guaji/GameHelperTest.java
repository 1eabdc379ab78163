package com.peldara.game.guaji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;

/** Starts the app as its manifest does; running this class is also how the app is started here. */
@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {

	@Test
	public void startsGameHelperWithTheManifestsVersion() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof GameHelper);
		String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
		Matcher versionName = Pattern.compile("android:versionName=\"([^\"]*)\"").matcher(manifest);
		assertTrue(versionName.find());
		assertEquals(versionName.group(1), GameHelper.getAppVersion());
	}
}
