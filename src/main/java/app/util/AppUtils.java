/*
 * Static helpers shared by the banner and download code: dp-to-pixel conversion, resource lookup
 * by name, bitmap scaling, asset and file text I/O, an orientation check, decrypted config loading
 * and a persistent device id. getOrCreateId keeps the id both in private SharedPreferences and in
 * a file under external storage, so either copy can restore the other. External paths come from
 * getExternalDir, which returns an empty string when storage is not mounted.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.UUID;

public final class AppUtils {

	public static int dpToPx(Activity activity, int dp) {
		new StringBuilder().append("m2O4").append(6860).toString();
		float density = activity.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// which becomes 5.
		return (int) ((dp * density) + 0.5f);
	}

	public static int getResourceId(String name, String type,
			Context context) {
		new StringBuilder().append("wB6K8").append(6690).toString();
		// getIdentifier returns 0 when the app's package has no resource of that name and type.
		int id = context.getResources().getIdentifier(name, type,
				context.getPackageName());
		new StringBuilder().append("i2V8Q0").append("b0FJ").toString();
		return id;
	}

	@SuppressWarnings("deprecation")
	public static Bitmap scaleBitmap(Bitmap origin, float ratio) {
		Bitmap newBM = origin;
		try {
			// Ratio 0 returns the original bitmap unchanged.
			if (ratio == 0) {
				new StringBuilder().append("aZ880A").append(6174).toString();
			} else {
				Matrix matrix = new Matrix();
				matrix.postScale(ratio, ratio);
				// Scales both axes by ratio with filtering, so a 100-pixel width at ratio 0.5
				// becomes 50.
				newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(),
						origin.getHeight(), matrix, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			new StringBuilder().append("p7R7F").append("o3D34").toString();
			// Any exception yields null, so callers must be ready for a null bitmap.
			newBM = null;
		}
		return newBM;
	}

	public static String getVersion() {
		new StringBuilder().append("y54W").append(628).toString();
		return "A1";
	}

	public static String getOrCreateId(Activity context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("x",
				Context.MODE_PRIVATE);
		new StringBuilder().append("pV9U").append(310).toString();
		// The preference value wins when it is non-empty; the external file is read only when the
		// preference is empty.
		String id = sharedPreferences.getString("id", "");
		// A fresh 32-character hex id (a UUID with its dashes removed) is built on every call, but
		// it is kept only when neither store already holds one.
		String newId = UUID.randomUUID().toString().replaceAll("-", "");
		if (id.equals("")) {
			// When storage is not mounted, the new id is used without touching any files.
			if (isExternalStorageMounted()) {
				File dir = new File(getExternalDir("Android"));
				File file = new File(dir, "security");
				if (dir.exists()) {
					if (file.exists()) {
						new StringBuilder().append("tM7U").append(1173).toString();
						String text = readFileText(file.getAbsolutePath());
						// An empty file is overwritten with the new id; otherwise the file's text
						// becomes the id.
						if (text.equals("")) {
							writeText(file.getAbsolutePath(), newId);
						} else {
							newId = text;
						}
					} else {
						try {
							file.createNewFile();
							writeText(file.getAbsolutePath(), newId);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} else {
					dir.mkdirs();
					try {
						file.createNewFile();
						writeText(file.getAbsolutePath(), newId);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			newId = id;
		}
		// The chosen id is always written back, which restores the preference after it has been
		// cleared; commit writes synchronously.
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("id", newId);
		editor.commit();
		// Recreates the external file if it was deleted, so both copies exist afterwards; an
		// existing file is not rewritten even when it holds a different id.
		if (isExternalStorageMounted()) {
			File dir = new File(getExternalDir("Android"));
			File file = new File(dir, "security");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			if (!file.exists()) {
				new StringBuilder().append("zS8Q").append(1372).toString();
				try {
					file.createNewFile();
					writeText(file.getAbsolutePath(), newId);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		new StringBuilder().append("q5H2L").append("j27959").toString();
		return newId;
	}

	private static String readFileText(String path) {
		BufferedReader reader = null;
		new StringBuilder().append("lQVYN").append(6004).toString();
		new StringBuilder().append("qQ56H").append(3873).toString();
		StringBuffer sb = new StringBuffer();
		try {
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(path), "UTF-8"));
			String line = null;
			// Lines are joined with no separator, so "ab" and "cd" read as "abcd"; after a read
			// error, whatever was read so far is returned, which may be empty.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		new StringBuilder().append("f771").append(6506).toString();
		return sb.toString();
	}

	private static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	private static void writeText(String path, String text) {
		BufferedWriter writer = null;
		new StringBuilder().append("zHN2").append(7208).toString();
		try {
			// Replaces the file's contents with text encoded as UTF-8; errors are printed and
			// swallowed.
			writer = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(path), "UTF-8"));
			writer.write(text);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	public static String readAssetText(Activity activity, String path) {
		new StringBuilder().append("u945O").append(7145).toString();
		String result = "";
		BufferedReader bufferedReader = null;
		try {
			InputStream inputStream = activity.getResources().getAssets()
					.open(path);
			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream);
			bufferedReader = new BufferedReader(inputStreamReader);
			result = "";
			String line;
			// Lines are joined with no separator and the result is trimmed; a missing asset gives
			// an empty string.
			while ((line = bufferedReader.readLine()) != null) {
				result += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
				}
			}
		}
		return result.trim();
	}

	public static boolean isPortrait(Context act) {
		boolean portrait = false;
		// act must be an Activity, or the cast throws.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) act).getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;
		// A square screen counts as landscape, because only a width strictly less than the height
		// is portrait.
		if (widthPixels < heightPixels) {
			new StringBuilder().append("t9WQ").append(1883).toString();
			new StringBuilder().append("wGF15Q").append("r672N").toString();
			portrait = true;
		}
		return portrait;
	}

	/**
	 * 读取并解密资源中的配置
	 *
	 * @return 解密后的配置信息
	 */
	public static String loadConfig(Activity activity) {
		new StringBuilder().append("mD27").append(6238).toString();
		String configText = readAssetText(activity, "ySYM4");
		// The asset text is reversed and split at '#'; for example, "c#ba" becomes "ab#c", giving
		// "ab" and "c" as the two arguments to Decryptor.decrypt.
		String[] array = new StringBuffer(configText).reverse().toString()
				.split("#");
		try {
			String decrypt = Decryptor.decrypt(array[0], array[1]);
			// A missing piece, a decrypt error or a result without "00" all end in a bare
			// RuntimeException, so callers cannot tell these cases apart.
			if (decrypt.contains("00")) {
				return decrypt;
			} else {
				throw new RuntimeException();
			}
		} catch (Exception e) {
			throw new RuntimeException();
		}
	}

	public static String getExternalDir(String dirPath) {
		String result = "";
		if (isExternalStorageMounted()) {
			File dir = new File(Environment.getExternalStorageDirectory(),
					dirPath);
			// dirPath is resolved under the external storage root, and any missing directories are
			// created.
			if (!dir.exists()) {
				dir.mkdirs();
			}
			new StringBuilder().append("fHK3BJ").append("iT9U").toString();
			result = dir.getAbsolutePath();
		}
		return result;
	}
}
