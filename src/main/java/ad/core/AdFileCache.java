/*
 * Manages on-device storage under a com.adx.sdk folder: downloaded APKs, a JSON record of APK
 * metadata, cached video files and per-date request/response logs. Each location is on external
 * storage when it is mounted and on the app's internal files directory otherwise; the APK folder
 * and the info file also require WRITE_EXTERNAL_STORAGE before external storage is used. The
 * folder-preparing methods first call prepareSdkDir and then create their sub-folder, replacing
 * any plain file that sits where a folder is expected. APK metadata is one JSON array that the
 * getApk* lookups read whole and saveApkInfo rewrites whole. Every method except getAvailableBytes
 * is static synchronized on the class, so these reads and rewrites do not interleave across
 * threads.
 */
package ad.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import com.open.ad.polyunion.AdUtil;
import com.open.ad.polyunion.LogWriter;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ad-related file IO utilities: APK info cache, APK/video/log directories
 * under the {@code com.adx.sdk} folder on external or internal storage.
 */
public class AdFileCache {
	/** Returns the available-bytes of the filesystem containing {@code path}. */
	public static long getAvailableBytes(String path) {
		StatFs fs = new StatFs(path);
		long blockSize = fs.getBlockSizeLong();
		long availableBlocks = fs.getAvailableBlocksLong();
		// Free space is the block size times the number of available blocks, both long. For
		// example, 4096-byte blocks with 1,000,000 free give 4,096,000,000 bytes.
		return blockSize * availableBlocks;
	}

