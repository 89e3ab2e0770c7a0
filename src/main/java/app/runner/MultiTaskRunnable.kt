/*
 * Runs one deferred action chosen by mKind, casting mWho to the object acted on and mWhat to its
 * argument. Kinds 0 to 2 go to the private helpers, and kind 3 drops focus in ActivityMusic. Every
 * other value sets a bitmap on a TransformImageView after reading its EXIF orientation. If a value
 * does not have the type its branch expects, the ClassCastException appears only when run()
 * executes.
 */
package app.runner

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewParent
import android.widget.EditText
import androidx.activity.q_2
import c5.k2_2
import c5.l0_2
import c5.s0_2
import c5.t1
import c5.x1_2
import com.google.android.material.textfield.TextInputLayout
import com.calmedor.videomaker.activity.ActivityMusic
import com.yalantis.ucrop.view.TransformImageView
import app.runner.c_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import s6.g0_2
import t6.r_2

class MultiTaskRunnable(
	val mWho: Any?,
	val mWhat: Any?,
	val mKind: Int) : Runnable {

	override fun run() {
		// Any kind outside 0 to 3, negative values included, takes the bitmap branch.
		when (mKind) {
			0 -> applySurface(mWho)
			1 -> applyPlaybackInfoUpdate(mWho)
			2 -> forwardString(mWho)
			3 -> {
				val activity: Activity = mWho as ActivityMusic
				val v = mWhat as View
				// A null focus also counts as not an EditText, so the block runs when nothing is
				// focused or when v itself holds focus.
				val tmp: Boolean = activity.currentFocus !is EditText
					|| v == activity.currentFocus
				if (tmp) {
					q_2.f(v)
					val editText: View = v as EditText
					if (editText.parent is TextInputLayout) {
						val parent: ViewParent = editText.parent
						(parent as TextInputLayout).clearFocus()
					}
				}
			}
			else -> {
				val callback = mWho as TransformImageView.a
				val finalBitmap = mWhat as Bitmap
				val view: TransformImageView = callback.`this$0`
				view.L = callback.`val$a`
				view.M = callback.`val$b`
				val context: Context = view.context
				val uri: Uri = Uri.fromFile(File(callback.`val$a`))
				// Stays 0 if the stream is null or reading fails, which gives rotation 0 and
				// translation 1.
				var exifOrientation = 0
				try {
					val stream: InputStream? = context.contentResolver.openInputStream(uri)
					if (stream != null) {
						try {
							exifOrientation = pd.c_2(stream).a()
						} finally {
							try {
								stream.close()
							} catch (e: IOException) {
								// a failed close does not change the result
							}
						}
					}
				} catch (e: IOException) {
					Log.e("BitmapLoadUtils", "getExifOrientation: " + uri.toString(), e)
				}
				// For example, orientation 6 gives rotation 90 and translation 1, while
				// orientation 5 gives rotation 90 and translation -1.
				val rotation = when (exifOrientation) {
					3, 4 -> 180
					5, 6 -> 90
					7, 8 -> 270
					else -> 0
				}
				// mirrored orientations get -1
				val translation = if (exifOrientation != 2 && exifOrientation != 7
					&& exifOrientation != 4 && exifOrientation != 5) 1 else -1
				val target: TransformImageView = callback.`this$0`
				target.N = od.b_2(exifOrientation, rotation, translation)
				target.I = true
				target.setImageBitmap(finalBitmap)
			}
		}
	}

	private fun applySurface(`object`: Any?) {
		(`object` as c_2).Q.l(mWhat as Surface)
	}

	private fun applyPlaybackInfoUpdate(`object`: Any?) {
		val player = `object` as l0_2
		val update = mWhat as s0_2.d_2

		// Subtracts first. With H at 2 and c at 1, the flags below are still recorded, but the
		// zero block waits until a later update brings H to 0.
		player.H -= update.c
		val pendingOperations = player.H
		if (update.d) {
			player.I = update.e
			player.J = true
		}
		if (update.f) {
			player.K = update.g
		}
		if (pendingOperations == 0) {
			val newTimeline: k2_2 = update.b.a
			if (!player.j0.a.r() && newTimeline.r()) {
				player.k0 = -1
				player.l0 = 0L
			}
			if (!newTimeline.r()) {
				// The cast requires an x1_2. Its entries pair with o_2 by index, so both lists
				// must have the same size.
				val timelines: List<*> = Arrays.asList(*(newTimeline as x1_2).I)
				s6.a_2.d(timelines.size == player.o_2.size)
				for (i in timelines.indices) {
					(player.o_2[i] as l0_2.d_2).b = timelines[i] as k2_2
				}
			}
			var newPosition: Long = -9223372036854775807L
			var positionDiscontinuity = true
			// A discontinuity needs J to be set and update.b to differ from player.j0 in b, or in
			// d compared with r. When J is false there is no discontinuity, and newPosition keeps
			// its starting value.
			if (player.J) {
				if (update.b.b == player.j0.b && update.b.d == player.j0.r) {
					positionDiscontinuity = false
				}
				if (positionDiscontinuity) {
					newPosition = if (!newTimeline.r() && !update.b.b.a()) {
						val info: t1 = update.b
						player.y0(newTimeline, info.b, info.d)
					} else {
						update.b.d
					}
				}
			} else {
				positionDiscontinuity = false
			}
			player.J = false
			player.J0(update.b, 1, player.K, false, positionDiscontinuity, player.I,
				newPosition, -1, false)
		}
	}

	private fun forwardString(`object`: Any?) {
		val listener = `object` as r_2.a_2
		val value = mWhat as String
		val target: r_2 = listener.b
		// read for its static initialisation
		val staticInit = g0_2.a
		target.f(value)
	}
}
