/*
 * Runs host.animate with a block that calls its argument with rect.
 */
package unnamed

suspend fun scrollToRect(host: ScrollHost, rect: Rect) {
  host.animate {
    it(rect)
  }
}
