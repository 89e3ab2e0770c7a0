package app.core.extension

import java.util.Locale

/**
 * Word transform for joinToString: the word with its first letter in upper case, so "snow" shows
 * as "Snow". Locale.ROOT, like the lowercasing before it, keeps this independent of the device
 * language.
 */
object StringTransform : (String) -> CharSequence {

    override fun invoke(word: String): CharSequence = word.replaceFirstChar { it.titlecase(Locale.ROOT) }
}