	/**
	 * Prepares the {@code c.ad.apk} sub-directory under external or internal storage
	 * and returns the path to write APKs into if sufficient space is available;
	 * returns "" if there is not enough space.
	 *
	 * <p>{@code isExternalPermit} is not used.
	 */
	public static synchronized String prepareApkPath(Context context, long mStorageSize, boolean isExternalPermit) {
		// Creates the shared com.adx.sdk parent first. On internal storage, this call also passes
		// that parent folder to AdUtil.logEmpty.
		prepareSdkDir(context);

		// External storage needs both a mounted state and a granted WRITE_EXTERNAL_STORAGE. If
		// either is missing, the else branch builds the same relative path under getFilesDir().
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& (context.getPackageManager().checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED)) {
			String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk/c.ad.apk";
			File path = new File(storagePath);
			if (!path.exists()) {//如果不存在则创建该文件
				path.mkdirs();
			} else {
				if (path.exists() && path.isFile()) {//如果存在判断是否为文件 删除后重新创建文件夹
					path.delete();
					path.mkdirs();
				}
			}
			String strPath = "";
			// The folder is returned only when free space strictly exceeds mStorageSize. For
			// example, 500 MB free against a request of 500 MB yields "", so callers must treat an
			// empty string as no room.
			long availableSize = getAvailableBytes(storagePath);
			if (availableSize > mStorageSize) {
				strPath = storagePath;
			}
			// Cleanup runs after the space check, so space freed by deleting APKs here does not
			// change the value this call returns.
			if (AdCacheCleaner.shouldClean(context)) {//删除下载下来的所有APK
				File files[] = path.listFiles();
				if (files.length > 0) {
					for (int i = 0; i < files.length; i++) {
						files[i].delete();
					}
				}
				AdLogger.debug("delete " + storagePath + " list files !!");
				AdCacheCleaner.onCleaned(context);
			}
			return strPath;
		} else {

			String storagePath = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.apk";
			File path = new File(storagePath);
			if (!path.exists()) {//如果不存在则创建该文件
				path.mkdirs();
			} else {
				if (path.exists() && path.isFile()) {//如果存在判断是否为文件 删除后重新创建文件夹
					path.delete();
					path.mkdirs();
				}
			}
			String strPath = "";
			long availableSize = getAvailableBytes(storagePath);
			if (availableSize > mStorageSize) {
				strPath = storagePath;
			}
			if (AdCacheCleaner.shouldClean(context)) {//删除下载下来的所有APK
				File files[] = path.listFiles();
				if (files.length > 0) {
					for (int i = 0; i < files.length; i++) {
						files[i].delete();
					}
				}
				AdLogger.debug("delete " + storagePath + " list files !!");
				AdCacheCleaner.onCleaned(context);
			}
			// Only the internal branch passes the APK folder to AdUtil.logEmpty.
			AdUtil.logEmpty(storagePath);
			return strPath;
		}
	}

	/**
	 * Given a tracking id ({@code md5url}), looks up a previously recorded APK path,
	 * or "" if not known.
	 */
	public static synchronized String getApkPathByMd5(Context context, String md5url) {
		// The whole info file is read and scanned in order, and the first entry whose md5url
		// matches wins; saveApkInfo keeps at most one entry per md5url. Any exception, including a
		// null md5url, is logged and ends in "".
		try {
			String apkInfoPath = getApkInfoPath(context);

			String str = AdUtil.readFileToString(apkInfoPath);

			JSONArray apk_infos;
			if (!AdUtil.isNotEmpty(str)) {
				return "";
			}
			apk_infos = new JSONArray(str);
			if (apk_infos.length() > 0) {
				for (int i = 0; i < apk_infos.length(); i++) {
					JSONObject json = (JSONObject) apk_infos.get(i);
					// getString throws when an entry has no md5url key, and the catch below then
					// ends the whole lookup with "". A single malformed entry therefore hides
					// every entry after it.
					if (md5url.equals(json.getString("md5url"))) {
						return json.getString("apkpath");
					}
				}
			}
		} catch (Exception e) {
			AdLogger.error(e);
		}

		return "";
	}

	/**
	 * Records (or overwrites) an APK info entry in the cached {@code c_apks_infos} file.
	 * One entry per {@code md5url} is maintained — older entries are replaced.
	 */
	public static synchronized void saveApkInfo(Context context, String md5url, String apkPath, String pkgName, String versionCode) {
		// Works as read, filter, append and rewrite. For example, a file [A, B] saved again with
		// A's md5url becomes [B, A'], with the old A entry dropped. Exceptions are printed and the
		// method returns without reporting failure.
		try {
			JSONArray newArray = new JSONArray();
			JSONArray apkInfos = new JSONArray();
			String apkInfoPath = getApkInfoPath(context);
			String str = AdUtil.readFileToString(apkInfoPath);
			if (AdUtil.isNotEmpty(str)) {
				apkInfos = new JSONArray(str);
			}

			if (apkInfos.length() == 0) {
				apkInfos = new JSONArray();
			}

			// Copies every entry whose md5url differs from the new one, so duplicates of this key
			// do not survive.
			for (int i = 0; apkInfos.length() > 0 && i < apkInfos.length(); i++) {
				if (!((JSONObject) apkInfos.get(i)).getString("md5url").equals(md5url)) {
					newArray.put((JSONObject) apkInfos.get(i));
				}
			}

			JSONObject data = new JSONObject();
			data.put("md5url", md5url);
			data.put("apkpath", apkPath);
			data.put("pkg_name", pkgName);
			data.put("version_code", versionCode);
			// The new entry always goes last, so the file is ordered from least to most recently
			// saved.
			newArray.put(data);

			AdUtil.writeStringToFile(newArray.toString(), apkInfoPath);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Ensure the {@code c.ad.log} directory exists under external/internal storage.
	 * Always returns {@code true}.
	 */
	public static synchronized boolean prepareLogDir(Context context) {
		// Unlike the APK folder, the log folder picks external storage on mount state alone, with
		// no permission check.
		prepareSdkDir(context);
		String storagePath;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk/c.ad.log";
		} else {
			storagePath = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.log";
		}
		File path = new File(storagePath);
		if (path.exists() && path.isFile()) {
			path.delete();
			path.mkdirs();
		} else {
			if (!path.exists()) {
				path.mkdirs();
			}
		}
		return true;
	}

	/** Reads the cached version code for the given tracking id, or "" if not known. */
	public static synchronized String getApkVersionCode(Context context, String md5url) {
		try {
			String apkInfoPath = getApkInfoPath(context);

			String str = AdUtil.readFileToString(apkInfoPath);

			JSONArray apk_infos;
			if (!AdUtil.isNotEmpty(str)) {
				return "";
			}
			apk_infos = new JSONArray(str);
			if (apk_infos.length() > 0) {
				for (int i = 0; i < apk_infos.length(); i++) {
					JSONObject json = (JSONObject) apk_infos.get(i);
					if (md5url.equals(json.getString("md5url"))) {
						// org.json's put removes the key when the value is null, so an entry saved
						// with a null versionCode has no version_code key. getString then throws,
						// and the call returns "".
						return json.getString("version_code");
					}
				}
			}
		} catch (Exception e) {
			AdLogger.error(e);
		}

		return "";
	}

	/**
	 * Top-level {@code com.adx.sdk} directory prepared on external or internal
	 * storage — creates it if missing, always returns {@code true}.
	 */
	public static synchronized boolean prepareSdkDir(Context context) {
		String storagePath;
		boolean isInternalPermit = false;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk";
		} else {
			storagePath = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk";
			isInternalPermit = true;
		}
		File path = new File(storagePath);
		if (path.exists() && path.isFile()) {
			path.delete();
			path.mkdirs();
		} else {
			if (!path.exists()) {
				path.mkdirs();
			}
		}
		// Only the internal location is handed to AdUtil.logEmpty.
		if (isInternalPermit) {
			AdUtil.logEmpty(storagePath);
		}
		return true;
	}

	/**
	 * Video cache directory prepared. Returns a map of exact-match file → cached-yes/no indicator,
	 * or {@code null} on error.
	 */
	public static synchronized HashMap<File, Boolean> prepareVideoFile(Context context, String fileSize) {
		// Uses c.ad.video/<package name> and returns a one-entry map. The flag is true when the
		// file already existed and false when an empty file was just created. When
		// shouldCleanVideos is true, every file in the folder is deleted first, so that call
		// always returns false for a newly created file.
		File file = null;
		try {
			HashMap<File, Boolean> maps = new HashMap<>();
			// With a null context, this step is skipped, but the later getPackageName call throws.
			// The exception is caught, and the method returns null.
			if (context != null) {
				prepareVideoDir(context);
			}
			String storagePath;
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk/c.ad.video" + File.separator + context.getPackageName();
			} else {
				storagePath = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.video" + File.separator + context.getPackageName();
			}
			File path = new File(storagePath);
			if (!path.exists()) {
				path.mkdirs();
			} else {
				if (path.exists() && path.isFile()) {
					path.delete();
					path.mkdirs();
				}
			}
			if (AdCacheCleaner.shouldCleanVideos(context)) {
				File tmpFile[] = path.listFiles();
				for (File curFile : tmpFile) {
					if (curFile != null) {
						curFile.delete();
					}
				}
				AdCacheCleaner.markVideosCleaned(context);
			}

			// fileSize is used directly as the file name, unlike createVideoFile, which maps it
			// through AdFileNames.
			final String lPath = storagePath + File.separator + fileSize;

			file = new File(lPath);
			if (file.exists()) {
				maps.put(file, true);
				return maps;
			} else {
				file.createNewFile();
				maps.put(file, false);
				return maps;
			}

		} catch (Exception e) {
			AdLogger.error(e);
		}
		return null;
	}

	/**
	 * Ensure the {@code c.ad.video} directory exists under external/internal storage.
	 * Always returns {@code true}.
	 */
	public static synchronized boolean prepareVideoDir(Context context) {
		prepareSdkDir(context);
		String storagePath;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk/c.ad.video";
		} else {
			storagePath = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.video";
		}

		File path = new File(storagePath);
		if (path.exists() && path.isFile()) {
			path.delete();
			path.mkdirs();
		} else {
			if (!path.exists()) {
				path.mkdirs();
			}
		}
		return true;
	}

	/** Reads the cached package name for the given tracking id, or "" if not known. */
	public static synchronized String getApkPackageName(Context context, String md5url) {
		try {
			String apkInfoPath = getApkInfoPath(context);

			String str = AdUtil.readFileToString(apkInfoPath);

			JSONArray apk_infos;
			if (!AdUtil.isNotEmpty(str)) {
				return "";
			}
			apk_infos = new JSONArray(str);
			if (apk_infos.length() > 0) {
				for (int i = 0; i < apk_infos.length(); i++) {
					JSONObject json = (JSONObject) apk_infos.get(i);
					if (md5url.equals(json.getString("md5url"))) {
						return json.getString("pkg_name");
					}
				}
			}
		} catch (Exception e) {
			AdLogger.error(e);
		}

		return "";
	}

	/**
	 * Deletes old per-day req/res log files (older than 3 days).
	 */
	public static synchronized void cleanOldLogs(Context context) {
		// Log names have the form reqRes<date>.txt, as written by getReqResLogFile. The date text
		// is cut out and parsed with LogWriter.dateFormat, and age is measured from that parsed
		// date rather than from the file's modification time.
		String storagePath;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk/c.ad.log" + File.separator + context.getPackageName();
		} else {
			storagePath = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.log" + File.separator + context.getPackageName();
		}
		File logPath = new File(storagePath);
		if (logPath.exists() && !logPath.isFile()) {
			// clean logs time>3day
			try {
				File[] allfile = logPath.listFiles();
				long lCurTimeMillis = System.currentTimeMillis();
				for (File file : allfile) {
					String fileName = file.getName();
					int mPos = fileName.lastIndexOf(".");
					// indexOf("s") finds the lowercase s at index 5 of "reqRes", so the substring
					// starts at 6, where the date begins, and ends before the last dot.
					String strDate = fileName.substring(fileName.indexOf("s") + 1, mPos);
					Date date = null;
					date = LogWriter.dateFormat.parse(strDate);
					long lastModified = date.getTime();
					// 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, which fits in an int. Because the
					// try wraps the whole loop, one name that fails to parse stops the scan for
					// all later files.
					if (lCurTimeMillis - lastModified > 3 * 24 * 60 * 60 * 1000) {
						AdLogger.warn("delete old req&rs cache" + LogWriter.dateFormat.format(new Date(lastModified)));
						file.delete();
					}
				}

			} catch (Exception e) {
				AdLogger.error(e);
			}
		}
	}

	/**
	 * Create a fresh empty file under the internal video cache directory,
	 * creating the directories if needed. The name is mapped through
	 * {@link AdFileNames#getVideoFileName(String)}.
	 */
	public static synchronized File createVideoFile(Context context, String fileSize) {
		File file = null;
		try {
			if (context != null) {
				prepareVideoDir(context);
			}
			// The path always uses getFilesDir(), even when prepareVideoDir above prepared the
			// external tree.
			String storagePath = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.video" + File.separator + context.getPackageName();
			File path = new File(storagePath);
			if (!path.exists()) {
				path.mkdirs();
			} else {
				if (path.exists() && path.isFile()) {
					path.delete();
					path.mkdirs();
				}
			}

			file = new File(storagePath + File.separator + AdFileNames.getVideoFileName(fileSize));
			// Deleting an existing file first guarantees that the returned file is empty.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			return file;
		} catch (Exception e) {
			AdLogger.error(e);
		}
		return null;
	}

	/**
	 * Return the absolute path to the apk-infos cache file, creating the
	 * parent directory tree if needed.
	 */
	public static synchronized String getApkInfoPath(Context context) {
		// Uses the same external-plus-permission rule as prepareApkPath, so the info file and the
		// APK folder choose storage under the same conditions. The file sits in a .CKds folder
		// under com.adx.sdk.
		prepareSdkDir(context);

		String str;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& (context.getPackageManager().checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED)) {
			str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk" + File.separator + ".CKds";
		} else {
			str = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk" + File.separator + ".CKds";
		}
		File path = new File(str);
		if (path.exists() && !path.isDirectory()) {
			path.delete();
			path.mkdirs();
		} else if (!path.exists()) {
			path.mkdirs();
		}
		// Only the folder is created; the c_apks_infos file itself is left for AdUtil to read or
		// write.
		str += File.separator + "c_apks_infos";
		AdLogger.debug(" sdk apks info path:  " + str);
		return str;
	}

	/**
	 * Return (creating if needed) today's per-date req/res log file under the
	 * c.ad.log directory.
	 */
	public static synchronized File getReqResLogFile(Context context) {
		// Builds c.ad.log/<package name>/reqRes<date>.txt, where <date> comes from
		// LogWriter.dateFormat applied to now. Calls whose time formats to the same string share
		// one file.
		File file = null;
		if (context != null) {
			prepareLogDir(context);
		}
		long currentTimeMillis = System.currentTimeMillis();
		String strDate = LogWriter.dateFormat.format(new Date(currentTimeMillis));
		String storagePath;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk/c.ad.log" + File.separator + context.getPackageName();
		} else {
			storagePath = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.log" + File.separator + context.getPackageName();
		}
		File path = new File(storagePath);
		if (!path.exists()) {
			path.mkdirs();
		} else {
			if (path.exists() && path.isFile()) {
				path.delete();
				path.mkdirs();
			}
		}
		file = new File(storagePath + File.separator + "reqRes" + strDate + ".txt");
		try {
			// A directory holding the file's name is deleted and replaced by a file. Creation
			// errors are logged, and the File object is still returned.
			if (file.exists() && !file.isFile()) {
				file.delete();
				file.createNewFile();
			} else if (!file.exists()) {
				file.createNewFile();
			}
		} catch (Exception e) {
			AdLogger.error(e);
		}
		return file;
	}
}
