@file:JvmName("PunctuationStripper")

package unnamed

/**
 * A keyword as the searches query it: without punctuation (ASCII and Chinese, such as 《》，。)
 * and surrounding blanks (the role of AppHelpers.stripPunctuation, a member of an R8 group whose
 * other members are Compose helpers).
 */
fun stripPunctuation(text: String): String = text.replace(Regex("\\p{P}"), "").trim()
