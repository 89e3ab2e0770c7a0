/*
 * Stateless helpers in the companion object cover XML pull parsing, easing, timestamped naming,
 * media scanning, a device check, 16-byte block operations and KClass conversion. They share no
 * state and need no particular call order.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import app.network.check.ScanCompletedDelegate
import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import le.p_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class CommonUtils {

	companion object {
		val INSTANCE = CommonUtils()
		val SECOND_INSTANCE = CommonUtils()

		@Throws(XmlPullParserException::class)
		fun isEndTag(parser: XmlPullParser, name: String): Boolean {
			return parser.eventType == XmlPullParser.END_TAG && parser.name == name
		}

		@Throws(XmlPullParserException::class)
		fun isStartTag(parser: XmlPullParser, name: String): Boolean {
			return parser.eventType == XmlPullParser.START_TAG && parser.name == name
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

			// With change 10 and duration 2, progress 0.5 gives 5*0.125 = 0.625, progress 1.5
			// gives (2-0.125)*5 = 9.375, and progress 2 gives 10.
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
			// Uses the default locale and yields eight date digits, an underscore, then six time
			// digits.
			return SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
		}

		fun scanMediaFile(context: Context, file: File, function: p_2<*, *, *>) {
			// Notifies the scanner twice: first through MediaScannerConnection with a video MIME
			// type and the wrapped callback, then through the scan-file broadcast for the same
			// file.
			MediaScannerConnection.scanFile(context, arrayOf<String>(File(file, "").toString()), arrayOf<String>("video/*"), ScanCompletedDelegate(function))
			val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
			val contentUri: Uri = Uri.fromFile(file)
			intent.setData(contentUri)
			context.sendBroadcast(intent)
		}

		fun isLgeOrSamsungDevice(): Boolean {
			// Lowercasing with Locale.ENGLISH keeps the comparison independent of the device
			// locale.
			return Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "lge" || Build.MANUFACTURER.lowercase(
				Locale.ENGLISH) == "samsung"
		}

		fun doubleBlock(aX: ByteArray): ByteArray {
			if (aX.size != 16) {
				throw IllegalArgumentException("value must be a block.")
			}
			var result = ByteArray(16)
			for (i in result!!.indices) {
				// Shifts the block left by one bit: each byte takes its own bits moved left plus
				// the top bit of the next byte.
				result[i] = ((aX[i].toInt() shl 1) and 0xFE).toByte()
				if (i < 15) {
					result[i] = (((aX[i + 1].toInt() shr 7) and 1) or result[i].toInt()).toByte()
				}
			}
			// aX[0] sign-extends, so shr 7 gives all ones when its top bit is set and 0 otherwise.
			// The mask then XORs either 0x87 or nothing into the last byte.
			result[15] = (result[15].toInt() xor ((aX[0].toInt() shr 7) and 0x87)).toByte()
			return result
		}

		fun padBlock(x: ByteArray?): ByteArray? {
			val len: Int = x!!.size
			// Null input fails at !!. For example, 3 bytes become those bytes, then 0x80 at index
			// 3, then twelve zeros, and an empty array becomes 0x80 followed by 15 zeros.
			require(len < 16) { "x must be smaller than a block." }
			return Arrays.copyOf(x, 16).also { it[len] = 0x80.toByte() }
		}

		fun findAttributeValue(parser: XmlPullParser, attributeName: String?): String? {
			var attributeCount = parser.attributeCount
			for (i in 0 until attributeCount) {
				if (parser.getAttributeName(i) == attributeName) {
					return parser.getAttributeValue(i)
				}
			}
			return null
		}

		fun toJavaClass(`class`: kotlin.reflect.KClass<*>): Class<*> {
			return (`class` as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
		}

		fun toWrapperClass(`class`: kotlin.reflect.KClass<*>): Class<*> {
			// Non-primitive classes are returned unchanged; the cast throws if the argument is not
			// a class-based declaration container.
			var t: Class<*> = (`class` as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
			if (!t.isPrimitive) {
				return t
			}
			// For example, Int::class has jClass int and becomes java.lang.Integer.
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

	}
}
