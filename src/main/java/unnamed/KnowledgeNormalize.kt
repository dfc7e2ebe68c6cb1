/*
 * Reads each text property and writes it straight back, passing it once through its getter and
 * setter.
 */
package unnamed

import com.telnovan.huangmei.data.model.Knowledge

/** Stores "" in place of the text columns a row came back without (the getters' own reading). */
fun Knowledge.normalize() {
    title = title
    content = content
    webUrl = webUrl
    tags = tags
    image = image
}
