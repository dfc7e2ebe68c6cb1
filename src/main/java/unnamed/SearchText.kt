@file:JvmName("SearchText")

package unnamed

import java.text.Normalizer

/**
 * The form a keyword is stored and queried in: full-width letters, digits and punctuation become
 * their plain forms (NFKC) and surrounding blanks are dropped.
 */
fun String.normalizeKeyword(): String = Normalizer.normalize(this, Normalizer.Form.NFKC).trim()
