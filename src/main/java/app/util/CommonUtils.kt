package app.util

import a0.h_2
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import app.network.check.ScanCompletedDelegate
import com.google.android.gms.internal.ads.zzbq
import app.sticker2.di1
import app.sticker2.e60
import app.sticker2.f1
import app.sticker2.go2
import app.sticker2.wz0
import app.sticker2.xo0
import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import le.p_2
import m8.aa_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import q8.w0_2
import q8.x0
import q8.y0_2

class CommonUtils : e60, w0_2 {

	override fun zza_3() {
		//NOOP
	}

	override fun zza_2(): Any? {
		// read for its static initialisation
		val staticInit: x0 = y0_2.b
		return aa_2.A.zza_2().p()
	}

	companion object {
		val INSTANCE = CommonUtils()
		val ZERO_FACTORY = xo0(0)
		val ONE_FACTORY = di1(1)
		val SECOND_INSTANCE = CommonUtils()

		@Throws(XmlPullParserException::class)
		fun isEndTag(parser: XmlPullParser, name: String): Boolean {
			return parser.eventType == XmlPullParser.END_TAG && parser.name == name
		}

		@Throws(XmlPullParserException::class)
		fun isStartTag(parser: XmlPullParser, name: String): Boolean {
			return parser.eventType == XmlPullParser.START_TAG && parser.name == name
		}

		fun parseSampleTable(wz: wz0): i3.b_2 {
			wz.g(1)
			val entryCount: Int = wz.o()
			val nextAtomPosition: Long = wz.b.toLong() + entryCount
			// One entry spans 18 bytes, so a value of 36 gives two entries and any leftover bytes
			// are dropped.
			val bytesPerEntry = 8 + 4 + 4 + 2
			var offsets = LongArray(entryCount / bytesPerEntry)
			var sizes = LongArray(entryCount / bytesPerEntry)
			for (i in offsets.indices) {
				val offset: Long = wz.t()
				// A -1 value ends the table early; both arrays are cut to the entries already
				// read.
				if (offset == -1L) {
					offsets = Arrays.copyOf(offsets, i)
					sizes = Arrays.copyOf(sizes, i)
					break
				}
				offsets[i] = offset
				sizes[i] = wz.t()
				wz.g(2)
			}
			// Always ends at nextAtomPosition, however many entries were read.
			wz.g((nextAtomPosition - wz.b).toInt())
			return i3.b_2(offsets, sizes, 6)
		}

		/**
		 * Cubic ease-in-out curve starting at zero.
		 *
		 * @param currProgress elapsed time
		 * @param change total change of the value
		 * @param duration total duration
		 * @return the eased value
		 */
		fun easeInOutCubic(currProgress: Float, change: Float, duration: Float): Float {

			var newProgress = currProgress

			// Example: change 10, duration 2 and currProgress 0.5 give 0.625; currProgress equal
			// to duration gives exactly 10.
			newProgress = newProgress / (duration / 2f)
			val halfChange = change / 2f
			return if (newProgress < 1) {
				halfChange * newProgress * newProgress * newProgress + 0f
			} else {
				newProgress -= 2
				(newProgress * newProgress * newProgress + 2) * halfChange + 0f
			}
		}

		fun createTimestampName(): String {
			// Second resolution in the default locale and time zone, so two calls within one
			// second give the same name.
			return SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
		}

		fun scanMediaFile(context: Context, file: File, function: p_2<*, *, *>) {
			// The file is both scanned directly with a video MIME type and announced by broadcast.
			MediaScannerConnection.scanFile(context, arrayOf<String>(File(file, "").toString()), arrayOf<String>("video/*"), ScanCompletedDelegate(function))
			val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
			val contentUri: Uri = Uri.fromFile(file)
			intent.setData(contentUri)
			context.sendBroadcast(intent)
		}

		fun isLgeOrSamsungDevice(): Boolean {
			// Locale.ENGLISH keeps the lowercasing independent of the device locale.
			return Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "lge" || Build.MANUFACTURER.lowercase(
				Locale.ENGLISH) == "samsung"
		}

		fun doubleBlock(aX: ByteArray): ByteArray {
			// Any input that is not exactly 16 bytes throws.
			if (aX.size != 16) {
				throw IllegalArgumentException("value must be a block.")
			}
			var result = ByteArray(16)
			for (i in result!!.indices) {
				result[i] = ((aX[i].toInt() shl 1) and 0xFE).toByte()
				if (i < 15) {
					// Carries the top bit of the next byte into the low bit of this one; byte 15
					// has no next byte.
					result[i] = (((aX[i + 1].toInt() shr 7) and 1) or result[i].toInt()).toByte()
				}
			}
			// Shifts the block left by one bit; when the top bit of byte 0 was set, the mask
			// becomes 0x87 and is XORed into the last byte, otherwise the last byte is unchanged.
			result[15] = (result[15].toInt() xor ((aX[0].toInt() shr 7) and 0x87)).toByte()
			return result
		}

		fun padBlock(x: ByteArray?): ByteArray? {
			val len: Int = x!!.size
			require(len < 16) { "x must be smaller than a block." }
			// Copies into a zeroed 16-byte block and sets the byte right after the data to 0x80;
			// e.g. 3 bytes become the data, 0x80, then 12 zeros. A null input throws at the !!
			// above.
			return Arrays.copyOf(x, 16).also { it[len] = 0x80.toByte() }
		}

		fun findAttributeValue(parser: XmlPullParser, attributeName: String?): String? {
			var attributeCount = parser.attributeCount
			for (i in 0 until attributeCount) {
				// Matches by name only and returns the first match, or null when none matches.
				if (parser.getAttributeName(i) == attributeName) {
					return parser.getAttributeValue(i)
				}
			}
			return null
		}

		fun toJavaClass(`class`: se.b_2): Class<*> {
			return (`class` as me.c_2).a()
		}

		fun toWrapperClass(`class`: se.b_2): Class<*> {
			// Non-primitive classes are returned unchanged; the cast throws if the argument is not
			// an me.c_2.
			var t: Class<*> = (`class` as me.c_2).a()
			if (!t.isPrimitive) {
				return t
			}
			when (t.name) {
				"boolean" -> t = java.lang.Boolean::class.java
				"char" -> t = java.lang.Character::class.java
				"short" -> t = java.lang.Short::class.java
				"int" -> t = java.lang.Integer::class.java
				"long" -> t = java.lang.Long::class.java
				"float" -> t = java.lang.Float::class.java
				"double" -> t = java.lang.Double::class.java
				"byte" -> t = java.lang.Byte::class.java
				"void" -> t = java.lang.Void::class.java
			}
			return t
		}

		fun loadTrackData(go: go2?, noLogger: Boolean): zzbq? {
			val logger = if (noLogger) null else {
				// read for its static initialisation
				f1.a
				Logger2.INSTANCE
			}

			val track: zzbq? = j2.b_2(10).e(go, logger)
			// An empty z counts as no track, so callers never get an empty one.
			return if (track == null || track.z.isEmpty()) {
				null
			} else track
		}

		fun checkPermissionOp(context: Context, permission: String): Int {
			val pid = Process.myPid()
			val uid = Process.myUid()
			var packageName = context.packageName
			// Returns GRANTED, DENIED, or -2 when the permission is held but its op is not
			// allowed; the platform check runs first.
			if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
				return PackageManager.PERMISSION_DENIED
			}
			val permToOp = a0.g_2.d(permission)
				?: // there is no op for this permission
				return PackageManager.PERMISSION_GRANTED
			// Without a package name, falls back to the first package of this uid; a uid with no
			// packages counts as denied.
			if (packageName == null) {
				val packageNames = context.packageManager.getPackagesForUid(uid)
				if (packageNames == null || packageNames.size <= 0) {
					return PackageManager.PERMISSION_DENIED
				}
				packageName = packageNames[0]
			}
			var mode: Int
			mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				if (Process.myUid() == uid && l0.b_2.a(context.packageName, packageName)) {
					val manager = h_2.c(context)
					// The op must first be allowed for the calling uid; only then is it checked
					// again for this process's uid, and that second result decides.
					val callingAttribution = h_2.a(manager, permToOp, Binder.getCallingUid(),
						packageName)
					if (callingAttribution == AppOpsManager.MODE_ALLOWED) {
						h_2.a(manager, permToOp, uid, h_2.b(context))
					} else {
						callingAttribution
					}
				} else {
					val manager = a0.g_2.a(context, AppOpsManager::class.java)
					a0.g_2.c(manager, permToOp, packageName)
				}
			} else {
				val manager = a0.g_2.a(context, AppOpsManager::class.java)
				a0.g_2.c(manager, permToOp, packageName)
			}
			// -2: denied by the app op
			return if (mode == AppOpsManager.MODE_ALLOWED) {
				PackageManager.PERMISSION_GRANTED
			} else -2
		}
	}
}
