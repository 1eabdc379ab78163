/*
 * Subclass of Application that stores itself in a static field when created, so static helpers can
 * use the app context to get a writable storage path and the installed version name, and to report
 * a fixed platform-init flag.
 */
package com.peldara.game.guaji;

import java.io.File;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

public class GameHelper extends Application{
	
	/**
	 * Set only in onCreate, and each static helper dereferences it, so none may run before the
	 * application is created.
	 */
	private static GameHelper instance;
	
	/**
	 * 可写入的文件路径
	 */
	public static String getWriteablePath(){
		//先判断SDCARD是否可写
		boolean sdCardWritable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		// When external storage is not mounted, this falls back to the app's internal files dir.
		File dir = sdCardWritable ? instance.getExternalFilesDir("") : instance.getFilesDir();
		
		return dir.toString();
	}

	/**
	 * 是否需要初始化第三方接口库
	 */
	public static boolean needInitPlatform(){
		//如果不需要初始化三方平台，直接return false，否则return true.
		return false;
	}
	
	public static String getAppVersion(){
		PackageInfo info = null;
		PackageManager manager = instance.getPackageManager();
		try {
			// Flags 0 request no extra package details; only versionName is read.
			info = manager.getPackageInfo(instance.getPackageName(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info.versionName;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
